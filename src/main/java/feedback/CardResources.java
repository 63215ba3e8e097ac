package feedback;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class CardResources {
    public static final class CardIds {
        public static final int A2 = R.id.chat_button;
        public static final int B2 = R.id.like_button;
        public static final int C2 = R.id.share_button;
        public static final int o1 = R.id.content_layout;
        public static final int x2 = R.id.title_text;
        public static final int y2 = R.id.image_view;
        public static final int z2 = R.id.badge_image;
    }

    public static final class CardLayouts {
        public static final int Z = R.layout.feedback_card_item;
    }
}
