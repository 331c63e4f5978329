// Stand-in for MaLiLib's ConfigColor: a colour written #AARRGGBB.
package fi.dy.masa.malilib.config.options;

import fi.dy.masa.malilib.util.data.Color4f;

public class ConfigColor extends ConfigBase<ConfigColor> {
    private int color;

    public ConfigColor(String name, String defaultValue) {
        super(name);
        this.setValueFromString(defaultValue);
    }

    public Color4f getColor() {
        return Color4f.fromColor(this.color);
    }

    @Override
    public String getStringValue() {
        return String.format("#%08X", this.color);
    }

    @Override
    public void setValueFromString(String value) {
        try {
            this.color = Integer.parseUnsignedInt(value.trim().replaceFirst("^(#|0x)", ""), 16);
        } catch (NumberFormatException ignored) {
        }
    }
}
