/*
 * Holds an arbitrary JSON value that travels under the key "custom". fromJson takes that key's
 * value out of a JSON map, and toJsonValue wraps the stored value back into a one-entry map under
 * the same key, so a parsed instance serializes to a map of the same shape.
 */
package app.layout.custom;

import com.urbanairship.json.JsonException;

import app.layout.contract.JsonConvertible;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import json.JsonMap;
import json.JsonValue;

public class CustomContent implements JsonConvertible {
    public static final String CUSTOM_TYPE = "custom";

    public final JsonValue content;

    public CustomContent(@NonNull JsonValue content) {
        this.content = content;
    }

    @NonNull
    public static CustomContent fromJson(@NonNull JsonValue json) throws JsonException {
        // Only a JSON map is accepted; a bare string, number or array throws here, before any key
        // lookup.
        if (!json.isJsonMap()) {
            throw new JsonException("Invalid custom display content: " + json);
        }

        return new CustomContent(json.optMap().opt(CUSTOM_TYPE));
    }

    @NonNull
    public JsonValue getContent() {
        return content;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomContent custom = (CustomContent) o;

        return content.equals(custom.content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .put(CUSTOM_TYPE, content)
                .build()
                .toJsonValue();
    }
}
