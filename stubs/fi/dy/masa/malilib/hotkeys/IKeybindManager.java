// Stand-in for MaLiLib's IKeybindManager.
package fi.dy.masa.malilib.hotkeys;

import java.util.List;

public interface IKeybindManager {
    void registerKeybindProvider(IKeybindProvider provider);

    void addKeybindToMap(IKeybind keybind);

    void addHotkeysForCategory(String modName, String keyCategory, List<? extends IHotkey> hotkeys);
}
