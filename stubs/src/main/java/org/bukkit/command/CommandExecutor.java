// Stand-in (stubs/) for Bukkit's CommandExecutor: what runs when a command is typed.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
