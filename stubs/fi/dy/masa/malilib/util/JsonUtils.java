// Stand-in for MaLiLib's JsonUtils: reads and writes JSON files.
package fi.dy.masa.malilib.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

public class JsonUtils {
    public static JsonElement parseJsonFileAsPath(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader);
        } catch (IOException | JsonParseException e) {
            // Here a failure gives null silently; MaLiLib's JsonUtils also gives null but logs the
            // error.
            return null;
        }
    }

    public static boolean writeJsonToFileAsPath(JsonObject root, Path file) {
        try {
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(root));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
