/*
 * Binds a flipper layout whose ConstraintLayout root holds a close button, an action button, a
 * ViewFlipper and two included sections. bind finds each child by id in order and hands the two
 * section views to ScrollContentBinding.bind and DetailsScrollBinding.bind, so the result carries
 * nested bindings instead of raw views. A missing view, here or inside a nested bind, ends in a
 * NullPointerException naming the missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FlipperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ScrollContentBinding contentSection;

    @NonNull
    public final DetailsScrollBinding detailsSection;

    @NonNull
    public final ViewFlipper flipper;

    public FlipperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
            @NonNull Button actionButton, @NonNull ScrollContentBinding contentSection,
            @NonNull DetailsScrollBinding detailsSection, @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.contentSection = contentSection;
        this.detailsSection = detailsSection;
        this.flipper = flipper;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlipperBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        // id tracks the top-level lookup in progress; ids missing inside a section are reported by
        // that section's own bind.
        missingId: {
            id = R.id.flipper_close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.flipper_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.content_section;
            // Looked up as a plain View because its concrete type is checked only by the nested
            // bind, which casts it to NestedScrollView.
            View contentSection = ViewBindings.findChildViewById(rootView, id);
            if (contentSection == null) {
                break missingId;
            }
            // If the section exists but lacks one of its own children, ScrollContentBinding.bind
            // throws naming that inner id, and the lookups below never run.
            ScrollContentBinding binding_contentSection = ScrollContentBinding.bind(contentSection);

            id = R.id.details_section;
            View detailsSection = ViewBindings.findChildViewById(rootView, id);
            if (detailsSection == null) {
                break missingId;
            }
            DetailsScrollBinding binding_detailsSection = DetailsScrollBinding.bind(detailsSection);

            // Looked up last, so a broken section is reported before a missing flipper.
            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            return new FlipperBinding((ConstraintLayout) rootView, closeButton, actionButton,
                    binding_contentSection, binding_detailsSection, flipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the flipper root, not parent; parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
