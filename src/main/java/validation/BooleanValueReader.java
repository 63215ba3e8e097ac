/*
 * Reads a Boolean for the key from state.d and throws a NullPointerException carrying the given
 * message if it is null; otherwise it returns the unboxed value.
 */
package validation;

import mv.b_2.b_3;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanValueReader {
    public static boolean requireValue(b_3 state, int key, String message) {
    Boolean value = state.d(key);
    Intrinsics.checkNotNullExpressionValue(value, message);
    return value;
  }
}
