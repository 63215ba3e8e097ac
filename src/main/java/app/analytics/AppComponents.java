package app.analytics;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppComponents {
    public static final class id {
        public static final int C5 = R.id.third_page_binding;
        public static final int H5 = R.id.action_button;
        public static final int K2 = R.id.second_page_binding;
        public static final int U7 = R.id.flipper;
        public static final int d8 = R.id.card_view;
        public static final int l1 = R.id.header_text;
        public static final int m1 = R.id.switch_one;
        public static final int n1 = R.id.switch_two;
        public static final int o1 = R.id.name_text;
        public static final int p1 = R.id.avatar_image;
        public static final int q1 = R.id.switch_three;
        public static final int r1 = R.id.action_button;
        public static final int s1 = R.id.badge_image;
        public static final int t1 = R.id.switch_four;
        public static final int u1 = R.id.title_view;
        public static final int v1 = R.id.subtitle_text;
        public static final int v2 = R.id.first_page_binding;
        public static final int w1 = R.id.icon_image;
        public static final int x1 = R.id.detail_text;
        public static final int y1 = R.id.toolbar;
        public static final int z7 = R.id.footer_text;
    }

    public static final class layout {
        public static final int Y = R.layout.analytics_flipper_layout;
        public static final int c0 = R.layout.analytics_button_card;
        public static final int d0 = R.layout.analytics_settings_scroll;
        public static final int e0 = R.layout.analytics_profile_scroll;
    }
}
