/*
 * Adds the multiplier to the float's hash code, then multiplies by the accumulator; int overflow
 * wraps.
 */
package app.compose.helpers;

public final class FloatHashCombiner {
    public static int hashScaled(float value, int multiplier, int accumulator) {
        return (Float.hashCode(value) + multiplier) * accumulator;
    }
}
