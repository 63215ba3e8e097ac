package app.favorites.filtered;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppResources {
    public static final class AppIds {
        public static final int action_button = R.id.action_button;
        public static final int error_list = R.id.error_list;
        public static final int flipper = R.id.flipper;
        public static final int header_view = R.id.header_view;
        public static final int icon_image = R.id.icon_image;
        public static final int loader = R.id.loader;
        public static final int logo_image = R.id.logo_image;
        public static final int members_list_layout = R.id.members_list_layout;
        public static final int title_text = R.id.title_text;
        public static final int toolbar = R.id.toolbar;
    }

    public static final class AppLayouts {
        public static final int header = R.layout.header;
        public static final int members_list = R.layout.filtered_members_list;
    }
}
