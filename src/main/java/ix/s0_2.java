/*
 * Static entry points that forward each call unchanged to t0_2 or u0_2 and return its result. b
 * and c pass a key, a value and a min/max pair. e and f pass a key with a default or a boolean. g
 * and h also pass a defaults mask and a marker object. No checking or conversion of arguments
 * happens here.
 */
package ix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class s0_2 {
  public static final int a() {
    return t0_2.a();
  }

  public static final int b(@NonNull String key, int value, int min, int max) {
    return u0_2.a(key, value, min, max);
  }

  public static final long c(@NonNull String key, long value, long min, long max) {
    return u0_2.b(key, value, min, max);
  }

  @Nullable
  public static final String d(@NonNull String key) {
    return t0_2.b(key);
  }

  @NonNull
  public static final String e(@NonNull String key, @NonNull String defaultValue) {
    return u0_2.c(key, defaultValue);
  }

  public static final boolean f(@NonNull String key, boolean b) {
    return u0_2.d(key, b);
  }

  // Variants taking a bit mask of arguments to replace with their defaults.
  public static int g(String key, int value, int min, int max, int defaultsMask, Object marker) {
    return u0_2.e(key, value, min, max, defaultsMask, marker);
  }

  public static long h(String key, long value, long min, long max, int defaultsMask, Object marker) {
    return u0_2.f(key, value, min, max, defaultsMask, marker);
  }
}
