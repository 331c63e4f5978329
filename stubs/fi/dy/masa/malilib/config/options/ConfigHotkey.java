// Stand-in for MaLiLib's ConfigHotkey, with its keybind: fires its callback on the key that the option holds now, as its settings say.
package fi.dy.masa.malilib.config.options;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IHotkeyCallback;
import fi.dy.masa.malilib.hotkeys.IKeybind;
import fi.dy.masa.malilib.hotkeys.KeyAction;
import fi.dy.masa.malilib.hotkeys.KeybindSettings;

import net.minecraft.class_310;

public class ConfigHotkey extends ConfigBase<ConfigHotkey> implements IHotkey, IKeybind {
    private final KeybindSettings settings;
    private String keys;
    private IHotkeyCallback callback;

    public ConfigHotkey(String name, String defaultKeys) {
        this(name, defaultKeys, KeybindSettings.DEFAULT);
    }

    public ConfigHotkey(String name, String defaultKeys, KeybindSettings settings) {
        super(name);
        this.keys = defaultKeys;
        this.settings = settings;
    }

    @Override
    public IKeybind getKeybind() {
        return this;
    }

    @Override
    public void setCallback(IHotkeyCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getKeysDisplayString() {
        return this.keys;
    }

    @Override
    public void onKeyInput(String key, boolean down) {
        KeyAction action = down ? KeyAction.PRESS : KeyAction.RELEASE;
        KeyAction activateOn = this.settings.activateOn();
        // Needs no open screen and one exact key name here; MaLiLib keybinds match key
        // combinations and can fire in GUIs when their settings allow.
        if (this.callback != null && key.equalsIgnoreCase(this.keys) && class_310.method_1551().screen == null
                && (activateOn == KeyAction.BOTH || activateOn == action)) {
            this.callback.onKeyAction(action, this);
        }
    }

    @Override
    public String getStringValue() {
        return this.keys;
    }

    @Override
    public void setValueFromString(String value) {
        this.keys = value.trim().toUpperCase();
    }
}
