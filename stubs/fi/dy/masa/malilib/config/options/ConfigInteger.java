// Stand-in for MaLiLib's ConfigInteger: a whole number kept within min..max.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConfigInteger extends ConfigBase<ConfigInteger> {
    private final int minValue;
    private final int maxValue;
    private int value;

    public ConfigInteger(String name, int defaultValue, int minValue, int maxValue) {
        super(name);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.setIntegerValue(defaultValue);
    }

    public int getIntegerValue() {
        return this.value;
    }

    public void setIntegerValue(int value) {
        this.value = Math.max(this.minValue, Math.min(this.maxValue, value));
    }

    @Override
    public String getStringValue() {
        return String.valueOf(this.value);
    }

    @Override
    public void setValueFromString(String value) {
        try {
            this.setIntegerValue(Integer.parseInt(value.trim()));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public JsonElement getAsJsonElement() {
        return new JsonPrimitive(this.value);
    }
}
