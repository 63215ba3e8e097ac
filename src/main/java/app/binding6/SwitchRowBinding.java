/*
 * Binds a switch row. inflate builds the view tree from R.layout.switch_row, looks up six views by
 * id in a fixed order, and builds the binding from them; if a view is missing, it throws and names
 * the first id that was not found. The constructor only stores references, so it can also be
 * called with views found elsewhere.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView titleText;

    public SwitchRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
            @NonNull SwitchCompat toggleSwitch, @NonNull TextView titleText,
            @NonNull View dividerView, @NonNull TextView subtitleText,
            @NonNull RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater take layout params from
        // parent without adding the view; attaching is done explicitly below, so the root is added
        // at most once.
        View root = inflater.inflate(R.layout.switch_row, parent, false);
        // Attaching happens before the id checks, so when a required view is missing, the root has
        // already been added to parent by the time the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaving the block early means the view with this id is missing.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. For
        // example, if title_text is absent, icon_image and toggle_switch are found first and id
        // ends as R.id.title_text.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = root.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.toggle_switch;
            SwitchCompat toggleSwitch = root.findViewById(id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = root.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = root.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = root.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.container_layout;
            RelativeLayout containerLayout = root.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new SwitchRowBinding((RelativeLayout) root, iconImage, toggleSwitch,
                    titleText, dividerView, subtitleText, containerLayout);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
