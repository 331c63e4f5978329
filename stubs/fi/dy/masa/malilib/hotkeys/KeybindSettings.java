// Stand-in for MaLiLib's KeybindSettings: on which key action a keybind fires; both only while no screen is open.
package fi.dy.masa.malilib.hotkeys;

public record KeybindSettings(KeyAction activateOn) {
    public static final KeybindSettings DEFAULT = new KeybindSettings(KeyAction.PRESS);
    /**
     * This stub keeps only the key action, with no context, so nothing here limits it to times
     * when no screen is open, unlike MaLiLib's INGAME_BOTH.
     */
    public static final KeybindSettings INGAME_BOTH = new KeybindSettings(KeyAction.BOTH);
}
