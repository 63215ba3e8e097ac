/*
 * Re-exposes resource ids from the imported R class under aliases grouped by kind, and adds one
 * view id held as a literal. Every field except IdIds.id is initialized from an R field, so its
 * value comes from that R entry rather than from a number written here. Several nested class names
 * repeat those of app.fraud.ResourceIds but hold different fields, so code that uses both must
 * qualify the outer class.
 */
package resources;

import net.jalvivia.android.R;

public final class ResourceIds
{
    public final static class IdIds
    {
        /**
         * Because id is assigned in the static block rather than where it is declared, it is a
         * blank final and not a constant variable. Readers therefore go through the field, which
         * initializes this class, instead of having 2131427874 compiled into them. That literal
         * matches none of the app.fraud IdIds values.
         */
        public final static int id;

        static
        {
            id = 2131427874;
        }
    }

    /**
     * These two dimension ids keep the same names as their R fields.
     */
    public static final class Dimens {
        public static final int artwork_max_height = R.dimen.artwork_max_height;
        public static final int artwork_max_width = R.dimen.artwork_max_width;
    }

    /**
     * The upper-case fields are aliases of the lower-case snake-case R names, for example
     * ACTION_BUTTON for R.id.action_button. FLIPPER, PROGRESS_BAR, SUBTITLE_TEXT and TITLE_TEXT
     * read the same R.id fields as ViewIds.flipper, progressBar, subtitleText and titleText, so
     * each of those pairs holds one value under two names.
     */
    public static final class Id {
        public static final int ACTION_BUTTON = R.id.action_button;
        public static final int ALBUM_ART = R.id.album_art;
        public static final int ARTIST_TEXT = R.id.artist_text;
        public static final int CLOSE_ICON = R.id.close_icon;
        public static final int CONTAINER = R.id.container;
        public static final int CONTROLS_FLIPPER = R.id.controls_flipper;
        public static final int DESCRIPTION_TEXT = R.id.description_text;
        public static final int FLIPPER = R.id.flipper;
        public static final int HEADER_TEXT = R.id.header_text;
        public static final int ICON = R.id.icon;
        public static final int INFO_CONTAINER = R.id.info_container;
        public static final int NEXT_BUTTON = R.id.next_button;
        public static final int PAUSE_ICON = R.id.pause_icon;
        public static final int PLAYER = R.id.player;
        public static final int PLAY_BUTTON = R.id.play_button;
        public static final int PLAY_ICON = R.id.play_icon;
        public static final int PREVIOUS_BUTTON = R.id.previous_button;
        public static final int PROGRESS_BAR = R.id.progress_bar;
        public static final int SEARCH_FIELD = R.id.search_field;
        public static final int SEARCH_ICON = R.id.search_icon;
        public static final int SPACER = R.id.spacer;
        public static final int SUBTITLE_TEXT = R.id.subtitle_text;
        public static final int THUMBNAIL = R.id.thumbnail;
        public static final int TITLE_TEXT = R.id.title_text;
        /**
         * From here on, the field names are the R names unchanged rather than upper-case aliases.
         */
        public static final int artist_name = R.id.artist_name;
        public static final int artwork_container = R.id.artwork_container;
        public static final int back_button = R.id.back_button;
        public static final int cover_image = R.id.cover_image;
        public static final int cover_placeholder = R.id.cover_placeholder;
        public static final int open_spotify_button = R.id.open_spotify_button;
        public static final int paused_indicator = R.id.paused_indicator;
        public static final int playing_indicator = R.id.playing_indicator;
        public static final int search_clear = R.id.search_clear;
        public static final int search_input = R.id.search_input;
        public static final int select_button = R.id.select_button;
        public static final int spotify_player = R.id.spotify_player;
        public static final int track_name = R.id.track_name;
    }

    /**
     * These are layout ids kept apart from LayoutIds. The upper-case fields alias snake-case R
     * names, and the last two keep their R names unchanged.
     */
    public static final class Layout2 {
        public static final int CONTROLS = R.layout.controls;
        public static final int PLAYER_CARD = R.layout.player_card;
        public static final int PLAYER_PANEL = R.layout.player_panel;
        public static final int PROGRESS_FLIPPER = R.layout.progress_flipper;
        public static final int PROMO_DIALOG = R.layout.promo_dialog;
        public static final int SEARCH_BAR = R.layout.search_bar;
        public static final int SHIMMER_CARD = R.layout.shimmer_card;
        public static final int activity_spotify_track_detail = R.layout.activity_spotify_track_detail;
        public static final int view_search = R.layout.view_search;
    }

