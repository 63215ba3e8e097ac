package net.jalvivia.android.bottomnavigationview;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ResourceIds {
    public static final class color {
        public static final int bottom_navigation_notification_default = R.color.bottom_navigation_notification_default;
        public static final int bottom_navigation_notification_push = R.color.bottom_navigation_notification_push;
        public static final int bottom_navigation_tint_selector_default = R.color.bottom_navigation_tint_selector_default;
        public static final int bottom_navigation_tint_selector_push = R.color.bottom_navigation_tint_selector_push;
    }

    public static final class drawable {
        public static final int ic_bottom_navigation_date_area = R.drawable.ic_bottom_navigation_date_area;
        public static final int ic_bottom_navigation_first_tab = R.drawable.ic_bottom_navigation_first_tab;
        public static final int ic_bottom_navigation_likes = R.drawable.ic_bottom_navigation_likes;
        public static final int ic_bottom_navigation_messages = R.drawable.ic_bottom_navigation_messages;
        public static final int ic_bottom_navigation_visits = R.drawable.ic_bottom_navigation_visits;
        public static final int ic_bottom_navigation_visits_boost = R.drawable.ic_bottom_navigation_visits_boost;
        public static final int ic_bottom_navigation_visits_incognito = R.drawable.ic_bottom_navigation_visits_incognito;
        public static final int ic_bottom_navigation_who_liked = R.drawable.ic_bottom_navigation_who_liked;
    }

    public static final class string {
        public static final int bottom_navigation_date_area = R.string.bottom_navigation_date_area;
        public static final int bottom_navigation_first_tab = R.string.bottom_navigation_first_tab;
        public static final int bottom_navigation_likes = R.string.bottom_navigation_likes;
        public static final int bottom_navigation_messages = R.string.bottom_navigation_messages;
        public static final int bottom_navigation_visits = R.string.bottom_navigation_visits;
        public static final int bottom_navigation_who_liked = R.string.bottom_navigation_who_liked;
    }
}
