/*
 * Binds the lottie_fab layout. bind requires, in order, a title TextView, a LottieAnimationView, a
 * FloatingActionButton and a message TextView beneath the root. It casts the root to
 * ConstraintLayout only when all four were found. inflate builds the tree and routes its root
 * through bind. The constructor takes fab before messageText, unlike the field order, so arguments
 * must follow the parameter list.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class LottieFabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FloatingActionButton fab;

    public LottieFabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull LottieAnimationView animation,
            @NonNull FloatingActionButton fab, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.animation = animation;
        this.fab = fab;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(AppIds.layout.lottie_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieFabBinding bind(@NonNull View rootView) {
        int id = AppIds.RemoteConfig.fab_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);

        if (titleText != null) {

            id = AppIds.RemoteConfig.fab_animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);

            if (animation != null) {

                id = AppIds.RemoteConfig.fab_button;
                // findChildViewById is generic, so the FloatingActionButton cast happens at this
                // assignment. A view with this id but another type throws ClassCastException
                // rather than yielding null.
                FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);

                if (fab != null) {
                    // id is updated before each lookup so the thrown message names the first
                    // missing view. With title, animation and fab present but no message view, id
                    // equals fab_message at the throw.
                    id = AppIds.RemoteConfig.fab_message;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);

                    if (messageText != null) {
                        return new LottieFabBinding((ConstraintLayout) rootView, titleText, animation, fab,
                                messageText);
                    }
                }
            }
        }
        // getResourceName turns the stored int into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
