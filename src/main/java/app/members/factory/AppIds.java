package app.members.factory;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppIds {
    public static final class Containers {
        public static final int emptyStateContainer = R.id.empty_state_container;
        public static final int swipeTitleContainer = R.id.swipe_title_container;
    }

    public static final class Fragments {
        public static final int MAIN_CONTAINER = R.id.main_container;
        public static final int SECONDARY_CONTAINER = R.id.secondary_container;
    }

    public static final class RemoteConfig {
        public static final int button = R.id.button;
        public static final int button_container = R.id.button_container;
        public static final int card_icon = R.id.card_icon;
        public static final int card_subtitle = R.id.card_subtitle;
        public static final int card_title = R.id.card_title;
        public static final int dialog_action_button = R.id.dialog_action_button;
        public static final int dialog_animation = R.id.dialog_animation;
        public static final int dialog_message = R.id.dialog_message;
        public static final int dialog_title = R.id.dialog_title;
        public static final int fab_animation = R.id.fab_animation;
        public static final int fab_button = R.id.fab_button;
        public static final int fab_message = R.id.fab_message;
        public static final int fab_title = R.id.fab_title;
        public static final int lottie_card_animation = R.id.lottie_card_animation;
        public static final int lottie_card_title = R.id.lottie_card_title;
        public static final int overlay_container = R.id.overlay_container;
        public static final int swipe_actions = R.id.swipe_actions;
        public static final int swipe_buttons = R.id.swipe_buttons;
        public static final int swipe_card = R.id.swipe_card;
        public static final int swipe_content = R.id.swipe_content;
        public static final int swipe_flipper = R.id.swipe_flipper;
        public static final int swipe_fragment_container = R.id.swipe_fragment_container;
        public static final int swipe_gesture_view = R.id.swipe_gesture_view;
        public static final int swipe_header = R.id.swipe_header;
        public static final int swipe_pager = R.id.swipe_pager;
        public static final int swipe_panel = R.id.swipe_panel;
        public static final int toolbar_icon = R.id.toolbar_icon;
        public static final int toolbar_title = R.id.toolbar_title;
    }

    public static final class Strings {
        public static final int TITLE = R.string.title;
        public static final int match_feed_title = R.string.match_feed_title;
        public static final int qa = R.string.qa;
        public static final int search_feed_title = R.string.search_feed_title;
    }

    public static final class id {
        public static final int likeId = R.id.like_id;
        public static final int nopeId = R.id.nope_id;
    }

    public static final class layout {
        public static final int button_bar = R.layout.button_bar;
        public static final int button_panel = R.layout.button_panel;
        public static final int card = R.layout.card;
        public static final int empty_page = R.layout.empty_page;
        public static final int empty_view = R.layout.empty_view;
        public static final int lottie_card = R.layout.lottie_card;
        public static final int lottie_dialog = R.layout.lottie_dialog;
        public static final int lottie_fab = R.layout.lottie_fab;
        public static final int swipe_profile = R.layout.swipe_profile;
        public static final int toolbar = R.layout.factory_toolbar;
        public static final int toolbar_title = R.layout.toolbar_title;
    }
}
