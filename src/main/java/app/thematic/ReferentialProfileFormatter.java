/*
 * Writes item, separator, next and ending into the builder in that order, changing it in place.
 * Each part is turned into text through its toString, and a null part becomes "null".
 */
package app.thematic;

import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem;

public final class ReferentialProfileFormatter {

    public static void appendItems(
            StringBuilder builder,
            JsonProfileItem item,
            String separator,
            JsonProfileItem next,
            String ending
    ) {
        builder.append(item);
        builder.append(separator);
        builder.append(next);
        builder.append(ending);
    }

}
