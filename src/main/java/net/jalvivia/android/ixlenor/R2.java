package net.jalvivia.android.ixlenor;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class Id {
        public static final int actionButton = R.id.action_button;
        public static final int action_button = R.id.action_button;
        public static final int backButton = R.id.back_button;
        public static final int bottomContainer = R.id.bottom_container;
        public static final int button = R.id.button;
        public static final int card = R.id.card;
        public static final int cardIcon = R.id.card_icon;
        public static final int cardLayout = R.id.card_layout;
        public static final int cardTitle = R.id.card_title;
        public static final int card_image = R.id.card_image;
        public static final int card_subtitle = R.id.card_subtitle;
        public static final int card_title = R.id.card_title;
        public static final int choiceView = R.id.choice_view;
        public static final int container = R.id.container;
        public static final int criteriaChoice = R.id.criteria_choice;
        public static final int descriptionText = R.id.description_text;
        public static final int detail = R.id.detail;
        public static final int divider = R.id.divider;
        public static final int double_range = R.id.double_range;
        public static final int eighthCaption = R.id.eighth_caption;
        public static final int errorView = R.id.error_view;
        public static final int fab = R.id.fab;
        public static final int fabButton = R.id.fab_button;
        public static final int fab_card = R.id.fab_card;
        public static final int fifthCaption = R.id.fifth_caption;
        public static final int fifthFab = R.id.fifth_fab;
        public static final int fifthIcon = R.id.fifth_icon;
        public static final int fifthLabel = R.id.fifth_label;
        public static final int firstCaption = R.id.first_caption;
        public static final int firstFab = R.id.first_fab;
        public static final int firstIcon = R.id.first_icon;
        public static final int firstLabel = R.id.first_label;
        public static final int firstSection = R.id.first_section;
        public static final int footer = R.id.footer;
        public static final int footnote = R.id.footnote;
        public static final int fourthCaption = R.id.fourth_caption;
        public static final int fourthFab = R.id.fourth_fab;
        public static final int fourthIcon = R.id.fourth_icon;
        public static final int fourthLabel = R.id.fourth_label;
        public static final int fragmentContainer = R.id.fragment_container;
        public static final int guideline = R.id.guideline;
        public static final int header = R.id.header;
        public static final int headerText = R.id.header_text;
        public static final int hint = R.id.hint;
        public static final int icon = R.id.icon;
        public static final int image = R.id.image;
        public static final int input = R.id.input;
        public static final int inputContainer = R.id.input_container;
        public static final int inputEditText = R.id.input_edit_text;
        public static final int inputLabel = R.id.input_label;
        public static final int inputLayout = R.id.input_layout;
        public static final int itemImage = R.id.item_image;
        public static final int itemSubtitle = R.id.item_subtitle;
        public static final int itemTitle = R.id.item_title;
        public static final int label = R.id.label;
        public static final int mainButton = R.id.main_button;
        public static final int ninthCaption = R.id.ninth_caption;
        public static final int overlay = R.id.overlay;
        public static final int overlayView = R.id.overlay_view;
        public static final int photoIcon = R.id.photo_icon;
        public static final int photoView = R.id.photo_view;
        public static final int primaryAction = R.id.primary_action;
        public static final int primaryButton = R.id.primary_button;
        public static final int progressBar = R.id.progress_bar;
        public static final int range = R.id.range;
        public static final int rangeView = R.id.range_view;
        public static final int recyclerView = R.id.recycler_view;
        public static final int recycler_subtitle = R.id.recycler_subtitle;
        public static final int recycler_title = R.id.recycler_title;
        public static final int recycler_view = R.id.recycler_view;
        public static final int scrollView = R.id.scroll_view;
        public static final int secondCaption = R.id.second_caption;
        public static final int secondFab = R.id.second_fab;
        public static final int secondIcon = R.id.second_icon;
        public static final int secondLabel = R.id.second_label;
        public static final int secondSection = R.id.second_section;
        public static final int secondaryAction = R.id.secondary_action;
        public static final int secondaryButton = R.id.secondary_button;
        public static final int section_title = R.id.section_title;
        public static final int seventhCaption = R.id.seventh_caption;
        public static final int sixthCaption = R.id.sixth_caption;
        public static final int stateFlipper = R.id.state_flipper;
        public static final int submitButton = R.id.submit_button;
        public static final int subtitle = R.id.subtitle;
        public static final int tenthCaption = R.id.tenth_caption;
        public static final int thirdCaption = R.id.third_caption;
        public static final int thirdFab = R.id.third_fab;
        public static final int thirdIcon = R.id.third_icon;
        public static final int thirdLabel = R.id.third_label;
        public static final int thirdSection = R.id.third_section;
        public static final int title = R.id.title;
        public static final int toolbar = R.id.toolbar;
        public static final int topIcon = R.id.top_icon;
        public static final int viewFlipper = R.id.view_flipper;
    }

    public static final class Layout {
        public static final int criteria_double_range_alt_panel = R.layout.criteria_double_range_alt_panel;
        public static final int criteria_double_range_panel = R.layout.criteria_double_range_panel;
        public static final int criteria_range_alt_panel = R.layout.criteria_range_alt_panel;
        public static final int criteria_range_panel = R.layout.criteria_range_panel;
        public static final int fab_card = R.layout.fab_card;
        public static final int fab_card_alt = R.layout.fab_card_alt;
        public static final int fab_card_alt_container = R.layout.fab_card_alt_container;
        public static final int fab_card_container = R.layout.fab_card_container;
        public static final int profile_capture_recycler = R.layout.profile_capture_recycler;
    }

    public static final class Layout2 {
        public static final int buttonLayout = R.layout.button_layout;
        public static final int container_screen = R.layout.container_screen;
        public static final int criteriaChoice = R.layout.criteria_choice;
        public static final int criteriaChoiceSheet = R.layout.criteria_choice_sheet;
        public static final int criteriaRange = R.layout.criteria_range;
        public static final int criteriaSingleChoice = R.layout.criteria_single_choice;
        public static final int extendedFab = R.layout.extended_fab;
        public static final int extendedFabSheet = R.layout.extended_fab_sheet;
        public static final int floatingActions = R.layout.floating_actions;
        public static final int form = R.layout.ixlenor_form;
        public static final int ixleNorStep = R.layout.ixle_nor_step;
        public static final int photoChoice = R.layout.photo_choice;
        public static final int photo_item = R.layout.photo_item;
        public static final int photo_preview = R.layout.photo_preview;
        public static final int profileCard = R.layout.ixlenor_profile_card;
        public static final int profile_detail = R.layout.ixlenor_profile_detail;
        public static final int singleChoiceFooter = R.layout.single_choice_footer;
        public static final int textInput = R.layout.text_input;
        public static final int textInputSheet = R.layout.text_input_sheet;
        public static final int thumbnail_item = R.layout.thumbnail_item;
    }

    public static final class color {
        public static final int prompt_card_background = R.color.prompt_card_background;
    }

    public static final class dimen {
        public static final int prompt_card_elevation = R.dimen.prompt_card_elevation;
    }

    public static final class drawable {
        public static final int ic_announce_length_long = R.drawable.ic_announce_length_long;
        public static final int ic_announce_length_medium = R.drawable.ic_announce_length_medium;
        public static final int ic_announce_length_short = R.drawable.ic_announce_length_short;
        public static final int ic_announce_length_very_long = R.drawable.ic_announce_length_very_long;
        public static final int ic_prompt_progress_full = R.drawable.ic_prompt_progress_full;
        public static final int ic_prompt_progress_high = R.drawable.ic_prompt_progress_high;
        public static final int ic_prompt_progress_low = R.drawable.ic_prompt_progress_low;
        public static final int ic_prompt_progress_medium = R.drawable.ic_prompt_progress_medium;
        public static final int prompt_card_background_redesign = R.drawable.prompt_card_background_redesign;
    }

    public static final class string {
        public static final int announce_length_long = R.string.announce_length_long;
        public static final int announce_length_medium = R.string.announce_length_medium;
        public static final int announce_length_short = R.string.announce_length_short;
        public static final int announce_length_very_long = R.string.announce_length_very_long;
        public static final int error_char_description = R.string.error_char_description;
        public static final int prompt_progress_full = R.string.prompt_progress_full;
        public static final int prompt_progress_high = R.string.prompt_progress_high;
        public static final int prompt_progress_low = R.string.prompt_progress_low;
        public static final int prompt_progress_medium = R.string.prompt_progress_medium;
    }

    public static final class style {
        public static final int PromptBottomSheetDialog = R.style.PromptBottomSheetDialog;
    }

    public static final class styleable {
        public static final int[] IxleNorCriteriaHeader = R.styleable.IxleNorCriteriaHeader;
        public static final int icon = R.styleable.IxleNorCriteriaHeader_icon;
        public static final int title = R.styleable.IxleNorCriteriaHeader_title;
    }
}
