/*
 * Appends the float's text and then the suffix char to the builder, and returns its whole
 * contents; an empty builder with 1.5 and 'x' gives "1.5x".
 */
package app.compose.helpers;

public final class FloatCharAppender {
    public static String appendFloatAndChar(StringBuilder stringBuilder, float value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
