package net.jalvivia.android.roboto.views;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class RobotoStyleAttrs {
    public static final int robotoSwitchStyle = R.attr.robotoSwitchStyle;
}
