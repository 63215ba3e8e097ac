package app.resources;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ResourceIndex {
    public static final class Id {
        public static final int firstText = R.id.first_text;
        public static final int footerText = R.id.footer_text;
        public static final int secondText = R.id.second_text;
    }

    public static final class Layout {
        public static final int textList = R.layout.text_list;
    }
}
