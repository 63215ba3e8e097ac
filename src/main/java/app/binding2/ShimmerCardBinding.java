/*
 * Binds the SHIMMER_CARD layout, a MaterialCardView root holding two ShimmerLoadingView
 * placeholders, a spacer and a ConstraintLayout container. Both inflate methods inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind resolves four
 * children by id and returns a complete binding or throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.jalvivia.android.utils.ui.ShimmerLoadingView;

import resources.ResourceIds.Id;
import resources.ResourceIds.Layout2;

public final class ShimmerCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Filled from the view with Id.INFO_CONTAINER, the same id that PlayerCardBinding uses for its
     * infoContainer field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ShimmerLoadingView shimmerFirst;

    @NonNull
    public final ShimmerLoadingView shimmerSecond;

    public ShimmerCardBinding(@NonNull MaterialCardView rootView, @NonNull ShimmerLoadingView shimmerFirst,
            @NonNull ConstraintLayout container, @NonNull Space spacer,
            @NonNull ShimmerLoadingView shimmerSecond) {
        this.rootView = rootView;
        this.shimmerFirst = shimmerFirst;
        this.container = container;
        this.spacer = spacer;
        this.shimmerSecond = shimmerSecond;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layout2.SHIMMER_CARD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerCardBinding bind(@NonNull View rootView) {
        int id;
        // The shimmer views are looked up under Id.ARTIST_TEXT and Id.SUBTITLE_TEXT, ids that
        // PlayerCardBinding binds to TextViews, so the view type found under each id depends on
        // which layout the root was inflated from.
        missingId: {
            id = Id.ARTIST_TEXT;
            ShimmerLoadingView shimmerFirst = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFirst == null) {
                break missingId;
            }

            id = Id.INFO_CONTAINER;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = Id.SPACER;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = Id.SUBTITLE_TEXT;
            ShimmerLoadingView shimmerSecond = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSecond == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root must be a
            // MaterialCardView, or the cast throws ClassCastException.
            return new ShimmerCardBinding((MaterialCardView) rootView, shimmerFirst, container, spacer,
                    shimmerSecond);
        }
        // id holds the lookup that broke out, for example Id.SPACER when the first shimmer and the
        // container were found but the spacer was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
