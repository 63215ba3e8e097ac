/*
 * Binds R.layout.profile_capture_footer, whose one required child is the container with id
 * photoInfo. The views inside that container are reached through a nested PhotoInfoAltBinding.
 * Both inflate overloads pass the layout root to bind, which finds the container, binds its
 * contents and wraps both in this object. A missing container, or a missing view inside it, ends
 * in a NullPointerException naming the id.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.ixlenor.R;

/**
 * Footer counterpart of IxleNorHeaderBinding, binding the alt photo-info layout under the
 * same R.id.photoInfo.
 */
public final class IxleNorFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Built by PhotoInfoAltBinding.bind on the photoInfo container, so it holds that container's
     * title, image, text and button.
     */
    @NonNull
    public final PhotoInfoAltBinding photoInfo;

    public IxleNorFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoInfoAltBinding photoInfo) {
        this.rootView = rootView;
        this.photoInfo = photoInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxleNorFooterBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.photoInfo;
            // The container is taken as a plain View, because its contents are bound by the nested
            // class rather than by its own type.
            View photoInfo = ViewBindings.findChildViewById(rootView, id);
            if (photoInfo == null) {
                break missingId;
            }
            // If infoTitle, infoImage, infoText or arrayFab is missing inside the container, the
            // nested bind throws, and its message names that inner id.
            PhotoInfoAltBinding binding_photoInfo = PhotoInfoAltBinding.bind(photoInfo);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IxleNorFooterBinding((ConstraintLayout) rootView, binding_photoInfo);
        }
        // Only the break above leads here, so id is R.id.photoInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IxleNorFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IxleNorFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind. The later addView then
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.profile_capture_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
