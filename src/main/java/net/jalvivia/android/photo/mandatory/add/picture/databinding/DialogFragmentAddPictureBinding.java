package net.jalvivia.android.photo.mandatory.add.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the pc_dialog_fragment_add_picture_mandatory layout.
 */
public final class DialogFragmentAddPictureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button addPictureButton;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final ImageButton closeButton;

    private DialogFragmentAddPictureBinding(@NonNull LinearLayout rootView, @NonNull Button addPictureButton, @NonNull Button skipButton, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.addPictureButton = addPictureButton;
        this.skipButton = skipButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAddPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pc_dialog_fragment_add_picture_mandatory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAddPictureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_picture_button;
            Button addPictureButton = ViewBindings.findChildViewById(rootView, id);
            if (addPictureButton == null) {
                break missingId;
            }
            id = R.id.skip_button;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new DialogFragmentAddPictureBinding((LinearLayout) rootView, addPictureButton, skipButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
