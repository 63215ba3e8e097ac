/*
 * Appends the list's toString text and one char to the builder, returning the builder's whole
 * contents.
 */
package androidx.compose.ui.graphics;

import java.util.List;

public final class l2_2 {

    public static String a(final StringBuilder builder, final List list, final char suffix) {
        return builder.append(list).append(suffix).toString();
    }

}
