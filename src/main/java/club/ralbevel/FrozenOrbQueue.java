/*
 * Bukkit plugin entry point: on enable it creates the single shared queue state, builds the
 * command handler around this plugin, writes out the configuration, then binds the queue command
 * to that handler.
 */
package club.ralbevel;

import club.ralbevel.queue.QueueCommand;
import club.ralbevel.queue.QueueSystem;

import org.bukkit.plugin.java.JavaPlugin;

public class FrozenOrbQueue extends JavaPlugin {


    /**
     * Public so that command handlers reach this same queue through the plugin instance.
     */
    public QueueSystem queueSystem;
    private QueueCommand queueCommand;


    @Override
    public void onEnable() {
        queueSystem = new QueueSystem();
        queueCommand = new QueueCommand(this);
        setupConfig();
        regCommands();
    }

    private void regCommands() {
        getCommand("queue").setExecutor(queueCommand);

    }

    private void setupConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
        saveDefaultConfig();
    }


}
