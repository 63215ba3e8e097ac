package ui.boost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import lb.b_2;
import lb.c_2;

/**
 * Holds the views of one boost item; every field is assigned once, in the constructor.
 */
public final class BoostItemBinding implements b_2 {
    @l0.o0_2
    public final MaterialCardView rootView;

    @l0.o0_2
    public final MaterialCardView cardView;
    @l0.o0_2
    public final CheckBox checkBox;
    @l0.o0_2
    public final ImageView imageView;
    @l0.o0_2
    public final ProgressBar progressBar;
    @l0.o0_2
    public final FrameLayout frameLayout;
    @l0.o0_2
    public final TextView primaryText;
    @l0.o0_2
    public final TextView secondaryText;
    
    public BoostItemBinding(@l0.o0_2 MaterialCardView rootView, @l0.o0_2 MaterialCardView cardView, @l0.o0_2 CheckBox checkBox, @l0.o0_2 ImageView imageView, @l0.o0_2 ProgressBar progressBar, @l0.o0_2 FrameLayout frameLayout, @l0.o0_2 TextView primaryText, @l0.o0_2 TextView secondaryText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @l0.o0_2
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView, not cardView; when built through bind, both are the same object.
     */
    @l0.o0_2
    public MaterialCardView getCardView() {
        return rootView;
    }

    @l0.o0_2
    public static BoostItemBinding inflate(@l0.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    @l0.o0_2
    public static BoostItemBinding inflate(@l0.o0_2 LayoutInflater inflater, @l0.q0_2 ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent shape the layout params without adding the view; adding
        // happens below, only on request.
        View root = inflater.inflate(net.jalvivia.android.me.settings.boost.R.layout.boost_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a MaterialCardView, and NullPointerException
     * naming the first absent child ID.
     */
    @l0.o0_2
    public static BoostItemBinding bind(@l0.o0_2 View rootView) {
        int id;
        // Each step stores its ID in id before the null check, so on a break id names the child
        // that came back null.
        missingId: {
            MaterialCardView view = ((MaterialCardView) rootView);

            id = net.jalvivia.android.me.settings.boost.R.id.boost_checkbox;
            CheckBox checkBox = (CheckBox) c_2.a(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_image;
            ImageView imageView = (ImageView) c_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_progress;
            ProgressBar progressBar = (ProgressBar) c_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_frame;
            FrameLayout frameLayout = (FrameLayout) c_2.a(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_primary_text;
            TextView primaryText = (TextView) c_2.a(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_secondary_text;
            TextView secondaryText = (TextView) c_2.a(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // view is rootView itself, so rootView and cardView refer to the same card.
            return new BoostItemBinding((MaterialCardView) rootView, view, checkBox, imageView, progressBar, frameLayout, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
