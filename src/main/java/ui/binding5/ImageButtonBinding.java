/*
 * Wraps a ConstraintLayout-rooted layout that holds one ImageButton under R2.ViewId.image_button.
 * inflate creates it from R2.LayoutId.image_button, and bind locates the button and fails if it is
 * absent.
 */
package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import itemui.R2;

public final class ImageButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageButton imageButton;

    public ImageButtonBinding(
        @NonNull
        ConstraintLayout constraintLayout,
        @NonNull
        ImageButton imageButton
    ) {
        this.constraintLayout = constraintLayout;
        this.imageButton = imageButton;
    }

    @NonNull
    public static ImageButtonBinding bind(
        @NonNull
        View view
    ) {
        // Only views below the root are searched; a view with this id that is not an ImageButton
        // fails the cast with ClassCastException.
        ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R2.ViewId.image_button);
        if(imageButton == null) {
            // The message appends the id's resource name, so the failure shows which layout entry
            // is missing rather than a bare number.
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(R2.ViewId.image_button)).toString());
        } else {
            // This cast succeeds only if the root is a ConstraintLayout.
            return new ImageButtonBinding((ConstraintLayout)view, imageButton);
        }
    }

    @NonNull
    public static ImageButtonBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // No parent is given, so the view is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached so layout params come from the parent; it is added only when
        // attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R2.LayoutId.image_button, parent, false);
        if(attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return constraintLayout;
    }
}
