/*
 * Holds typed references to the views of the CONTROLS layout: a flipper and a previous and a next
 * button inside a ConstraintLayout root. Callers either inflate the layout through inflate, which
 * ends in bind, or call bind directly on a view tree inflated elsewhere. bind checks each required
 * child in turn and either returns a binding with every field set or throws, so a binding from
 * bind never holds a missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds.Id;
import resources.ResourceIds.Layout2;

public final class ControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton previousButton;

    /**
     * Same object as rootView, because bind fills this field by casting the root itself rather
     * than looking up a child.
     */
    @NonNull
    public final ConstraintLayout container;

    public ControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
            @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.flipper = flipper;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the next step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(Layout2.CONTROLS, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the error path names the first missing view; if the next button is absent, for example,
        // id is Id.NEXT_BUTTON when control reaches the message.
        missingId: {
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = Id.PREVIOUS_BUTTON;
            ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = Id.NEXT_BUTTON;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = Id.CONTROLS_FLIPPER;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            return new ControlsBinding((ConstraintLayout) rootView, container, previousButton, nextButton,
                    flipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
