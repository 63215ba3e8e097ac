package net.jalvivia.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the facebook_photo_item layout.
 */
public final class FacebookPhotoItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView facebookPhotoView;

    private FacebookPhotoItemBinding(@NonNull ViewGroup rootView, @NonNull ImageView facebookPhotoView) {
        this.rootView = rootView;
        this.facebookPhotoView = facebookPhotoView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static FacebookPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.facebook_photo_item, parent);
        return bind(parent);
    }

    @NonNull
    public static FacebookPhotoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.facebook_photo_view;
            ImageView facebookPhotoView = ViewBindings.findChildViewById(rootView, id);
            if (facebookPhotoView == null) {
                break missingId;
            }
            return new FacebookPhotoItemBinding((ViewGroup) rootView, facebookPhotoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
