package app.counters.ui;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppResources {
    public static final class Drawables {
        public static final int ic_invitations = R.drawable.ic_invitations;
        public static final int ic_likes = R.drawable.ic_likes;
        public static final int ic_super_messages = R.drawable.ic_super_messages;
        public static final int ic_visits = R.drawable.ic_visits;
    }

    public static final class Id {
        public static final int buttonTextsButton = R.id.button_texts_button;
        public static final int buttonTextsFirstText = R.id.button_texts_first_text;
        public static final int buttonTextsSecondText = R.id.button_texts_second_text;
        public static final int buttonTwoTextsButton = R.id.button_two_texts_button;
        public static final int buttonTwoTextsFirstText = R.id.button_two_texts_first_text;
        public static final int buttonTwoTextsSecondText = R.id.button_two_texts_second_text;
        public static final int errorListFlipper = R.id.error_list_flipper;
        public static final int errorListRecyclerView = R.id.error_list_recycler_view;
        public static final int errorListSubtitle = R.id.error_list_subtitle;
        public static final int errorView = R.id.error_view;
        public static final int fab = R.id.fab;
        public static final int flipperListButton = R.id.flipper_list_button;
        public static final int flipperListFlipper = R.id.flipper_list_flipper;
        public static final int flipperListRecyclerView = R.id.flipper_list_recycler_view;
        public static final int flipperListSubtitle = R.id.flipper_list_subtitle;
        public static final int frameImage = R.id.frame_image;
        public static final int image = R.id.image;
        public static final int imageTabsContainer = R.id.image_tabs_container;
        public static final int imageTabsFragmentContainer = R.id.image_tabs_fragment_container;
        public static final int imageTabsFragmentTabLayout = R.id.image_tabs_fragment_tab_layout;
        public static final int imageTabsTabLayout = R.id.image_tabs_tab_layout;
        public static final int imageTextsImage = R.id.image_texts_image;
        public static final int imageTextsSubtitle = R.id.image_texts_subtitle;
        public static final int imageTextsTitle = R.id.image_texts_title;
        public static final int layoutTextLabel = R.id.layout_text_label;
        public static final int listTitle = R.id.list_title;
        public static final int panelFifthButton = R.id.panel_fifth_button;
        public static final int panelFourthButton = R.id.panel_fourth_button;
        public static final int panelPrimaryButton = R.id.panel_primary_button;
        public static final int panelSecondaryButton = R.id.panel_secondary_button;
        public static final int panelSubtitle = R.id.panel_subtitle;
        public static final int panelThirdButton = R.id.panel_third_button;
        public static final int panelTitle = R.id.panel_title;
    }

    public static final class Layout {
        public static final int buttonPanel = R.layout.button_panel;
        public static final int buttonTexts = R.layout.button_texts;
        public static final int buttonTwoTexts = R.layout.button_two_texts;
        public static final int errorList = R.layout.error_list;
        public static final int flipperList = R.layout.flipper_list;
        public static final int frameFab = R.layout.frame_fab;
        public static final int imageFrame = R.layout.image_frame;
        public static final int imageTabs = R.layout.image_tabs;
        public static final int imageTabsFragment = R.layout.image_tabs_fragment;
        public static final int imageTexts = R.layout.image_texts;
        public static final int layoutText = R.layout.layout_text;
    }

    public static final class Strings {
        public static final int tab_invitations = R.string.tab_invitations;
        public static final int tab_likes = R.string.tab_likes;
        public static final int tab_super_messages = R.string.tab_super_messages;
        public static final int tab_visits = R.string.tab_visits;
    }

    public static final class string {
        public static final int menu_invitations = R.string.menu_invitations;
    }
}
