/*
 * Binds a layout whose top view is a ViewFlipper holding an image button. bind looks up the button
 * by id and reuses the given root view, so flipper, contentFlipper and getRoot all yield one and
 * the same ViewFlipper. inflate creates the flipper layout, optionally adds it to a parent, then
 * binds it.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipperBinding implements ViewBinding {
    @NonNull
    public final ImageButton button;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final ViewFlipper contentFlipper;

    /**
     * bind passes the same ViewFlipper for both flipper arguments.
     */
    public FlipperBinding(@NonNull ViewFlipper viewFlipper, @NonNull ImageButton imageButton, @NonNull ViewFlipper contentFlipper) {
        this.flipper = viewFlipper;
        this.button = imageButton;
        this.contentFlipper = contentFlipper;
    }

    @NonNull
    public static FlipperBinding bind(@NonNull View view) {
        int id = R.id.flipperButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            // The root is cast rather than looked up by id, so a root that is not a ViewFlipper
            // fails with ClassCastException once the button has been found.
            ViewFlipper viewFlipper = (ViewFlipper) view;
            return new FlipperBinding(viewFlipper, imageButton, viewFlipper);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false here so the view is added at most once, by the addView below.
        View root = layoutInflater.inflate(R.layout.flipper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ViewFlipper getFlipper() {
        return this.flipper;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.flipper;
    }
}
