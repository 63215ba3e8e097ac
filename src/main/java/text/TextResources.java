package text;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class TextResources {
    public static final class LayoutIds {
        public static final int layoutE = R.layout.text_layout_e;
    }

    public static final class StringIds {
        public static final int stringIdJ0 = R.string.string_id_j0;
    }

    public static final class ViewIds {
        public static final int viewIdU3 = R.id.view_id_u3;
    }
}
