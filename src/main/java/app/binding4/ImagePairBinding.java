/*
 * Binds the image_pair layout, a ConstraintLayout root with two ImageViews and a TextView. inflate
 * builds the root without attaching it, adds it to a parent when asked, and passes it to bind.
 * bind resolves the three children by ID and returns a full binding or throws naming the first
 * absent one.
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

public final class ImagePairBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon0;

    /**
     * Same object as rootView for a binding made by bind. It comes from casting the root, not from
     * an ID lookup.
     */
    @NonNull
    public final ConstraintLayout linearLayoutQItems;

    @NonNull
    public final ImageView imgIcon1;

    @NonNull
    public final TextView txtLabel;

    public ImagePairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon0,
            @NonNull ConstraintLayout linearLayoutQItems, @NonNull ImageView imgIcon1, @NonNull TextView txtLabel) {
        this.rootView = rootView;
        this.imgIcon0 = imgIcon0;
        this.linearLayoutQItems = linearLayoutQItems;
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
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root, not the parent. parent must be
        // non-null when attachToParent is true.
        int layoutResId = R.layout.image_pair;
        View rootView = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order is img_icon0, img_icon1, txt_label. If img_icon1 and txt_label are both
            // missing, the message names img_icon1.
            id = R.id.img_icon0;
            ImageView imgIcon0 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgIcon0 != null) {
                // The root is cast after img_icon0 is found. A root that is not a ConstraintLayout
                // throws ClassCastException here.
                ConstraintLayout linearLayoutQItems = (ConstraintLayout) rootView;
                id = R.id.img_icon1;
                ImageView imgIcon1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (imgIcon1 != null) {
                    id = R.id.txt_label;
                    TextView txtLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (txtLabel != null) {
                        // The root is passed twice, as rootView and as linearLayoutQItems.
                        return new ImagePairBinding(linearLayoutQItems, imgIcon0, linearLayoutQItems, imgIcon1,
                                txtLabel);
                    }
                }
                // Reached when img_icon1 or txt_label is missing, with id holding the lookup that
                // returned null.
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
