/*
 * Binds a details_scroll layout, whose root is a NestedScrollView, to typed references for four
 * LinearLayout panels, a title, an icon and a subtitle. Both inflate methods inflate that layout
 * and pass its root to bind. bind looks up each child by id in a fixed order, then either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 * FlipperBinding also calls bind on the view it finds under its details_section id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DetailsScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final LinearLayout fourthPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views as given with no checks; only bind verifies that each one exists.
     */
    public DetailsScrollBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
            @NonNull LinearLayout thirdPanel, @NonNull LinearLayout fourthPanel,
            @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must contain all seven ids. Its own type is checked only by the cast at the end, so
     * a root of the wrong type throws ClassCastException after every lookup has succeeded.
     */
    @NonNull
    public static DetailsScrollBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        // id is assigned before each lookup so that after a break it still names the absent view.
        // For example, with the first two panels present and third_panel missing, the message
        // names third_panel and the later lookups never run.
        missingId: {
            id = R.id.first_panel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.second_panel;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.third_panel;
            LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = R.id.fourth_panel;
            LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
            if (fourthPanel == null) {
                break missingId;
            }

            id = R.id.details_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.details_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // subtitle_text is an id that ItemCardBinding and ListItemBinding also look up.
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new DetailsScrollBinding((NestedScrollView) rootView, firstPanel, secondPanel,
                    thirdPanel, fourthPanel, titleText, iconImage, subtitleText);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailsScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent, and bind
        // needs that root. The parent only supplies layout parameters, and the root is added to it
        // below when attachToParent is set.
        View root = inflater.inflate(R.layout.details_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
