package app.resources;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class LayoutId {
        public static final int dealBreakerDefined = R.layout.deal_breaker_defined;
        public static final int item_audio_record_choice = R.layout.item_audio_record_choice;
        public static final int priraVan = R.layout.prira_van;
        public static final int undefined = R.layout.undefined;
    }

    public static final class drawable {
        public static final int ic_audio_record_choice = R.drawable.ic_audio_record_choice;
    }

    public static final class string {
        public static final int ans_age = R.string.ans_age;
        public static final int ans_base = R.string.ans_base;
    }

    public static final class style {
        public static final int audio_record_choices_dialog_theme = R.style.audio_record_choices_dialog_theme;
    }
}
