// Stand-in for MaLiLib's KeyAction.
package fi.dy.masa.malilib.hotkeys;

public enum KeyAction {
    PRESS, RELEASE, BOTH
}
