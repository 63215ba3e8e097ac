package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import l0.o0_2;
import l0.q0_2;

import res.R;

/**
 * Binding whose root ConstraintLayout is also exposed as linearLayoutQItems; both fields refer to
 * the same view.
 */
public final class ImagePairBinding implements lb.b_2 {

    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final ImageView imgIcon0;

    @o0_2
    public final ConstraintLayout linearLayoutQItems;

    @o0_2
    public final ImageView imgIcon1;

    @o0_2
    public final TextView txtLabel;

    public ImagePairBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView imgIcon0,
            @o0_2 ConstraintLayout linearLayoutQItems, @o0_2 ImageView imgIcon1, @o0_2 TextView txtLabel) {
        this.rootView = rootView;
        this.imgIcon0 = imgIcon0;
        this.linearLayoutQItems = linearLayoutQItems;
        this.imgIcon1 = imgIcon1;
        this.txtLabel = txtLabel;
    }

    @o0_2
    public ConstraintLayout getTypedRoot() {
        return rootView;
    }

    @Override
    @o0_2
    public View getRoot() {
        return rootView;
    }

    @o0_2
    public static ImagePairBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ImagePairBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.image_pair;
        // The parent is passed only so that layout params are resolved; attaching happens below
        // only when requested.
        View rootView = inflater.inflate(layoutResId, parent, false);
        // When attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @o0_2
    public static ImagePairBinding bind(@o0_2 View rootView) {
        int id;
        // id always holds the id of the last lookup, so the exception names the first view that
        // was not found.
        missingId:
        {
            id = R.id.img_icon0;
            ImageView imgIcon0 = (ImageView) lb.c_2.a(rootView, id);
            if (imgIcon0 != null) {
                // The root is cast here, after the first lookup succeeds; a root that is not a
                // ConstraintLayout throws ClassCastException rather than the missing-view
                // exception.
                ConstraintLayout linearLayoutQItems = (ConstraintLayout) rootView;
                id = R.id.img_icon1;
                ImageView imgIcon1 = (ImageView) lb.c_2.a(rootView, id);
                if (imgIcon1 != null) {
                    id = R.id.txt_label;
                    TextView txtLabel = (TextView) lb.c_2.a(rootView, id);
                    if (txtLabel != null) {
                        // The same cast root is passed both as rootView and as linearLayoutQItems.
                        return new ImagePairBinding(linearLayoutQItems, imgIcon0, linearLayoutQItems, imgIcon1,
                                txtLabel);
                    }
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
