// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private static final List<BukkitRunnable> TASKS = new ArrayList<>();
    private long ticksLeft;
    private long period;

    /**
     * Returns nothing here; Bukkit returns the scheduled task.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.ticksLeft = delay;
        this.period = period;
        TASKS.add(this);
    }

    public void cancel() {
        TASKS.remove(this);
    }

    public static void tick() {
        for (BukkitRunnable task : new ArrayList<>(TASKS)) {
            if (task.ticksLeft-- <= 0) {
                task.ticksLeft = task.period - 1;
                task.run();
            }
        }
    }
}
