// Stand-in for MaLiLib's ConfigStringList: a list of strings, a JSON array in the file, comma-separated as a string.
package fi.dy.masa.malilib.config.options;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class ConfigStringList extends ConfigBase<ConfigStringList> {
    private final List<String> strings = new ArrayList<>();

    public ConfigStringList(String name, ImmutableList<String> defaultValue) {
        super(name);
        this.strings.addAll(defaultValue);
    }

    public List<String> getStrings() {
        return this.strings;
    }

    public void setStrings(List<String> strings) {
        this.strings.clear();
        this.strings.addAll(strings);
    }

    @Override
    public String getStringValue() {
        return String.join(",", this.strings);
    }

    @Override
    public void setValueFromString(String value) {
        this.setStrings(value.isBlank() ? List.of() : List.of(value.split(",")));
    }

    @Override
    public JsonElement getAsJsonElement() {
        JsonArray array = new JsonArray();
        this.strings.forEach(array::add);
        return array;
    }

    @Override
    public void setValueFromJsonElement(JsonElement element) {
        if (element.isJsonArray()) {
            List<String> list = new ArrayList<>();
            element.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
            this.setStrings(list);
        }
    }
}
