/*
 * Binds R.layout.profile_capture_header, whose one required child is the container with id
 * photoInfo. That container's views are wrapped in a nested PhotoInfoBinding. Each inflate
 * overload hands the inflated root to bind, which finds the container, binds its contents and
 * builds this object. Any missing view ends in a NullPointerException naming its id.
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

public final class IxleNorHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Created by PhotoInfoBinding.bind on the photoInfo container, giving typed access to the
     * views inside it.
     */
    @NonNull
    public final PhotoInfoBinding photoInfo;

    public IxleNorHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoInfoBinding photoInfo) {
        this.rootView = rootView;
        this.photoInfo = photoInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxleNorHeaderBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.photoInfo;
            // The lookup returns a plain View, because the typed access comes from the nested
            // binding.
            View photoInfo = ViewBindings.findChildViewById(rootView, id);
            if (photoInfo == null) {
                break missingId;
            }
            // The nested bind checks its own four ids, and a failure there names the inner view
            // rather than photoInfo.
            PhotoInfoBinding binding_photoInfo = PhotoInfoBinding.bind(photoInfo);

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new IxleNorHeaderBinding((ConstraintLayout) rootView, binding_photoInfo);
        }
        // This line can only be reached after photoInfo was not found, so id is R.id.photoInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IxleNorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IxleNorHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind needs.
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.profile_capture_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
