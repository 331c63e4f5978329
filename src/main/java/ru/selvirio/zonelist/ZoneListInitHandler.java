/*
 * Wires the mod into malilib once initialization runs: config persistence, the config screen,
 * keybinds and their callbacks, the client tick and the world renderer. One ZoneStateController
 * instance is shared by both hotkey callbacks, the tick handler and the renderer, so key actions,
 * per-tick updates and drawing all act on the same state.
 */
package ru.selvirio.zonelist;

import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.event.InputEventHandler;
import fi.dy.masa.malilib.event.RenderEventHandler;
import fi.dy.masa.malilib.event.TickHandler;
import fi.dy.masa.malilib.hotkeys.IHotkeyCallback;
import fi.dy.masa.malilib.hotkeys.IKeybind;
import fi.dy.masa.malilib.hotkeys.KeyAction;
import fi.dy.masa.malilib.interfaces.IInitializationHandler;
import fi.dy.masa.malilib.registry.Registry;
import fi.dy.masa.malilib.util.data.ModInfo;

import ru.selvirio.zonelist.config.ZoneConfigs;
import ru.selvirio.zonelist.config.ZoneHotkeys;
import ru.selvirio.zonelist.event.ZoneInputHandler;
import ru.selvirio.zonelist.event.ZoneStateController;
import ru.selvirio.zonelist.gui.ZoneConfigGui;
import ru.selvirio.zonelist.render.ZoneRenderHandler;

public class ZoneListInitHandler implements IInitializationHandler {
    /**
     * Fetched once when the handler is built, so every registration below receives the same
     * controller object.
     */
    private final ZoneStateController zoneStateController = ZoneStateController.getInstance();

    @Override
    public void registerModHandlers() {
        ConfigManager.getInstance().registerConfigHandler(Reference.MOD_ID, new ZoneConfigs());
        Registry.CONFIG_SCREEN.registerConfigScreenFactory(new ModInfo(Reference.MOD_ID, Reference.MOD_NAME, ZoneConfigGui::new));

        // Registering the provider lets malilib map the two keybinds, and the callbacks set next
        // are attached to those same keybind objects.
        InputEventHandler.getKeybindManager().registerKeybindProvider(ZoneInputHandler.getInstance());
        ZoneHotkeys.MULTI_ZONE_SELECT.getKeybind().setCallback(new MultiZoneSelectCallback(zoneStateController));
        ZoneHotkeys.CLEAR_MULTI_ZONES.getKeybind().setCallback(new ClearMultiZonesCallback(zoneStateController));

        // Registered as a client tick handler, so the controller itself receives the tick
        // callbacks.
        TickHandler.getInstance().registerClientTickHandler(zoneStateController);
        RenderEventHandler.getInstance().registerWorldLastRenderer(new ZoneRenderHandler(zoneStateController));
    }

    /**
     * Forwards every key action, press or release, to the controller and returns the controller's
     * answer as the handled flag.
     */
    private static class MultiZoneSelectCallback implements IHotkeyCallback {
        private final ZoneStateController zoneStateController;

        public MultiZoneSelectCallback(ZoneStateController zoneStateController) {
            this.zoneStateController = zoneStateController;
        }

        @Override
        public boolean onKeyAction(KeyAction action, IKeybind key) {
            return this.zoneStateController.onMultiSelectKeyAction(action);
        }
    }

    private static class ClearMultiZonesCallback implements IHotkeyCallback {
        private final ZoneStateController zoneStateController;

        public ClearMultiZonesCallback(ZoneStateController zoneStateController) {
            this.zoneStateController = zoneStateController;
        }

        @Override
        public boolean onKeyAction(KeyAction action, IKeybind key) {
            // Only a press clears the committed zones; any other action is reported as not
            // handled.
            if (action == KeyAction.PRESS) {
                return this.zoneStateController.clearCommittedZones(true);
            }

            return false;
        }
    }
}
