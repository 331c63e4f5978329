// Stand-in for MaLiLib's ConfigUtils: a category object of the config file, one entry per option name.
package fi.dy.masa.malilib.config;

import com.google.gson.JsonObject;

import java.util.List;

public class ConfigUtils {
    public static void readConfigBase(JsonObject root, String category, List<? extends IConfigBase> options) {
        if (root.has(category) && root.get(category).isJsonObject()) {
            JsonObject obj = root.getAsJsonObject(category);
            for (IConfigBase option : options) {
                if (obj.has(option.getName())) {
                    option.setValueFromJsonElement(obj.get(option.getName()));
                }
            }
        }
    }

    public static void writeConfigBase(JsonObject root, String category, List<? extends IConfigBase> options) {
        JsonObject obj = new JsonObject();
        for (IConfigBase option : options) {
            obj.add(option.getName(), option.getAsJsonElement());
        }
        root.add(category, obj);
    }
}
