/*
 * Appends two booleans and two strings, in argument order, to the caller's StringBuilder and
 * returns its whole text.
 */
package app.text3;

public final class TextBuilder {
    public static String appendAll(
            StringBuilder sb,
            boolean first,
            String second,
            boolean third,
            String fourth
    ) {
        // Booleans append as true or false, and a null String appends as null. For example, an
        // empty builder given (true, "a", false, "b") yields "trueafalseb", and the builder keeps
        // that text afterward.
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }
}
