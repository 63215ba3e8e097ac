/*
 * Looks up the image and GiphyView children inside the FrameLayout root of the giphy_detail layout
 * and keeps them in final fields. bind checks each required child in order and throws an exception
 * naming the first one that is missing, while inflate builds the layout and then calls bind.
 */
package app.giphy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inboxplugin.giphy.R;
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyView;

public final class GiphyDetailBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final GiphyView giphyView;

    @NonNull
    public final FrameLayout rootLayout;

    public GiphyDetailBinding(@NonNull final FrameLayout rootLayout, @NonNull final AppCompatImageView image,
                              @NonNull final GiphyView giphyView) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.giphyView = giphyView;
    }

    @NonNull
    public static GiphyDetailBinding bind(@NonNull final View view) {
        // id always holds the ID currently being checked, so the error message after the block
        // names whichever view was not found.
        int id;
        missingId:
        {
            id = R.id.detail_image;

            // findChildViewById searches the views beneath the given view and returns null when
            // nothing matches.
            final AppCompatImageView image = ViewBindings.findChildViewById(view, id);

            if (image != null) {
                id = R.id.giphy_view;

                final GiphyView giphyView = ViewBindings.findChildViewById(view, id);

                // If giphyView is null, control leaves the block with id still set to giphy_view,
                // so it reaches the same throw as the explicit break.
                if (giphyView != null) {
                    // The root cast throws ClassCastException when the view is not a FrameLayout.
                    return new GiphyDetailBinding((FrameLayout) view, image, giphyView);
                }
            } else {
                break missingId;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GiphyDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiphyDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                             final boolean attachToParent) {
        // The layout is inflated without attaching; when attachToParent is true, a null parent
        // makes addView throw.
        final View view = inflater.inflate(R.layout.giphy_detail, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
