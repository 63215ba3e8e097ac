/*
 * Writes a boolean through a Moshi adapter, then the next property name, so the caller must write
 * that property's value next.
 */
package app.preferences.options;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class BooleanStringWriter {

    // Записывает значение через адаптер, затем имя следующего поля.
    public static void write(boolean value, JsonAdapter<Boolean> delegate, JsonWriter writer, String serializedName) throws IOException {
        delegate.toJson(writer, value);
        writer.name(serializedName);
    }
}
