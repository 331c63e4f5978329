// Stand-in for MaLiLib's StringUtils: translations from the mods' assets/<id>/lang/en_us.json, versions from their fabric.mod.json.
package fi.dy.masa.malilib.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;

public class StringUtils {
    private static Map<String, String> translations;

    /**
     * Looks keys up only in the en_us.json files of the mods on the classpath, read once; MaLiLib
     * translates through the game's language system, so the chosen language applies.
     */
    public static String translate(String key, Object... args) {
        String format = getTranslations().get(key);
        if (format == null) {
            return key;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    public static String getModVersionString(String modId) {
        for (JsonObject mod : getModJsons()) {
            if (modId.equals(mod.get("id").getAsString())) {
                return mod.get("version").getAsString();
            }
        }
        return "?";
    }

    /** The fabric.mod.json of each mod on the classpath. */
    public static List<JsonObject> getModJsons() {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : getResources("fabric.mod.json")) {
            mods.add(readJson(url).getAsJsonObject());
        }
        return mods;
    }

    private static synchronized Map<String, String> getTranslations() {
        if (translations == null) {
            translations = new HashMap<>();
            for (JsonObject mod : getModJsons()) {
                for (URL url : getResources("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
                    readJson(url).getAsJsonObject().entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        return translations;
    }

    private static List<URL> getResources(String name) {
        try {
            return Collections.list(StringUtils.class.getClassLoader().getResources(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement readJson(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
