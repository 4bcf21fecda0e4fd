// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    RED, GREEN;

    @Override
    public String toString() {
        return this == RED ? "\u00a7c" : "\u00a7a";
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Only lowercase codes are replaced here; Bukkit also accepts uppercase ones and
        // lowercases them.
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "\u00a7");
    }
}
