package profilefull;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AudioService {
    public static final class id {
        public static final int audio_prompt_call_to_action = R.id.audio_prompt_call_to_action;
        public static final int badges_call_to_action = R.id.badges_call_to_action;
        public static final int container_profile = R.id.container_profile;
        public static final int deal_breakers_profile = R.id.deal_breakers_profile;
        public static final int error_view_profile = R.id.error_view_profile;
        public static final int flipper_profile = R.id.flipper_profile;
        public static final int scroll_profile = R.id.scroll_profile;
        public static final int toolbar_profile = R.id.toolbar_profile;
        public static final int view_anchor = R.id.view_anchor;
        public static final int view_header_call_to_action = R.id.view_header_call_to_action;
        public static final int view_photo_one_profile = R.id.view_photo_one_profile;
        public static final int view_photo_three_call_to_action = R.id.view_photo_three_call_to_action;
        public static final int view_photo_three_profile = R.id.view_photo_three_profile;
        public static final int view_photo_two_call_to_action = R.id.view_photo_two_call_to_action;
        public static final int view_reflist_about_call_to_action = R.id.view_reflist_about_call_to_action;
        public static final int view_reflist_hight_light_call_to_action = R.id.view_reflist_hight_light_call_to_action;
        public static final int view_reflist_hight_light_profile = R.id.view_reflist_hight_light_profile;
        public static final int view_thematic_announce_profile = R.id.view_thematic_announce_profile;
    }

    public static final class layout {
        public static final int profile_detail = R.layout.profilefull_profile_detail;
        public static final int profile_flipper = R.layout.profilefull_profile_flipper;
        public static final int profile_item = R.layout.profile_item;
    }
}
