/*
 * Binds the constraint_layout layout: a title, an inner content layout, an icon and a subtitle
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up each child by ID and builds the holder only when every one is present, otherwise it throws
 * naming the first one missing.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ConstraintLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public ConstraintLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View view) {
        // i records the ID being searched, so it still names the failed view at the throw. If
        // icon_image is missing, for example, i equals R.id.icon_image there.
        int i = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = R.id.content_layout;
            // This is a second ConstraintLayout below the root, distinct from rootLayout, which is
            // the view passed in.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (contentLayout != null) {
                i = R.id.icon_image;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, i);
                if (iconImage != null) {
                    i = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleText != null) {
                        // The passed view becomes rootLayout by cast, so a root of another type
                        // throws ClassCastException.
                        return new ConstraintLayoutBinding((ConstraintLayout) view, titleText, contentLayout, iconImage, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens separately below and needs
        // the parent to be non-null when requested.
        View root = layoutInflater.inflate(R.layout.constraint_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
