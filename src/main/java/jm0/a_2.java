package jm0;

import net.jalvivia.android.R;

/** Resource ids of the in-app notification popup and the item spacing, under the names their callers use. */
public final class a_2 {
    public static final class f_2 {
        public static final int L2 = R.dimen.in_app_popup_side_margin;
        public static final int M2 = R.dimen.in_app_popup_top_offset;
        public static final int v7 = R.dimen.in_app_popup_elevation;
        public static final int C2 = R.dimen.item_spacing;
    }

    public static final class g_2 {
        public static final int V0 = R.drawable.in_app_popup_background;
    }

    public static final class p_2 {
        public static final int Rc = R.style.InAppPopupAnimation;
    }
}
