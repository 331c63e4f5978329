// Stand-in for MaLiLib's ConfigDouble: a number kept within min..max.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConfigDouble extends ConfigBase<ConfigDouble> {
    private final double minValue;
    private final double maxValue;
    private double value;

    public ConfigDouble(String name, double defaultValue, double minValue, double maxValue) {
        super(name);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.setDoubleValue(defaultValue);
    }

    public double getDoubleValue() {
        return this.value;
    }

    public void setDoubleValue(double value) {
        this.value = Math.max(this.minValue, Math.min(this.maxValue, value));
    }

    @Override
    public String getStringValue() {
        return String.valueOf(this.value);
    }

    @Override
    public void setValueFromString(String value) {
        try {
            this.setDoubleValue(Double.parseDouble(value.trim()));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public JsonElement getAsJsonElement() {
        return new JsonPrimitive(this.value);
    }
}
