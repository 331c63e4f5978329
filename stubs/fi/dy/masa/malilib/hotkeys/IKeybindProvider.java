// Stand-in for MaLiLib's IKeybindProvider.
package fi.dy.masa.malilib.hotkeys;

public interface IKeybindProvider {
    void addKeysToMap(IKeybindManager manager);

    void addHotkeys(IKeybindManager manager);
}
