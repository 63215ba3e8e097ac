/*
 * Binds a layout made of a header, a title, a view flipper and a frame container. inflate attaches
 * the layout's content to a required parent and binds that parent as root. Unlike the plain
 * lookups, the header is found as a view and then handed to ImagePairBinding.bind, so it is
 * exposed as a nested binding rather than a single view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipperBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A nested binding built over the view with id header_view rather than that view itself.
     */
    @NonNull
    public final ImagePairBinding headerBinding;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final FrameLayout containerLayout;

    public FlipperBinding(
        @NonNull View rootView,
        @NonNull ImagePairBinding headerBinding,
        @NonNull TextView titleView,
        @NonNull ViewFlipper flipper,
        @NonNull FrameLayout containerLayout
    ) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.flipper = flipper;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The parent is both the attach target and the search root for bind, so the binding's
        // rootView is the parent itself.
        inflater.inflate(R.layout.flipper, parent);
        return bind(parent);
    }

    @NonNull
    public static FlipperBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs only after the null check, so ImagePairBinding.bind always gets a real view;
            // anything it throws leaves this method directly instead of going through the
            // missing-id message below.
            ImagePairBinding headerBinding = ImagePairBinding.bind(headerView);

            id = R.id.flipper_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.content_flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.container_layout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            return new FlipperBinding(rootView, headerBinding, titleView, flipper, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
