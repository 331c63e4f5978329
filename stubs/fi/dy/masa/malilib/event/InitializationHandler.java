// Stand-in for MaLiLib's InitializationHandler: when the game is up, registers the mods' handlers, loads their configs and collects their keys.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.interfaces.IInitializationHandler;

import java.util.ArrayList;
import java.util.List;

public class InitializationHandler {
    private static final InitializationHandler INSTANCE = new InitializationHandler();
    private final List<IInitializationHandler> handlers = new ArrayList<>();

    public static InitializationHandler getInstance() {
        return INSTANCE;
    }

    public void registerInitializationHandler(IInitializationHandler handler) {
        this.handlers.add(handler);
    }

    public void onGameInitDone() {
        this.handlers.forEach(IInitializationHandler::registerModHandlers);
        ConfigManager.getInstance().loadAllConfigs();
        InputEventHandler.getKeybindManager().updateUsedKeys();
    }
}
