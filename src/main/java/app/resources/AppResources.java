package app.resources;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppResources {
    public static final class LayoutIds {
        public static final int content = R.layout.content;
        public static final int footer = R.layout.footer;
        public static final int panel = R.layout.panel;
    }

    public static final class StringIds {
        public static final int ageAndCitySubtitle = R.string.age_and_city_subtitle;
    }

    public static final class ViewIds {
        public static final int action_button = R.id.action_button;
        public static final int edit_text = R.id.edit_text;
        public static final int frame_layout = R.id.frame_layout;
        public static final int guideline_end = R.id.guideline_end;
        public static final int guideline_start = R.id.guideline_start;
        public static final int image_view = R.id.image_view;
    }
}
