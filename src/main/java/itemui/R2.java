package itemui;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class LayoutId {
        public static final int card_item = R.layout.card_item;
        public static final int fragment_alt_item = R.layout.fragment_alt_item;
        public static final int fragment_item = R.layout.fragment_item;
        public static final int image_button = R.layout.image_button;
        public static final int label = R.layout.label;
        public static final int scroll_detail = R.layout.scroll_detail;
        public static final int tab_header = R.layout.tab_header;
        public static final int tab_header_linear = R.layout.tab_header_linear;
    }

    public static final class ViewId {
        public static final int action_button = R.id.action_button;
        public static final int body_text = R.id.body_text;
        public static final int caption_text = R.id.caption_text;
        public static final int card_item = R.id.card_item;
        public static final int content = R.id.content;
        public static final int footer_text = R.id.footer_text;
        public static final int fragment_container = R.id.fragment_container;
        public static final int icon = R.id.icon;
        public static final int image_button = R.id.image_button;
        public static final int label = R.id.label;
        public static final int left_divider = R.id.left_divider;
        public static final int left_icon = R.id.left_icon;
        public static final int linear_container = R.id.linear_container;
        public static final int right_divider = R.id.right_divider;
        public static final int right_icon = R.id.right_icon;
        public static final int status_text = R.id.status_text;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int tab_header = R.id.tab_header;
        public static final int tab_layout = R.id.tab_layout;
        public static final int title_text = R.id.title_text;
    }
}
