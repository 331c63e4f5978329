// Stand-in for MaLiLib's ConfigManager: the mods' config handlers, loaded and saved.
package fi.dy.masa.malilib.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    public final Map<String, IConfigHandler> handlers = new LinkedHashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void registerConfigHandler(String modId, IConfigHandler handler) {
        this.handlers.put(modId, handler);
    }

    public void onConfigsChanged(String modId) {
        IConfigHandler handler = this.handlers.get(modId);
        if (handler != null) {
            handler.save();
        }
    }

    public void loadAllConfigs() {
        this.handlers.values().forEach(IConfigHandler::load);
    }

    public void saveAllConfigs() {
        this.handlers.values().forEach(IConfigHandler::save);
    }
}
