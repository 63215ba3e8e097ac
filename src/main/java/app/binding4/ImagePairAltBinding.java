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
 * Same shape as ImagePairBinding, but looks up the alt_ icon ids; the root also serves as
 * linearLayoutDoublePink.
 */
public final class ImagePairAltBinding implements lb.b_2 {

    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final ImageView imgIcon0;

    @o0_2
    public final ConstraintLayout linearLayoutDoublePink;

    @o0_2
    public final ImageView imgIcon1;

    @o0_2
    public final TextView txtLabel;

    public ImagePairAltBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView imgIcon0,
            @o0_2 ConstraintLayout linearLayoutDoublePink, @o0_2 ImageView imgIcon1, @o0_2 TextView txtLabel) {
        this.rootView = rootView;
        this.imgIcon0 = imgIcon0;
        this.linearLayoutDoublePink = linearLayoutDoublePink;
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
    public static ImagePairAltBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ImagePairAltBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.image_pair_alt;
        // The parent is passed only so that layout params are resolved; the root is attached below
        // only on request.
        View rootView = inflater.inflate(layoutResId, parent, false);
        // When attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @o0_2
    public static ImagePairAltBinding bind(@o0_2 View rootView) {
        int id;
        // id always holds the last id looked up, so the exception names the first view that was
        // not found.
        missingId:
        {
            id = R.id.alt_img_icon0;
            ImageView imgIcon0 = (ImageView) lb.c_2.a(rootView, id);
            if (imgIcon0 != null) {
                // The root is cast here, after the first icon is found; a root that is not a
                // ConstraintLayout throws ClassCastException.
                ConstraintLayout linearLayoutDoublePink = (ConstraintLayout) rootView;
                id = R.id.alt_img_icon1;
                ImageView imgIcon1 = (ImageView) lb.c_2.a(rootView, id);
                if (imgIcon1 != null) {
                    // The label uses the plain txt_label id, not an alt_ id, so this layout must
                    // declare that id.
                    id = R.id.txt_label;
                    TextView txtLabel = (TextView) lb.c_2.a(rootView, id);
                    if (txtLabel != null) {
                        // The same cast root is passed both as rootView and as
                        // linearLayoutDoublePink.
                        return new ImagePairAltBinding(linearLayoutDoublePink, imgIcon0, linearLayoutDoublePink, imgIcon1,
                                txtLabel);
                    }
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id into its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
