/*
 * Binds the profile_picture layout, a ConstraintLayout root with a title text view and a
 * ProfilePicture view. Both inflate overloads build the layout and pass it to bind, which finds
 * the title and then the picture and throws with the first missing id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.design.ProfilePicture;

public final class ProfilePictureBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final TextView title;

    /**
     * Must be a ProfilePicture, while ImageOverlayBinding types a view under the same picture id
     * as an ImageView.
     */
    @NonNull public final ProfilePicture picture;

    public ProfilePictureBinding(
            @NonNull ConstraintLayout root, @NonNull TextView title, @NonNull ProfilePicture picture) {
        this.root = root;
        this.title = title;
        this.picture = picture;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static ProfilePictureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_picture, parent, false);
        if (attachToParent) {
            // A true flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePictureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The title is checked first, so with both children missing the message names
            // pictureTitle.
            id = R.id.pictureTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.picture;
            ProfilePicture picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            // The cast follows both lookups, and another root type throws a ClassCastException.
            return new ProfilePictureBinding((ConstraintLayout) rootView, title, picture);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