    /**
     * These are camel-case aliases of snake-case R layout names, such as autoRenewalCancellation
     * for R.layout.auto_renewal_cancellation. fragmentToolbar is the only alias whose R name
     * carries an extra resources_ prefix.
     */
    public static final class LayoutIds {
        public static final int autoRenewalCancellation = R.layout.auto_renewal_cancellation;
        public static final int autoRenewalCancellationConfirm = R.layout.auto_renewal_cancellation_confirm;
        public static final int cancellationOptions = R.layout.cancellation_options;
        public static final int cancellationPanel = R.layout.cancellation_panel;
        public static final int cancellationScroll = R.layout.cancellation_scroll;
        public static final int fragmentToolbar = R.layout.resources_fragment_toolbar;
        public static final int iconScroll = R.layout.icon_scroll;
        public static final int illustrationBanner = R.layout.illustration_banner;
        public static final int illustrationLayer = R.layout.illustration_layer;
        public static final int illustrationPlain = R.layout.illustration_plain;
        public static final int illustrationProgress = R.layout.illustration_progress;
        public static final int illustrationScroll = R.layout.illustration_scroll;
        public static final int infoRow = R.layout.info_row;
        /**
         * loadingButton here and illustrationLayer above also exist in ViewIds under the same
         * names, but there they read R.id entries. The same field name therefore gives a layout id
         * in this class and a view id in ViewIds.
         */
        public static final int loadingButton = R.layout.loading_button;
        public static final int loadingButtons = R.layout.loading_buttons;
        public static final int radioOptions = R.layout.radio_options;
    }

    /**
     * These three string ids keep their R names unchanged.
     */
    public static final class Strings {
        public static final int select_track = R.string.select_track;
        public static final int spotify_track_primary_text = R.string.spotify_track_primary_text;
        public static final int spotify_track_secondary_text = R.string.spotify_track_secondary_text;
    }

    /**
     * These are camel-case aliases of snake-case R.id names with no other renaming, such as
     * radioFive for R.id.radio_five and cancellationTopView for R.id.cancellation_top_view.
     */
    public static final class ViewIds {
        public static final int buttonLoading = R.id.button_loading;
        public static final int cancellationButton = R.id.cancellation_button;
        public static final int cancellationConfirmButton = R.id.cancellation_confirm_button;
        public static final int cancellationTopView = R.id.cancellation_top_view;
        public static final int cardView = R.id.card_view;
        public static final int commentInput = R.id.comment_input;
        public static final int confirmButton = R.id.confirm_button;
        public static final int divider = R.id.divider;
        public static final int flipper = R.id.flipper;
        public static final int fragmentContainer = R.id.fragment_container;
        public static final int iconImage = R.id.icon_image;
        public static final int iconLayer = R.id.icon_layer;
        public static final int illustrationLayer = R.id.illustration_layer;
        public static final int image = R.id.image;
        public static final int imageFour = R.id.image_four;
        public static final int imageOne = R.id.image_one;
        public static final int imageThree = R.id.image_three;
        public static final int imageTwo = R.id.image_two;
        public static final int infoIcon = R.id.info_icon;
        public static final int infoSubtitle = R.id.info_subtitle;
        public static final int infoTitle = R.id.info_title;
        public static final int loadingButton = R.id.loading_button;
        public static final int loadingFirstButton = R.id.loading_first_button;
        public static final int loadingMessage = R.id.loading_message;
        public static final int loadingSecondButton = R.id.loading_second_button;
        public static final int loadingTitle = R.id.loading_title;
        public static final int messageText = R.id.message_text;
        public static final int optionsButton = R.id.options_button;
        public static final int optionsSecondButton = R.id.options_second_button;
        public static final int optionsTitle = R.id.options_title;
        public static final int panelButton = R.id.panel_button;
        public static final int panelSecondButton = R.id.panel_second_button;
        public static final int primaryButton = R.id.primary_button;
        public static final int progressBar = R.id.progress_bar;
        public static final int radioFive = R.id.radio_five;
        public static final int radioFour = R.id.radio_four;
        public static final int radioGroup = R.id.radio_group;
        public static final int radioOne = R.id.radio_one;
        public static final int radioSix = R.id.radio_six;
        public static final int radioThree = R.id.radio_three;
        public static final int radioTwo = R.id.radio_two;
        public static final int reasonInput = R.id.reason_input;
        public static final int secondaryButton = R.id.secondary_button;
        public static final int subtitleText = R.id.subtitle_text;
        public static final int textFour = R.id.text_four;
        public static final int textOne = R.id.text_one;
        public static final int textThree = R.id.text_three;
        public static final int textTwo = R.id.text_two;
        public static final int titleText = R.id.title_text;
        public static final int toolbar = R.id.toolbar;
        public static final int topView = R.id.top_view;
        public static final int viewFlipper = R.id.view_flipper;
    }

    /**
     * Unlike the other nested classes, this one has a lower-case name, and its single field keeps
     * the R style name.
     */
    public static final class style {
        public static final int SpotifyDialogTheme = R.style.SpotifyDialogTheme;
    }
}
