/*
 * Holds final references to the views of a row under a FrameLayout root: title, subtitle, caption
 * and hint text, two switches, a divider and a content layout. The constructor takes eleven views
 * and keeps nine. Its argument order differs from the field order, and several arguments share a
 * type, so callers must pass views by position exactly as the signature lists them.
 */
package app.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class FrameSwitchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final SwitchCompat secondarySwitch;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final SwitchCompat primarySwitch;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    // The inner frame and the icon are passed in but not kept.
    public FrameSwitchBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText,
            @NonNull RelativeLayout contentLayout, @NonNull SwitchCompat secondarySwitch,
            @NonNull TextView hintText, @NonNull FrameLayout frameContainer,
            @NonNull TextView subtitleText, @NonNull ImageView iconImage,
            @NonNull SwitchCompat primarySwitch, @NonNull View dividerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.secondarySwitch = secondarySwitch;
        this.hintText = hintText;
        this.primarySwitch = primarySwitch;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * getRoot narrows the ViewBinding return type to FrameLayout, so callers get the root as a
     * FrameLayout without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
