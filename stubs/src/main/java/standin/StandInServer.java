/*
 * A plain stand-in for a Minecraft server: it loads and enables a plugin jar, then hands it each
 * line of standard input as a command, from the console (every permission) or, after "/", from a
 * player holding none, and prints what is sent back. At end of input it disables the plugin.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
{
    private final JavaPlugin plugin;
    private final Map<?, ?> commands;

    // Loads and enables the plugin in the jar (or classes folder), with its data folder in plugins.
    public StandInServer(Path jar, Path plugins) throws Exception
    {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader());
        Map<?, ?> description;
        try(InputStream in = loader.findResource("plugin.yml").openStream())
        {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, plugins.resolve(name));
        plugin.onEnable();
    }

    public void dispatch(String line, Consumer<String> output)
    {
        boolean console = !line.startsWith("/");
        String[] words = line.substring(console ? 0 : 1).trim().split("\\s+");
        if(!commands.containsKey(words[0]))
        {
            output.accept("Unknown command: " + words[0]);
            return;
        }
        CommandSender sender = new CommandSender()
        {
            @Override
            public void sendMessage(String message)
            {
                output.accept(message);
            }

            @Override
            public boolean hasPermission(String name)
            {
                return console;
            }
        };
        plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception
    {
        Path jar = Paths.get(args[0]).toAbsolutePath();
        StandInServer server = new StandInServer(jar, jar.getParent());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for(String line = input.readLine(); line != null; line = input.readLine())
        {
            server.dispatch(line, System.out::println);
        }
        server.plugin.onDisable();
    }
}
