/*
 * Returns source followed by one char. A null source gives "null" plus that char.
 */
package text2;

public final class Strings {
    public static String append(final String source, final char character) {
        return source + character;
    }
}
