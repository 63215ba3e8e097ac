package net.jalvivia.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the dialog_fragment_modify_photo layout.
 */
public final class DialogFragmentModifyPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView setPhotoAsMainTextView;
    @NonNull
    public final TextView firstText;

    private DialogFragmentModifyPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView setPhotoAsMainTextView, @NonNull TextView firstText) {
        this.rootView = rootView;
        this.setPhotoAsMainTextView = setPhotoAsMainTextView;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentModifyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentModifyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_modify_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentModifyPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.set_photo_as_main_text_view;
            TextView setPhotoAsMainTextView = ViewBindings.findChildViewById(rootView, id);
            if (setPhotoAsMainTextView == null) {
                break missingId;
            }
            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            return new DialogFragmentModifyPhotoBinding((LinearLayout) rootView, setPhotoAsMainTextView, firstText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
