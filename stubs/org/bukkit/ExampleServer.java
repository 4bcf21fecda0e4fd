// Stand-in for a Minecraft server: runs the plug-in that plugin.yml names, and typed lines.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {

    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Map<String, Sender> senders = new HashMap<>();
        senders.put("console", new Sender("console"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            if (words[0].equals("wait")) {
                for (int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) {
                    BukkitRunnable.tick();
                }
            } else if (words[0].equals("grant")) {
                senders.computeIfAbsent(words[1], Online::new).permissions.add(words[2]);
            } else if (words.length > 1) {
                run(senders.computeIfAbsent(words[0], Online::new), Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    private static void run(CommandSender sender, String[] words) {
        Command command = plugin.getCommand(words[0]);
        // A command missing from plugin.yml is silently skipped here; a real server tells the
        // sender it is unknown.
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static class Sender implements CommandSender {

        final String name;
        final Set<String> permissions = new HashSet<>();

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return !(this instanceof Player) || permissions.contains(permission);
        }
    }

    private static class Online extends Sender implements Player {

        Online(String name) {
            super(name);
        }

        @Override
        public boolean performCommand(String command) {
            System.out.println(name + " issued server command: /" + command);
            run(this, command.split(" +"));
            // Always true here, whereas Bukkit reports whether the command succeeded.
            return true;
        }
    }
}
