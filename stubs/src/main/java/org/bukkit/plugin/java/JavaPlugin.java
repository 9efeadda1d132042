/*
 * Stands in for the Bukkit API: the base class of a plugin. The server gives it its name and data
 * folder through init, then calls onEnable, onCommand for each of its commands, and onDisable.
 */
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
    private Path dataFolder;
    private Logger logger;
    private FileConfiguration config;

    public void init(String name, Path dataFolder)
    {
        this.dataFolder = dataFolder;
        logger = Logger.getLogger(name);
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        return false;
    }

    public Logger getLogger()
    {
        return logger;
    }

    // Copies the config.yml bundled in the plugin's jar into the data folder, unless one is there.
    public void saveDefaultConfig()
    {
        Path file = dataFolder.resolve("config.yml");
        if(Files.exists(file))
        {
            return;
        }
        try(InputStream bundled = getClass().getResourceAsStream("/config.yml"))
        {
            Files.createDirectories(dataFolder);
            Files.copy(bundled, file);
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig()
    {
        if(config == null)
        {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig()
    {
        config = new FileConfiguration(dataFolder.resolve("config.yml"));
    }
}
