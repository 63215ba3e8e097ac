package eventdetail;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ResourceIds {
    public static final class Ids {
        public static final int avatarImage = R.id.avatar_image;
        public static final int banner = R.id.banner;
        public static final int bottomItem = R.id.bottom_item;
        public static final int bottomText = R.id.bottom_text;
        public static final int captionText = R.id.caption_text;
        public static final int carousel = R.id.carousel;
        public static final int chip = R.id.chip;
        public static final int chipSection = R.id.chip_section;
        public static final int discoverSection = R.id.discover_section;
        public static final int divider = R.id.divider;
        public static final int errorPage = R.id.error_page;
        public static final int errorSection = R.id.error_section;
        public static final int errorToolbar = R.id.error_toolbar;
        public static final int firstItem = R.id.first_item;
        public static final int flipper = R.id.flipper;
        public static final int footerText = R.id.footer_text;
        public static final int horizontalList = R.id.horizontal_list;
        public static final int labelText = R.id.label_text;
        public static final int overlay = R.id.overlay;
        public static final int photoImage = R.id.photo_image;
        public static final int primaryButton = R.id.primary_button;
        public static final int secondItem = R.id.second_item;
        public static final int secondaryButton = R.id.secondary_button;
        public static final int secondaryImage = R.id.secondary_image;
        public static final int spacer = R.id.spacer;
        public static final int subtitleText = R.id.subtitle_text;
        public static final int tertiaryImage = R.id.tertiary_image;
        public static final int titleText = R.id.title_text;
        public static final int toolbar = R.id.toolbar;
        public static final int topItem = R.id.top_item;
        public static final int topText = R.id.top_text;
        public static final int valueText = R.id.value_text;
    }

    public static final class Layouts {
        public static final int chipScroll = R.layout.chip_scroll;
        public static final int discoverFlipper = R.layout.discover_flipper;
        public static final int discoverResults = R.layout.discover_results;
        public static final int errorPage = R.layout.error_page;
    }
}
