/*
 * Appends a long then a delimiter to the caller's builder, which stays changed, returning all its
 * text.
 */
package android.support.v4.media.session;

public final class f_2 {

    public static String a(final StringBuilder builder, final long value, final String delimiter) {
        return builder.append(value).append(delimiter).toString();
    }
}
