package live.lobby;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppResources {
    public static final class Id {
        public static final int body = R.id.body;
        public static final int bodyText = R.id.body_text;
        public static final int captionText = R.id.caption_text;
        public static final int closeButton = R.id.close_button;
        public static final int content = R.id.content;
        public static final int detailText = R.id.detail_text;
        public static final int firstButton = R.id.first_button;
        public static final int flipper = R.id.flipper;
        public static final int footer = R.id.footer;
        public static final int footerText = R.id.footer_text;
        public static final int header = R.id.header;
        public static final int headlineText = R.id.headline_text;
        public static final int imageView = R.id.image_view;
        public static final int labelText = R.id.label_text;
        public static final int loadingButton = R.id.loading_button;
        public static final int messageText = R.id.message_text;
        public static final int primaryButton = R.id.primary_button;
        public static final int primaryText = R.id.primary_text;
        public static final int progressBar = R.id.progress_bar;
        public static final int scrollView = R.id.scroll_view;
        public static final int secondButton = R.id.second_button;
        public static final int secondaryText = R.id.secondary_text;
        public static final int subtitleText = R.id.subtitle_text;
        public static final int titleText = R.id.title_text;
    }

    public static final class Layout {
        public static final int buttonLoading = R.layout.button_loading;
        public static final int buttons = R.layout.buttons;
        public static final int flipper = R.layout.lobby_flipper;
        public static final int imageButton = R.layout.image_button;
        public static final int progress = R.layout.progress;
    }

    public static final class style {
        public static final int dialogTheme = R.style.dialogTheme;
    }
}
