/*
 * Singleton keybind provider that hands the hotkeys from ZoneHotkeys to malilib's keybind manager.
 */
package ru.selvirio.zonelist.event;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybindManager;
import fi.dy.masa.malilib.hotkeys.IKeybindProvider;

import ru.selvirio.zonelist.Reference;
import ru.selvirio.zonelist.config.ZoneHotkeys;

public class ZoneInputHandler implements IKeybindProvider {
    private static final ZoneInputHandler INSTANCE = new ZoneInputHandler();

    private ZoneInputHandler() {
    }

    public static ZoneInputHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void addKeysToMap(IKeybindManager manager) {
        // Adds each hotkey's keybind so the manager watches it; a hotkey missing from HOTKEY_LIST
        // gets no key detection through this provider.
        for (IHotkey hotkey : ZoneHotkeys.HOTKEY_LIST) {
            manager.addKeybindToMap(hotkey.getKeybind());
        }
    }

    @Override
    public void addHotkeys(IKeybindManager manager) {
        // Lists the same hotkeys under the mod name and a translation-key category.
        manager.addHotkeysForCategory(Reference.MOD_NAME, "litematica-zone-list.hotkeys.category.main", ZoneHotkeys.HOTKEY_LIST);
    }
}
