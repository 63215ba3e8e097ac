package net.jalvivia.android.interactions.bubble.view;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class id {
        public static final int animation = R.id.animation;
        public static final int barrier = R.id.barrier;
        public static final int container = R.id.container;
        public static final int content_subtitle = R.id.content_subtitle;
        public static final int content_text = R.id.content_text;
        public static final int content_title = R.id.content_title;
        public static final int divider = R.id.divider;
        public static final int giphy_message = R.id.giphy_message;
        public static final int group = R.id.group;
        public static final int group2 = R.id.group2;
        public static final int group3 = R.id.group3;
        public static final int icon = R.id.icon;
        public static final int image = R.id.image;
        public static final int invite_subtitle = R.id.invite_subtitle;
        public static final int invite_title = R.id.invite_title;
        public static final int label = R.id.label;
        public static final int photo = R.id.photo;
        public static final int spotify_track = R.id.spotify_track;
        public static final int time = R.id.time;
    }

    public static final class layout {
        public static final int content_bubble = R.layout.content_bubble;
        public static final int invite_bubble = R.layout.invite_bubble;
    }
}
