// Stand-in for MaLiLib's ConfigBoolean.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConfigBoolean extends ConfigBase<ConfigBoolean> {
    private boolean value;

    public ConfigBoolean(String name, boolean defaultValue) {
        super(name);
        this.value = defaultValue;
    }

    public boolean getBooleanValue() {
        return this.value;
    }

    public void setBooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public String getStringValue() {
        return String.valueOf(this.value);
    }

    @Override
    public void setValueFromString(String value) {
        this.value = Boolean.parseBoolean(value.trim());
    }

    @Override
    public JsonElement getAsJsonElement() {
        return new JsonPrimitive(this.value);
    }
}
