package eventlist;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppIds {
    public static final class id {
        public static final int avatar = R.id.avatar;
        public static final int badge = R.id.badge;
        public static final int bio = R.id.bio;
        public static final int caption = R.id.caption;
        public static final int card = R.id.card;
        public static final int centeredToolbar = R.id.centered_toolbar;
        public static final int chip = R.id.chip;
        public static final int details = R.id.details;
        public static final int emptyText = R.id.empty_text;
        public static final int errorContainer = R.id.error_container;
        public static final int errorPage = R.id.error_page;
        public static final int firstSection = R.id.first_section;
        public static final int fourthSection = R.id.fourth_section;
        public static final int header = R.id.header;
        public static final int headerToolbar = R.id.header_toolbar;
        public static final int image = R.id.image;
        public static final int itemDescription = R.id.item_description;
        public static final int itemIcon = R.id.item_icon;
        public static final int itemTitle = R.id.item_title;
        public static final int list = R.id.list;
        public static final int listFlipper = R.id.list_flipper;
        public static final int message = R.id.message;
        public static final int recentList = R.id.recent_list;
        public static final int refreshListContent = R.id.refresh_list_content;
        public static final int screenFlipper = R.id.screen_flipper;
        public static final int secondList = R.id.second_list;
        public static final int secondSection = R.id.second_section;
        public static final int status = R.id.status;
        public static final int subtitle = R.id.subtitle;
        public static final int tagline = R.id.tagline;
        public static final int thirdList = R.id.third_list;
        public static final int thirdSection = R.id.third_section;
        public static final int title = R.id.title;
        public static final int titledHeader = R.id.titled_header;
        public static final int toolbar = R.id.toolbar;
        public static final int value = R.id.value;
    }

    public static final class layout {
        public static final int chip_card = R.layout.chip_card;
        public static final int constraint_toolbar = R.layout.constraint_toolbar;
        public static final int error_page = R.layout.error_page;
        public static final int flipper_screen = R.layout.eventlist_flipper_screen;
        public static final int profile_card = R.layout.eventlist_profile_card;
        public static final int refresh_list = R.layout.refresh_list;
        public static final int summary_card = R.layout.summary_card;
        public static final int titled_item = R.layout.titled_item;
    }
}
