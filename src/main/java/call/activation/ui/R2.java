package call.activation.ui;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class Id {
        public static final int action_button = R.id.action_button;
        public static final int action_page = R.id.action_page;
        public static final int button = R.id.button;
        public static final int card_button = R.id.card_button;
        public static final int card_page = R.id.card_page;
        public static final int divider = R.id.divider;
        public static final int dual_button_page = R.id.dual_button_page;
        public static final int first_text = R.id.first_text;
        public static final int form_page = R.id.form_page;
        public static final int header_icon = R.id.header_icon;
        public static final int header_title = R.id.header_title;
        public static final int icon = R.id.icon;
        public static final int primary_button = R.id.primary_button;
        public static final int second_icon = R.id.second_icon;
        public static final int second_text = R.id.second_text;
        public static final int secondary_button = R.id.secondary_button;
        public static final int subtitle = R.id.subtitle;
        public static final int text_1 = R.id.text_1;
        public static final int text_2 = R.id.text_2;
        public static final int text_3 = R.id.text_3;
        public static final int text_4 = R.id.text_4;
        public static final int third_icon = R.id.third_icon;
        public static final int title = R.id.title;
    }

    public static final class Layout2 {
        public static final int action_row = R.layout.action_row;
        public static final int constraint_card = R.layout.constraint_card;
        public static final int constraint_form = R.layout.constraint_form;
        public static final int dual_button = R.layout.ui_dual_button;
        public static final int flipper = R.layout.ui_flipper;
        public static final int linear_divider_item = R.layout.linear_divider_item;
        public static final int linear_item = R.layout.linear_item;
    }
}
