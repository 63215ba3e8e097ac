package genderchange;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class Resources2 {
    public static final class Ids {
        public static final int action_button = R.id.action_button;
        public static final int banner = R.id.banner;
        public static final int button_loading = R.id.button_loading;
        public static final int details = R.id.details;
        public static final int error_view = R.id.error_view;
        public static final int footer = R.id.footer;
        public static final int footer_note = R.id.footer_note;
        public static final int header = R.id.header;
        public static final int list = R.id.list;
        public static final int list_button = R.id.list_button;
        public static final int list_subtitle = R.id.list_subtitle;
        public static final int list_title = R.id.list_title;
        public static final int promo_caption = R.id.promo_caption;
        public static final int promo_image = R.id.promo_image;
        public static final int promo_subtitle = R.id.promo_subtitle;
        public static final int promo_title = R.id.promo_title;
        public static final int scroll_button = R.id.scroll_button;
        public static final int scroll_title = R.id.scroll_title;
        public static final int second_list = R.id.second_list;
        public static final int toolbar = R.id.toolbar;
        public static final int view_flipper = R.id.view_flipper;
    }

    public static final class Layouts {
        public static final int GENDER_CHIP = R.layout.gender_chip;
        public static final int button_loading_scroll_layout = R.layout.button_loading_scroll_layout;
        public static final int chip_item = R.layout.chip_item;
        public static final int content_layout = R.layout.content_layout;
        public static final int list_layout = R.layout.list_layout;
        public static final int promo_layout = R.layout.promo_layout;
    }
}
