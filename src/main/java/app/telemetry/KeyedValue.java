package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Stores a key-value pair. */
public class KeyedValue<T> {

  /** Wrapper for a value together with an integer code, which is 0 unless given. */
  public static final class Slot<T> {
    @NonNull public final T value;
    public final int code;

    public Slot(@NonNull T value) {
      this(0, value);
    }

    public Slot(int code, @NonNull Object value) {
      // Unchecked cast; a value of the wrong type only fails where it is read as T.
      this.value = (T) value;
      this.code = code;
    }
  }

  @NonNull
  public final String key;

  @Nullable
  public final Slot<T> slot;

  /**
   * The slot may be null, meaning the key has no value.
   */
  public KeyedValue(@NonNull String key, @Nullable Slot<T> entry) {
    this.key = key;
    this.slot = entry;
  }
}
