// Stand-in for MaLiLib's IHotkeyCallback.
package fi.dy.masa.malilib.hotkeys;

public interface IHotkeyCallback {
    boolean onKeyAction(KeyAction action, IKeybind key);
}
