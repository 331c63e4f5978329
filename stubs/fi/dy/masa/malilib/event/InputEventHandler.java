// Stand-in for MaLiLib's InputEventHandler: the keybind manager; a key going down or up reaches the keybinds bound to it.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybind;
import fi.dy.masa.malilib.hotkeys.IKeybindManager;
import fi.dy.masa.malilib.hotkeys.IKeybindProvider;
import fi.dy.masa.malilib.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InputEventHandler implements IKeybindManager {
    private static final InputEventHandler INSTANCE = new InputEventHandler();
    private final List<IKeybindProvider> providers = new ArrayList<>();
    private final List<IKeybind> keybinds = new ArrayList<>();
    public final Map<String, List<? extends IHotkey>> categories = new LinkedHashMap<>();

    public static InputEventHandler getKeybindManager() {
        return INSTANCE;
    }

    @Override
    public void registerKeybindProvider(IKeybindProvider provider) {
        this.providers.add(provider);
    }

    @Override
    public void addKeybindToMap(IKeybind keybind) {
        this.keybinds.add(keybind);
    }

    @Override
    public void addHotkeysForCategory(String modName, String keyCategory, List<? extends IHotkey> hotkeys) {
        this.categories.put(modName + " - " + StringUtils.translate(keyCategory), hotkeys);
    }

    public void updateUsedKeys() {
        this.keybinds.clear();
        this.categories.clear();
        for (IKeybindProvider provider : this.providers) {
            provider.addKeysToMap(this);
            provider.addHotkeys(this);
        }
    }

    public void onKeyInput(String key, boolean down) {
        // Every keybind receives every key and checks it itself; MaLiLib looks up only the
        // keybinds mapped to the key code.
        for (IKeybind keybind : this.keybinds) {
            keybind.onKeyInput(key, down);
        }
    }
}
