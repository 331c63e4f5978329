/*
 * Exposes the config screen to Mod Menu, building a fresh ZoneConfigGui each time with the current
 * screen as parent so closing it returns there.
 */
package ru.selvirio.zonelist.compat.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import ru.selvirio.zonelist.gui.ZoneConfigGui;

public class ModMenuImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return screen -> {
            ZoneConfigGui configGui = new ZoneConfigGui();
            configGui.setParent(screen);
            return configGui;
        };
    }
}
