package net.jalvivia.android.reg.form;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class FormResources {
    public static final class LayoutResources {
        public static final int chip_form = R.layout.chip_form;
        public static final int edit_question = R.layout.edit_question;
        public static final int flipper_text = R.layout.flipper_text;
        public static final int fragment_buttons_question = R.layout.fragment_buttons_question;
        public static final int fragment_chip_selection = R.layout.fragment_chip_selection;
        public static final int fragment_password_form = R.layout.fragment_password_form;
        public static final int fragment_text_entry = R.layout.fragment_text_entry;
        public static final int fragment_text_validation = R.layout.fragment_text_validation;
        public static final int fragment_toolbar = R.layout.form_fragment_toolbar;
        public static final int image_row = R.layout.image_row;
        public static final int image_text_row = R.layout.image_text_row;
    }

    public static final class id {
        public static final int actionButton = R.id.action_button;
        public static final int buttonsQuestionLayout = R.id.buttons_question_layout;
        public static final int checkbox = R.id.checkbox;
        public static final int chip1 = R.id.chip1;
        public static final int chip2 = R.id.chip2;
        public static final int chip3 = R.id.chip3;
        public static final int chip4 = R.id.chip4;
        public static final int chip5 = R.id.chip5;
        public static final int chipActionButton = R.id.chip_action_button;
        public static final int chipContentLayout = R.id.chip_content_layout;
        public static final int chipGroup = R.id.chip_group;
        public static final int chipQuestionLayout = R.id.chip_question_layout;
        public static final int chip_form_fab = R.id.chip_form_fab;
        public static final int chip_form_footer = R.id.chip_form_footer;
        public static final int contentLayout = R.id.content_layout;
        public static final int editText = R.id.edit_text;
        public static final int edit_question_fab = R.id.edit_question_fab;
        public static final int edit_question_layout = R.id.edit_question_layout;
        public static final int firstButton = R.id.first_button;
        public static final int first_chip_1 = R.id.first_chip_1;
        public static final int first_chip_2 = R.id.first_chip_2;
        public static final int first_chip_3 = R.id.first_chip_3;
        public static final int first_chip_4 = R.id.first_chip_4;
        public static final int first_chip_5 = R.id.first_chip_5;
        public static final int first_chip_6 = R.id.first_chip_6;
        public static final int first_chip_7 = R.id.first_chip_7;
        public static final int first_chip_group = R.id.first_chip_group;
        public static final int first_question_layout = R.id.first_question_layout;
        public static final int flipper_subtitle_text = R.id.flipper_subtitle_text;
        public static final int flipper_title_text = R.id.flipper_title_text;
        public static final int fourthRequirementLayout = R.id.fourth_requirement_layout;
        public static final int header_layout = R.id.header_layout;
        public static final int icon_image = R.id.icon_image;
        public static final int input_text = R.id.input_text;
        public static final int loadingLayout = R.id.loading_layout;
        public static final int loading_layout = R.id.loading_layout;
        public static final int navHostFragment = R.id.nav_host_fragment;
        public static final int passwordActionButton = R.id.password_action_button;
        public static final int passwordDivider = R.id.password_divider;
        public static final int passwordEditText = R.id.password_edit_text;
        public static final int passwordQuestionLayout = R.id.password_question_layout;
        public static final int passwordScrollView = R.id.password_scroll_view;
        public static final int progressBar = R.id.progress_bar;
        public static final int questionLayout = R.id.question_layout;
        public static final int requirementLayout = R.id.requirement_layout;
        public static final int row_title_text = R.id.row_title_text;
        public static final int scrollView = R.id.scroll_view;
        public static final int scroll_view = R.id.scroll_view;
        public static final int secondButton = R.id.second_button;
        public static final int secondChipContentLayout = R.id.second_chip_content_layout;
        public static final int secondChipGroup = R.id.second_chip_group;
        public static final int secondChipQuestionLayout = R.id.second_chip_question_layout;
        public static final int secondPasswordQuestionLayout = R.id.second_password_question_layout;
        public static final int secondRequirementLayout = R.id.second_requirement_layout;
        public static final int second_chip_1 = R.id.second_chip_1;
        public static final int second_chip_2 = R.id.second_chip_2;
        public static final int second_chip_3 = R.id.second_chip_3;
        public static final int second_chip_4 = R.id.second_chip_4;
        public static final int second_chip_5 = R.id.second_chip_5;
        public static final int second_chip_6 = R.id.second_chip_6;
        public static final int second_chip_7 = R.id.second_chip_7;
        public static final int second_chip_8 = R.id.second_chip_8;
        public static final int second_chip_group = R.id.second_chip_group;
        public static final int second_question_layout = R.id.second_question_layout;
        public static final int thirdRequirementLayout = R.id.third_requirement_layout;
        public static final int toolbar = R.id.toolbar;
    }
}
