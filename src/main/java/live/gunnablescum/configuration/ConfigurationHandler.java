package live.gunnablescum.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The mod's settings, read from a .properties file in the game's config/ folder. When that file is
 * missing, the default shipped with the mod is written there first, so that a user has a file to edit.
 */
public class ConfigurationHandler {
    private static final String FILE_NAME = "villager_pickup_plus_plus.properties";
    private static final Path CONFIG_FILE = Path.of("config", FILE_NAME);
    private static final Properties properties = new Properties();

    public static void load() {
        try {
            if (Files.notExists(CONFIG_FILE)) {
                Files.createDirectories(CONFIG_FILE.getParent());
                try (InputStream defaults = ConfigurationHandler.class.getResourceAsStream("/" + FILE_NAME)) {
                    Files.copy(defaults, CONFIG_FILE);
                }
            }
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                properties.clear();
                properties.load(reader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load " + CONFIG_FILE, e);
        }
    }

    public static boolean getBoolean(String key) {
        return Boolean.parseBoolean(properties.getProperty(key));
    }
}
