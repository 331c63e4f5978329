/*
 * Builds the mod's settings screen by gathering the generic options, the colour options and the
 * hotkeys into one list of wrapped options, in that order.
 */
package ru.selvirio.zonelist.gui;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.gui.GuiConfigsBase;

import java.util.ArrayList;
import java.util.List;

import ru.selvirio.zonelist.Reference;
import ru.selvirio.zonelist.config.ZoneConfigs;
import ru.selvirio.zonelist.config.ZoneHotkeys;

public class ZoneConfigGui extends GuiConfigsBase {
    public ZoneConfigGui() {
        // The mod name and version are format arguments for the title translation, and the null
        // parent means no parent screen is given.
        super(10, 50, Reference.MOD_ID, null, "litematica-zone-list.gui.title.configs", Reference.MOD_NAME, Reference.MOD_VERSION);
    }

    @Override
    public List<ConfigOptionWrapper> getConfigs() {
        List<IConfigBase> configs = new ArrayList<>();
        configs.addAll(ZoneConfigs.Generic.OPTIONS);
        configs.addAll(ZoneConfigs.Colors.OPTIONS);
        configs.addAll(ZoneHotkeys.HOTKEY_LIST);
        return ConfigOptionWrapper.createFor(configs);
    }
}
