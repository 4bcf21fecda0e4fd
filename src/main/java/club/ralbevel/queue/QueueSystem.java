package club.ralbevel.queue;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class QueueSystem {

    /**
     * Maps each player to a 1-based position. Positions stay contiguous from 1 to size because
     * add() appends and leave() closes the gap.
     */
    private Map<Player, Integer> queue = new HashMap<>();

    /**
     * Adds player to the queue
     * @param player player instance
     */


    public void add(Player player) {
         if(queue == null) {
             return;
         }
        if(queue.isEmpty()) {
            queue.put(player, 1);
        } else {

            int size = queue.size();
            // Appends at the end: with 3 queued, the new player gets 4.
            queue.put(player, size + 1);
        }
    }



    /**
     * Removing player from queue
     * @param player player instance
     */
    public void leave(Player player) {

        // Unboxing throws if the player is absent.
        int currentPosition = queue.get(player);

        queue.remove(player);
        // put() on existing keys only replaces values, so changing them while iterating keySet()
        // is allowed.
        for(Player players : queue.keySet()) {
            if(queue.get(players) > currentPosition) {
                queue.put(players, queue.get(players) - 1);
            }
        }
        if(queue.isEmpty()) {
            queue.clear();
        }
        queue.forEach((queued, position) -> queued.sendMessage(ChatColor.GREEN + "Your current position is " + getPosition(queued)));

        }




    public int size() {
        return queue.size();
    }



    /**
     * get player's position in the queue
     * @param player player instance
     * @return player position in queue
     */
    public int getPosition(Player player) {
        return queue.get(player);
    }

    public Map<Player, Integer> getQueueObject() {
        return queue;
    }
}
