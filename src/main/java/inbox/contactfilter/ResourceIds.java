package inbox.contactfilter;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ResourceIds {
    public static final class Id {
        public static final int badgeId = R.id.badge_id;
        public static final int bottomAvatarId = R.id.bottom_avatar_id;
        public static final int iconId = R.id.icon_id;
        public static final int leftAvatarId = R.id.left_avatar_id;
        public static final int photoId = R.id.photo_id;
        public static final int primaryButtonId = R.id.primary_button_id;
        public static final int rightAvatarId = R.id.right_avatar_id;
        public static final int secondaryButtonId = R.id.secondary_button_id;
        public static final int subtitleId = R.id.subtitle_id;
        public static final int titleId = R.id.title_id;
    }

    public static final class Layout {
        public static final int profileCard = R.layout.contactfilter_profile_card;
    }
}
