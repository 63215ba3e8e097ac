package registration;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class EventRegistrationR {
    public static final class EventRegistrationStrings {
        public static final int eventOnline = R.string.event_online;
        public static final int noReimbursementNotice = R.string.no_reimbursement_notice;
        public static final int passIncentiveNotice = R.string.pass_incentive_notice;
        public static final int priceTypeRegPrice = R.string.price_type_reg_price;
        public static final int priceTypeSubPrice = R.string.price_type_sub_price;
        public static final int titleMan = R.string.title_man;
        public static final int titleWoman = R.string.title_woman;
    }

    public static final class Id {
        public static final int bottom_barrier = R.id.bottom_barrier;
        public static final int close_button = R.id.close_button;
        public static final int subtitle_view = R.id.subtitle_view;
        public static final int title_view = R.id.title_view;
        public static final int top_barrier = R.id.top_barrier;
    }

    public static final class Layout2 {
        public static final int card_row = R.layout.registration_card_row;
        public static final int error = R.layout.error;
        public static final int flipper = R.layout.registration_flipper;
        public static final int form = R.layout.registration_form;
        public static final int section = R.layout.section;
        public static final int toolbar = R.layout.registration_toolbar;
    }

    public static final class id {
        public static final int bottom_cancel_button = R.id.bottom_cancel_button;
        public static final int bottom_save_button = R.id.bottom_save_button;
        public static final int centered_toolbar = R.id.centered_toolbar;
        public static final int error_toolbar = R.id.error_toolbar;
        public static final int first_card_view = R.id.first_card_view;
        public static final int first_check_box = R.id.first_check_box;
        public static final int first_constraint_layout = R.id.first_constraint_layout;
        public static final int first_field = R.id.first_field;
        public static final int first_input = R.id.first_input;
        public static final int first_input_layout = R.id.first_input_layout;
        public static final int first_label = R.id.first_label;
        public static final int first_value = R.id.first_value;
        public static final int first_value_input_layout = R.id.first_value_input_layout;
        public static final int floating_label_first = R.id.floating_label_first;
        public static final int floating_label_second = R.id.floating_label_second;
        public static final int floating_label_view = R.id.floating_label_view;
        public static final int floating_value_forth = R.id.floating_value_forth;
        public static final int form = R.id.form;
        public static final int fourth_card_view = R.id.fourth_card_view;
        public static final int home_cta_container = R.id.home_cta_container;
        public static final int input_layout_first = R.id.input_layout_first;
        public static final int input_layout_second = R.id.input_layout_second;
        public static final int label_first = R.id.label_first;
        public static final int label_second = R.id.label_second;
        public static final int label_third = R.id.label_third;
        public static final int label_value_first = R.id.label_value_first;
        public static final int label_value_subtitle = R.id.label_value_subtitle;
        public static final int linear_first = R.id.linear_first;
        public static final int linear_layout = R.id.linear_layout;
        public static final int list_view = R.id.list_view;
        public static final int list_view_reset_button = R.id.list_view_reset_button;
        public static final int no_internet = R.id.no_internet;
        public static final int no_internet_container = R.id.no_internet_container;
        public static final int reservation_button_background = R.id.reservation_button_background;
        public static final int reservation_button_text = R.id.reservation_button_text;
        public static final int reservation_text_view = R.id.reservation_text_view;
        public static final int reservation_wrapper = R.id.reservation_wrapper;
        public static final int search_criteria = R.id.search_criteria;
        public static final int section_cancel_button = R.id.section_cancel_button;
        public static final int section_end = R.id.section_end;
        public static final int section_save_button = R.id.section_save_button;
        public static final int section_start = R.id.section_start;
        public static final int section_view = R.id.section_view;
        public static final int service_fees_message = R.id.service_fees_message;
        public static final int service_fees_value = R.id.service_fees_value;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_page = R.id.toolbar_page;
        public static final int wrapper = R.id.wrapper;
    }
}
