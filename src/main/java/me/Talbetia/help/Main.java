/*
 * A Bukkit plugin that answers a help command by sending configured, colour-coded lines to whoever
 * ran it. On enable it writes the bundled default config if none exists. Every command call then
 * reads the live config, so a reload changes the output without a restart. With no arguments it
 * prints the help-message-1 list. A single argument "2" to "8" prints help-message-N when the flag
 * help-page-N is true, and the invalid-page text otherwise. The argument "reload" re-reads the
 * config for senders holding customhelp.reload and sends the no-permission text to everyone else.
 */
package me.Talbetia.help;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    @Override
    public void onEnable()
    {
        getLogger().info("Dass Help Plugin Wurde aktiviert!");
        // saveDefaultConfig copies the bundled config.yml into the data folder only when no file
        // is there yet, so a server owner's edits survive restarts.
        saveDefaultConfig();
    }

    @Override
    public void onDisable()
    {
        getLogger().info("Dass Help Plugin Wurde deaktiviert");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Page one needs both the help command name and zero arguments. The later branches test
        // only the argument count and value, not the command name.
        if(cmd.getName().equalsIgnoreCase("help") && args.length<=0)
        {
            for(String line : getConfig().getStringList("help-message-1"))
            {
                // Colour codes are written with '&' in the config, so a line like "&aHi" is sent
                // as green "Hi".
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        // Each page from 2 to 8 repeats this pair of branches on the same argument, and the page's
        // enabled flag picks between listing its lines and sending the invalid-page text. A
        // missing help-page-N key reads as false, so an absent flag counts as a disabled page. A
        // missing or empty message list sends nothing. Any single argument other than 2 to 8 or
        // reload matches no branch and gets no reply.
        if(args.length==1 && args[0].equalsIgnoreCase("2") && getConfig().getBoolean("help-page-2"))
        {
            for(String line : getConfig().getStringList("help-message-2"))
            {
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        else
            if(args.length==1 && args[0].equalsIgnoreCase("2") && !getConfig().getBoolean("help-page-2"))
            {
                // The same invalid-page text is shared by every disabled page, so it cannot name
                // which page was asked for.
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-page"));
                sender.sendMessage(message);
            }
        if(args.length==1 && args[0].equalsIgnoreCase("3") && getConfig().getBoolean("help-page-3"))
        {
            for(String line : getConfig().getStringList("help-message-3"))
            {
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        else
            if(args.length==1 && args[0].equalsIgnoreCase("3") && !getConfig().getBoolean("help-page-3"))
            {
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-page"));
                sender.sendMessage(message);
            }
        if(args.length==1 && args[0].equalsIgnoreCase("4") && getConfig().getBoolean("help-page-4"))
        {
            for(String line : getConfig().getStringList("help-message-4"))
            {
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        else
            if(args.length==1 && args[0].equalsIgnoreCase("4") && !getConfig().getBoolean("help-page-4"))
            {
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-page"));
                sender.sendMessage(message);
            }
        if(args.length==1 && args[0].equalsIgnoreCase("5") && getConfig().getBoolean("help-page-5"))
        {
            for(String line : getConfig().getStringList("help-message-5"))
            {
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        else
            if(args.length==1 && args[0].equalsIgnoreCase("5") && !getConfig().getBoolean("help-page-5"))
            {
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-page"));
                sender.sendMessage(message);
            }
        if(args.length==1 && args[0].equalsIgnoreCase("6") && getConfig().getBoolean("help-page-6"))
        {
            for(String line : getConfig().getStringList("help-message-6"))
            {
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        else
            if(args.length==1 && args[0].equalsIgnoreCase("6") && !getConfig().getBoolean("help-page-6"))
            {
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-page"));
                sender.sendMessage(message);
            }
        if(args.length==1 && args[0].equalsIgnoreCase("7") && getConfig().getBoolean("help-page-7"))
        {
            for(String line : getConfig().getStringList("help-message-7"))
            {
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        else
            if(args.length==1 && args[0].equalsIgnoreCase("7") && !getConfig().getBoolean("help-page-7"))
            {
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-page"));
                sender.sendMessage(message);
            }
        if(args.length==1 && args[0].equalsIgnoreCase("8") && getConfig().getBoolean("help-page-8"))
        {
            for(String line : getConfig().getStringList("help-message-8"))
            {
                String colorLine = ChatColor.translateAlternateColorCodes('&', line);
                sender.sendMessage(colorLine);
            }
        }
        else
            if(args.length==1 && args[0].equalsIgnoreCase("8") && !getConfig().getBoolean("help-page-8"))
            {
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-page"));
                sender.sendMessage(message);
            }
        // reloadConfig drops the cached config and reads the file again, so the help-reload text
        // fetched on the next line already comes from the new file.
        if(args.length==1 && args[0].equalsIgnoreCase("reload") && sender.hasPermission("customhelp.reload"))
        {
            reloadConfig();
            String onReload = ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-reload"));
            sender.sendMessage(onReload);
        }
        else
            if(!sender.hasPermission("customhelp.reload") && args.length==1 && args[0].equalsIgnoreCase("reload"))
            {
                // The permission is checked again here because the else branch is also reached by
                // arguments that are not reload at all. The argument test keeps those from getting
                // this message.
                String noperm = ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission"));
                sender.sendMessage(noperm);
            }
        // Returning true tells Bukkit the command was handled, so the usage text from plugin.yml
        // is never shown, even for unknown arguments or more than one argument.
        return true;
    }
}
