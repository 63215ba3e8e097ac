/*
 * Static guards that throw when a condition fails. checkResult raises IllegalArgumentException
 * with a fixed message, checkState raises IllegalStateException with the caller's message, and
 * requireNonNull returns its argument or throws.
 */
package app.telemetry;

public final class Preconditions {
    public static void checkResult(boolean value) {
        if (!value) {
            throw new IllegalArgumentException("Illegal Result arguments");
        }
    }

    @androidx.annotation.NonNull
    public static <T> T requireNonNull(@androidx.annotation.NonNull T value) {
        // throws NullPointerException when value is null
        value.getClass();
        return value;
    }

    public static void checkState(@androidx.annotation.NonNull String message, boolean value) {
        if (!value) {
            throw new IllegalStateException(message);
        }
    }
}
