/*
 * Holds final references to the views of a panel under a RelativeLayout root: two switches, an
 * icon, title and subtitle text, a divider and a container layout. The constructor takes nine
 * views and keeps eight.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchPanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * containerLayout has the same type as the root but is passed last, not first, so the two must
     * not be swapped.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    // The hint text is passed in but not kept.
    public SwitchPanelBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchCompat firstSwitch, @NonNull ImageView iconImage,
            @NonNull SwitchCompat secondSwitch, @NonNull TextView subtitleText,
            @NonNull TextView hintText, @NonNull View dividerView,
            @NonNull TextView titleText, @NonNull RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.firstSwitch = firstSwitch;
        this.iconImage = iconImage;
        this.secondSwitch = secondSwitch;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    /**
     * getRoot narrows the return type to RelativeLayout, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
