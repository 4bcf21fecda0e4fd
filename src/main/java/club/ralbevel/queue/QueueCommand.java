/*
 * Handles the queue command for players who hold the queue permission. With one argument it leaves
 * the queue, reports the position, or joins a queue named in the config. Joining starts a
 * per-player timer that later runs the queue name as the player's command. Message texts come from
 * the config, with & colour codes translated.
 */
package club.ralbevel.queue;

import club.ralbevel.FrozenOrbQueue;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class QueueCommand implements CommandExecutor {

    private FrozenOrbQueue main;

    public QueueCommand(FrozenOrbQueue main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Read on each call rather than cached, so it always follows the instance the plugin
        // currently holds.
        QueueSystem queueSystem = main.queueSystem;


        if(!(sender.hasPermission("frozenorb.queue"))) {
            sender.sendMessage(ChatColor.RED + "You don't have the correct permissions to use this command.");
            return false;
        }


        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("leave") ) {

                    if(!(queueSystem.getQueueObject().containsKey(player))) {
                        player.sendMessage(ChatColor.RED + "You are not in a queue.");
                        return false;
                    }
                    queueSystem.leave(player);
                    player.sendMessage(t(main.getConfig().getString("left-queue")));


                }    else if(args[0].equalsIgnoreCase("position")) {

                    if(!(queueSystem.getQueueObject().containsKey(player))) {
                        player.sendMessage(ChatColor.RED + "You are not in a queue.");
                        return false;
                    }
                    // %pos is replaced by the 1-based position, so a player third in line sees 3.
                    player.sendMessage(t(main.getConfig().getString("queue-position").replace("%pos", queueSystem.getPosition(player) + "")));

                } else if (main.getConfig().getString("queues." + args[0]) != null) {


                    if (queueSystem.getQueueObject().containsKey(player)) {
                        player.sendMessage(ChatColor.RED + "You are already in a queue.");
                    } else if (!player.hasPermission("frozenorb.skipqueue")) {
                        queueSystem.add(player);
                        // Position and size are read after add, so the first joiner sees position
                        // 1 and size 1.
                        player.sendMessage(t(main.getConfig().getString("join-queue").replace("%pos", queueSystem.getPosition(player) + "").replace("%size", queueSystem.size() + "")));
                        // The runnable schedules itself in its constructor, so creating it is
                        // enough; it polls until this player reaches position 1.
                        new QueueRunnable(FrozenOrbQueue.getPlugin(FrozenOrbQueue.class), player, queueSystem, args[0]);
                    } else {
                        // Players with the skip permission bypass the queue and run the queue name
                        // directly as a command.
                        player.performCommand(args[0]);
                    }


                } else  {
                    player.sendMessage(ChatColor.RED + "Queue not found");
                }


            } else {
                player.sendMessage(ChatColor.RED + "Usage: /queue 'name'");
                player.sendMessage(ChatColor.RED + "Usage: /queue leave'");
                player.sendMessage(ChatColor.RED + "Usage: /queue position");
            }


        } else {
            sender.sendMessage(ChatColor.RED + "Only players can use this command");
        }

        // Every path returns false, so Bukkit also shows the command's usage text from the plugin
        // description, even after a successful join or leave.
        return false;

    }


    private String t(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
