/*
 * Stands in for the Bukkit API: a plugin's config, read from a YAML file with SnakeYAML. Keys are
 * looked up at the top level, and no defaults are merged in: a key missing from the file reads as
 * missing.
 */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final Map<?, ?> values;

    public FileConfiguration(Path file)
    {
        try(Reader reader = Files.newBufferedReader(file))
        {
            Object root = new Yaml().load(reader);
            values = root instanceof Map ? (Map<?, ?>) root : Map.of();
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public List<String> getStringList(String path)
    {
        List<String> lines = new ArrayList<>();
        if(values.get(path) instanceof List)
        {
            for(Object line : (List<?>) values.get(path))
            {
                lines.add(String.valueOf(line));
            }
        }
        return lines;
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(values.get(path));
    }

    public String getString(String path)
    {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
