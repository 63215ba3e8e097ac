package net.jalvivia.android.me.breaker.view;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class BreakerViewIds {
    public static final class LayoutIds {
        public static final int breaker_view = R.layout.breaker_view;
    }

    public static final class Styleable {
        public static final int[] MeBreakerView = R.styleable.MeBreakerView;
        public static final int ctaText = R.styleable.MeBreakerView_ctaText;
        public static final int description = R.styleable.MeBreakerView_description;
        public static final int icon = R.styleable.MeBreakerView_icon;
        public static final int iconTint = R.styleable.MeBreakerView_iconTint;
        public static final int title = R.styleable.MeBreakerView_title;
    }

    public static final class ViewIds {
        public static final int action_button = R.id.action_button;
        public static final int image_view = R.id.image_view;
        public static final int progress_bar = R.id.progress_bar;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int title_text = R.id.title_text;
    }
}
