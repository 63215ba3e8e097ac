/*
 * Binds the lottie_dialog layout through four required lookups under a ConstraintLayout root. The
 * views are the action Button, the title TextView, the LottieAnimationView and the message
 * TextView, checked in that order by nested null tests. inflate produces the tree and delegates to
 * bind. A binding is built only when all four are present; otherwise the id of the first absent
 * view goes into a NullPointerException message.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class LottieDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView messageText;

    public LottieDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
                                @NonNull TextView titleText, @NonNull LottieAnimationView animation,
                                @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.animation = animation;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. The manual addView below makes attaching optional and needs parent
        // non-null.
        final View root = inflater.inflate(AppIds.layout.lottie_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieDialogBinding bind(@NonNull View rootView) {
        int id = AppIds.RemoteConfig.dialog_action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);

        if (actionButton != null) {
            id = AppIds.RemoteConfig.dialog_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);

            if (titleText != null) {

                id = AppIds.RemoteConfig.dialog_animation;
                LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);

                if (animation != null) {

                    // Each step overwrites id before searching. If the first three views exist and
                    // the message does not, id is dialog_message at the throw.
                    id = AppIds.RemoteConfig.dialog_message;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);

                    if (messageText != null) {
                        // The root is cast only here, after every child lookup succeeded. A
                        // non-ConstraintLayout root therefore surfaces as ClassCastException only
                        // once all four views were found.
                        return new LottieDialogBinding((ConstraintLayout) rootView, actionButton, titleText, animation,
                                messageText);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
