// Stand-in for MaLiLib's IKeybind: its key, its callback, and key input reaching it.
package fi.dy.masa.malilib.hotkeys;

public interface IKeybind {
    void setCallback(IHotkeyCallback callback);

    String getKeysDisplayString();

    void onKeyInput(String key, boolean down);
}
