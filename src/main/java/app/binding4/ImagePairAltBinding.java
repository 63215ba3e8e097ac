/*
 * Binds the image_pair_alt layout, a ConstraintLayout root with two ImageViews and a TextView.
 * inflate creates the root detached, optionally adds it to a parent, and hands it to bind. bind
 * finds the children by ID and returns a binding or throws naming the first missing ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

public final class ImagePairAltBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon0;

    /**
     * Same object as rootView for a binding made by bind. It is the root itself, not a child found
     * by ID.
     */
    @NonNull
    public final ConstraintLayout linearLayoutDoublePink;

    @NonNull
    public final ImageView imgIcon1;

    @NonNull
    public final TextView txtLabel;

    public ImagePairAltBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon0,
            @NonNull ConstraintLayout linearLayoutDoublePink, @NonNull ImageView imgIcon1, @NonNull TextView txtLabel) {
        this.rootView = rootView;
        this.imgIcon0 = imgIcon0;
        this.linearLayoutDoublePink = linearLayoutDoublePink;
        this.imgIcon1 = imgIcon1;
        this.txtLabel = txtLabel;
    }

    @NonNull
    public ConstraintLayout getTypedRoot() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind needs. parent must be
        // non-null when attachToParent is true.
        int layoutResId = R.layout.image_pair_alt;
        View rootView = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ImagePairAltBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icons use alt_img_icon0 and alt_img_icon1, while the label uses txt_label, the
            // same ID ImagePairBinding looks up. Lookups only search under this root, so the
            // shared ID finds this layout's TextView.
            id = R.id.alt_img_icon0;
            ImageView imgIcon0 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgIcon0 != null) {
                // The root is cast before the second lookup. A root of another type therefore
                // fails here with ClassCastException once alt_img_icon0 has been found.
                ConstraintLayout linearLayoutDoublePink = (ConstraintLayout) rootView;
                id = R.id.alt_img_icon1;
                ImageView imgIcon1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (imgIcon1 != null) {
                    id = R.id.txt_label;
                    TextView txtLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (txtLabel != null) {
                        // The root is passed twice, as rootView and as linearLayoutDoublePink.
                        return new ImagePairAltBinding(linearLayoutDoublePink, imgIcon0, linearLayoutDoublePink, imgIcon1,
                                txtLabel);
                    }
                }
                // Reached when alt_img_icon1 or txt_label is missing; id then holds whichever
                // lookup returned null.
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
