/*
 * Appends item, separator, next and ending to the builder in that order, changing it in place. The
 * items go through append(Object), so their toString is used and null becomes "null".
 */
package app.thematic;

import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileItem;

public final class ApixlProfileFormatter {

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
