/*
 * Per-player timer that checks the queue once a second. When the player reaches position 1, it
 * runs the queue name as the player's command, removes them and stops. Otherwise it sends the
 * configured position message every 20 checks. It stops as soon as the player is no longer queued,
 * for example after leaving.
 */
package club.ralbevel.queue;

import club.ralbevel.FrozenOrbQueue;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class QueueRunnable extends BukkitRunnable {

    private Player player;
    /**
     * Checks since the last reminder; it resets at 20, so reminders come about every 20 seconds.
     */
    private int count = 0;
    private QueueSystem queueSystem;
    private String queueName;
    private FrozenOrbQueue main;


    public QueueRunnable(FrozenOrbQueue main, Player player, QueueSystem queueSystem, String queueName) {
        this.player = player;
        this.queueSystem = queueSystem;
        this.queueName = queueName;
        this.main = main;
        // Starts at once (delay 0) and repeats every 20 server ticks, about one second at the
        // normal tick rate.
        runTaskTimer(main,0,20L);
    }


    @Override
    public void run() {

        if(queueSystem.getQueueObject().containsKey(player)) {
            if(queueSystem.getQueueObject().get(player) == 1) {
                player.performCommand(queueName);
                // Leaving moves everyone behind down by one, so the next player's own timer sees
                // position 1 on its next run.
                queueSystem.leave(player);
                cancel();
                return;
            }
            count++;
            if (count == 20) {
               count = 0;
               player.sendMessage(" ");
               player.sendMessage(t(main.getConfig().getString("timer-message").replace("%pos", queueSystem.getPosition(player) + "")));
               player.sendMessage(" ");
            }

        } else {
            System.out.println("timer stopped");
            this.cancel();
        }
        }

    private String t(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }


    }
