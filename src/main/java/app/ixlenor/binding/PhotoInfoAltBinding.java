/*
 * Maps the views of R.layout.photo_info_alt, a title, an image, a text and a floating action
 * button, to final fields. Both inflate overloads create the layout and pass its root to bind.
 * IxleNorFooterBinding also calls bind on its photoInfo container. bind looks up the four ids in a
 * fixed order and builds the object once all are present, otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.ixlenor.R;

/**
 * Same fields as PhotoInfoBinding, bound to R.layout.photo_info_alt. IxleNorFooterBinding
 * nests this class.
 */
public final class PhotoInfoAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final ImageView infoImage;

    @NonNull
    public final TextView infoText;

    /**
     * Here arrayFab is a plain FloatingActionButton. In ExtendedFabListBinding the same id refers
     * to an ExtendedFloatingActionButton field.
     */
    @NonNull
    public final FloatingActionButton arrayFab;

    public PhotoInfoAltBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoTitle,
            @NonNull ImageView infoImage, @NonNull TextView infoText,
            @NonNull FloatingActionButton arrayFab) {
        this.rootView = rootView;
        this.infoTitle = infoTitle;
        this.infoImage = infoImage;
        this.infoText = infoText;
        this.arrayFab = arrayFab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoInfoAltBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.infoTitle;
            // Each typed lookup casts on assignment, so a view with this id but another class
            // throws ClassCastException rather than counting as missing.
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.infoImage;
            // The order is infoTitle, infoImage, infoText, arrayFab. For example, if infoImage and
            // arrayFab are both absent, the break here leaves id as R.id.infoImage.
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.arrayFab;
            // This is the last check. When only arrayFab is absent, the three earlier views are
            // found and the message names arrayFab.
            FloatingActionButton arrayFab = ViewBindings.findChildViewById(rootView, id);
            if (arrayFab == null) {
                break missingId;
            }

            // When called from IxleNorFooterBinding, the photoInfo container must be a
            // ConstraintLayout or this cast throws.
            return new PhotoInfoAltBinding((ConstraintLayout) rootView, infoTitle, infoImage,
                    infoText, arrayFab);
        }
        // Only reachable by a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoInfoAltBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoInfoAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. Attaching by hand
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.photo_info_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
