/*
 * Binds the lottie_card layout. inflate builds the tree and passes the root to bind. bind requires
 * a title TextView, casts the root to ConstraintLayout, then requires a LottieAnimationView. The
 * root object is stored twice, as rootView and as contentLayout. The first required child that is
 * absent ends binding with a NullPointerException naming its resource.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class LottieCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView animation;

    public LottieCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.animation = animation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(AppIds.layout.lottie_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View rootView) {
        int id = AppIds.RemoteConfig.lottie_card_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);

        if (titleText != null) {

            // This cast only happens after the title was found. A root that is not a
            // ConstraintLayout and also lacks the title therefore fails with the missing-view
            // message instead of ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Overwriting id keeps the error accurate: with the title present and the animation
            // absent, id is lottie_card_animation when the throw runs.
            id = AppIds.RemoteConfig.lottie_card_animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);

            if (animation != null) {
                return new LottieCardBinding((ConstraintLayout) rootView, titleText, contentLayout,
                        animation);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
