package app.choosephoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the choose_photo_item layout.
 */
public final class ItemChoosePhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final TextView moderationLabel;
    @NonNull
    public final TextView mainLabel;

    private ItemChoosePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView photo, @NonNull TextView moderationLabel, @NonNull TextView mainLabel) {
        this.rootView = rootView;
        this.photo = photo;
        this.moderationLabel = moderationLabel;
        this.mainLabel = mainLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoosePhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.moderation_label;
            TextView moderationLabel = ViewBindings.findChildViewById(rootView, id);
            if (moderationLabel == null) {
                break missingId;
            }
            id = R.id.main_label;
            TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
            if (mainLabel == null) {
                break missingId;
            }
            return new ItemChoosePhotoBinding((FrameLayout) rootView, photo, moderationLabel, mainLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
