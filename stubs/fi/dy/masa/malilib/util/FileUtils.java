// Stand-in for MaLiLib's FileUtils: the config directory is config/ under the working directory.
package fi.dy.masa.malilib.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileUtils {
    public static Path getConfigDirectoryAsPath() {
        return Path.of("config");
    }

    public static boolean createDirectoriesIfMissing(Path dir) {
        try {
            Files.createDirectories(dir);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
