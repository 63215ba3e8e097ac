/*
 * Writes a boolean through a Moshi adapter as an object's last value, then closes that object,
 * which must be open at the time.
 */
package app.preferences.options;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class BooleanWriter {

    // Записывает значение через адаптер и закрывает объект.
    public static void write(boolean value, JsonAdapter<Boolean> delegate, JsonWriter writer) throws IOException {
        delegate.toJson(writer, value);
        writer.endObject();
    }
}
