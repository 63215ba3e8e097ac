/*
 * Holds typed references to the views of the boost_item layout, which is a card root with a
 * checkbox, an image, a progress bar, a frame and two text views. inflate builds the layout from a
 * LayoutInflater and hands the root to bind. bind looks up each child by id and either returns a
 * filled binding or throws with the name of the first id it could not find. The card is the root
 * view itself, so rootView, cardView and getCardView all refer to one object.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final MaterialCardView rootView;

    /**
     * Holds the same reference as rootView, because bind passes the root for both parameters.
     */
    @androidx.annotation.NonNull
    public final MaterialCardView cardView;
    @androidx.annotation.NonNull
    public final CheckBox checkBox;
    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final TextView primaryText;
    @androidx.annotation.NonNull
    public final TextView secondaryText;
    
    public BoostItemBinding(@androidx.annotation.NonNull MaterialCardView rootView, @androidx.annotation.NonNull MaterialCardView cardView, @androidx.annotation.NonNull CheckBox checkBox, @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull ProgressBar progressBar, @androidx.annotation.NonNull FrameLayout frameLayout, @androidx.annotation.NonNull TextView primaryText, @androidx.annotation.NonNull TextView secondaryText) {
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
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView, not the cardView field; the two are the same object when the binding comes
     * from bind.
     */
    @androidx.annotation.NonNull
    public MaterialCardView getCardView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BoostItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Builds an item that is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BoostItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false, so it only supplies layout params and the
        // call returns the item root rather than the parent. Attaching is then done explicitly
        // with addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(net.jalvivia.android.me.settings.boost.R.layout.boost_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BoostItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Labeled block: any failed lookup breaks out to the error path after the block and skips
        // the return.
        missingId: {
            // Throws ClassCastException if the root is not a MaterialCardView.
            MaterialCardView view = ((MaterialCardView) rootView);

            // The lookups run in a fixed order and the first null stops the search. If both the
            // checkbox and the frame are absent, only the checkbox id is reported.
            id = net.jalvivia.android.me.settings.boost.R.id.boost_checkbox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_frame;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_primary_text;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = net.jalvivia.android.me.settings.boost.R.id.boost_secondary_text;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // Reached only when all six children were found.
            return new BoostItemBinding((MaterialCardView) rootView, view, checkBox, imageView, progressBar, frameLayout, primaryText, secondaryText);
        }
        // Turns the numeric id into its resource name, of the form package:id/entry, so the
        // message names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
