/*
 * Deprecated: pairs each side, including NOTHING, with an icon ID and a label ID, both of which
 * are drawable resources.
 */
package notifications;

import sides.R;

@Deprecated
public enum Side {
    BOTTOM(R.drawable.bottom_icon, R.drawable.bottom_label),
    TOP(R.drawable.top_icon, R.drawable.top_label),
    LEFT(R.drawable.left_icon, R.drawable.left_label),
    RIGHT(R.drawable.right_icon, R.drawable.right_label),
    NOTHING(R.drawable.nothing_icon, R.drawable.nothing_label);

    public final int iconResId, textResId;

    Side(int iconResId, int textResId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
