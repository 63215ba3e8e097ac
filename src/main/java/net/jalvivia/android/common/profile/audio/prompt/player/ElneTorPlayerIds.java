package net.jalvivia.android.common.profile.audio.prompt.player;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ElneTorPlayerIds {
    public static final class LayoutIds {
        public static final int elneTorPlayerLoaded = R.layout.elne_tor_player_loaded;
        public static final int elneTorPlayerLoading = R.layout.elne_tor_player_loading;
        public static final int elneTorPlayerView = R.layout.elne_tor_player_view;
    }

    public static final class ViewIds {
        public static final int button = R.id.button;
        public static final int chronometer = R.id.chronometer;
        public static final int contentLayout = R.id.content_layout;
        public static final int coverImage = R.id.cover_image;
        public static final int iconImage = R.id.icon_image;
        public static final int loadingLayout = R.id.loading_layout;
        public static final int lottieView = R.id.lottie_view;
        public static final int playerView = R.id.player_view;
        public static final int subtitleText = R.id.subtitle_text;
        public static final int titleText = R.id.title_text;
    }

    public static final class strings {
        public static final int inModerationStatus = R.string.in_moderation_status;
        public static final int inProcessStatus = R.string.in_process_status;
    }
}
