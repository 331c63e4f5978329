/*
 * Declares the mod's two hotkeys, which default to N and J, and the list that both config saving
 * and keybind registration go through. The multi-select key uses INGAME_BOTH settings, so it
 * reacts on both press and release. The clear key uses the default settings.
 */
package ru.selvirio.zonelist.config;

import com.google.common.collect.ImmutableList;

import fi.dy.masa.malilib.config.options.ConfigHotkey;
import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.KeybindSettings;

import java.util.List;

import ru.selvirio.zonelist.Reference;

public class ZoneHotkeys {
    private static final String HOTKEYS_KEY = Reference.MOD_ID + ".config.hotkeys";

    public static final ConfigHotkey MULTI_ZONE_SELECT = new ConfigHotkey("multiZoneSelect", "N", KeybindSettings.INGAME_BOTH).apply(HOTKEYS_KEY);
    public static final ConfigHotkey CLEAR_MULTI_ZONES = new ConfigHotkey("clearMultiZones", "J").apply(HOTKEYS_KEY);

    public static final List<IHotkey> HOTKEY_LIST = ImmutableList.of(
            MULTI_ZONE_SELECT,
            CLEAR_MULTI_ZONES
    );

    private ZoneHotkeys() {
    }
}
