// Stand-in for MaLiLib's IHotkey: an option holding a keybind.
package fi.dy.masa.malilib.hotkeys;

import fi.dy.masa.malilib.config.IConfigBase;

public interface IHotkey extends IConfigBase {
    IKeybind getKeybind();
}
