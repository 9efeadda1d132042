/*
 * The help plugin's jobs, run through the stand-in server's loading and dispatch, with a temporary
 * plugins folder and the plugin's compiled classes in place of its jar.
 */
package me.Talbetia.help;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

class MainTest
{
    /**
     * The plugin's compiled classes and resources, including plugin.yml and the bundled
     * config.yml, loaded as if they were its jar.
     */
    private static final Path CLASSES = Paths.get("target/classes");

    @TempDir
    Path plugins;

    /**
     * Writes the given config before the server enables the plugin, so the plugin starts with this
     * file already in place; the folder is named Help because the server makes plugins/<plugin
     * name> the data folder.
     */
    private StandInServer start(String config) throws Exception
    {
        Files.createDirectories(plugins.resolve("Help"));
        Files.writeString(plugins.resolve("Help/config.yml"), config);
        return new StandInServer(CLASSES, plugins);
    }

    /**
     * Collects the messages sent back to the sender, in order.
     */
    private static List<String> send(StandInServer server, String line)
    {
        List<String> output = new ArrayList<>();
        server.dispatch(line, output::add);
        return output;
    }

    @Test
    void enablingWritesTheDefaultConfigOnlyWhenNoneIsThere() throws Exception
    {
        // With no config present, enabling copies the bundled config.yml byte for byte.
        new StandInServer(CLASSES, plugins);
        assertArrayEquals(Files.readAllBytes(CLASSES.resolve("config.yml")), Files.readAllBytes(plugins.resolve("Help/config.yml")));
        // A fresh server over an existing file must leave it untouched.
        start("help-message-1: [mine]\n");
        assertEquals("help-message-1: [mine]\n", Files.readString(plugins.resolve("Help/config.yml")));
    }

    @Test
    void helpSendsPageOneWithColourCodes() throws Exception
    {
        StandInServer server = start("help-message-1: ['&aWelcome &lhere', plain]\n");
        // A bare "help" shows page one, with each "&" code turned into a section-sign code and
        // plain lines passed through.
        assertEquals(List.of("\u00A7aWelcome \u00A7lhere", "plain"), send(server, "help"));
    }

    // Every page is shown once while enabled and refused once while false (odd) or missing (even).
    @Test
    void pagesTwoToEightFollowTheirFlags() throws Exception
    {
        for(int shown = 0; shown < 2; shown++)
        {
            StringBuilder config = new StringBuilder("invalid-page: '&cNo page'\n");
            for(int page = 2; page <= 8; page++)
            {
                config.append("help-message-" + page + ": [Page " + page + "]\n");
                // For example, with shown = 1, page 4 gets no flag and page 5 gets "help-page-5:
                // true".
                if(page % 2 == shown || page % 2 == 1)
                {
                    config.append("help-page-" + page + ": " + (page % 2 == shown) + "\n");
                }
            }
            StandInServer server = start(config.toString());
            for(int page = 2; page <= 8; page++)
            {
                assertEquals(List.of(page % 2 == shown ? "Page " + page : "\u00A7cNo page"), send(server, "help " + page));
            }
            // A page above eight gets no reply at all.
            assertEquals(List.of(), send(server, "help 9"));
        }
    }

    @Test
    void reloadNeedsThePermission() throws Exception
    {
        StandInServer server = start("help-message-1: [old]\nhelp-reload: old\nno-permission: '&cNo'\n");
        // A first "help" is read before the file is rewritten, so the later "old" reply shows the
        // edit is ignored until a reload.
        send(server, "help");
        Files.writeString(plugins.resolve("Help/config.yml"), "help-message-1: [new]\nhelp-reload: Reloaded\nno-permission: '&cNo'\n");
        // The leading "/" makes the sender a player with no permissions.
        assertEquals(List.of("\u00A7cNo"), send(server, "/help reload"));
        assertEquals(List.of("old"), send(server, "help"));
        // The console holds every permission, so the reload goes through.
        assertEquals(List.of("Reloaded"), send(server, "help reload"));
        assertEquals(List.of("new"), send(server, "help"));
    }
}
