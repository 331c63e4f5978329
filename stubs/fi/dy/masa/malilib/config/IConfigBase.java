// Stand-in for MaLiLib's IConfigBase: an option's names, comment and value as JSON and as a string.
package fi.dy.masa.malilib.config;

import com.google.gson.JsonElement;

public interface IConfigBase {
    String getName();

    String getPrettyName();

    String getComment();

    JsonElement getAsJsonElement();

    void setValueFromJsonElement(JsonElement element);

    String getStringValue();

    void setValueFromString(String value);
}
