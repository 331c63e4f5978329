// Stand-in for MaLiLib's ConfigBase: an option's name and the translation keys that apply(prefix) gives it.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.util.StringUtils;

public abstract class ConfigBase<T extends ConfigBase<T>> implements IConfigBase {
    private final String name;
    private String prettyNameKey;
    private String commentKey;

    protected ConfigBase(String name) {
        this.name = name;
        this.prettyNameKey = name;
        this.commentKey = name;
    }

    @SuppressWarnings("unchecked")
    public T apply(String prefix) {
        this.prettyNameKey = prefix + ".prettyName." + this.name;
        this.commentKey = prefix + ".comment." + this.name;
        return (T) this;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getPrettyName() {
        return StringUtils.translate(this.prettyNameKey);
    }

    @Override
    public String getComment() {
        return StringUtils.translate(this.commentKey);
    }

    @Override
    public JsonElement getAsJsonElement() {
        return new JsonPrimitive(this.getStringValue());
    }

    @Override
    public void setValueFromJsonElement(JsonElement element) {
        if (element.isJsonPrimitive()) {
            this.setValueFromString(element.getAsString());
        }
    }
}
