/*
 * Reads a settings object from JSON under config/quavalix, first writing a default instance there
 * when the file is absent. Both loadConfig here and MessageLoader go through the generic load.
 */
package quavalix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigLoader {
    /**
     * Pretty printing puts a space after each colon, so a written default reads as
     * "MinHPForCapture": 0.2, which is the text ConfiguredTest looks for.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static QuavaLixConfig loadConfig() {
        return load("config.json", QuavaLixConfig.class, new QuavaLixConfig());
    }

    /**
     * Reads config/quavalix/{fileName} under the game directory. A missing file is written with
     * the defaults, which are returned.
     */
    static <T> T load(String fileName, Class<T> type, T defaults) {
        Path path = Path.of("config", "quavalix", fileName);
        try {
            if (Files.notExists(path)) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(defaults));
                return defaults;
            }
            try (Reader reader = Files.newBufferedReader(path)) {
                return GSON.fromJson(reader, type);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
