/*
 * Binds the views of the animated_input layout to typed final fields. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent if asked, and passes it to bind.
 * bind looks up each required view by id and builds the instance. The root must be a
 * ConstraintLayout, and a missing required view stops construction with an exception that names
 * that view's id.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedInputBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Holds the same object as rootLayout, because bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageButton buttonOne;
    @NonNull
    public final ImageButton buttonThree;
    @NonNull
    public final ImageButton buttonTwo;
    @NonNull
    public final ConstraintLayout rootLayout;

    public AnimatedInputBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView animationView,
        @NonNull ConstraintLayout contentLayout, @NonNull EditText editText,
        @NonNull ImageButton buttonOne, @NonNull ImageButton buttonTwo,
        @NonNull ImageButton buttonThree) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AnimatedInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedInputBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params during inflation, while
        // attachToParent alone decides attachment. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.animated_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedInputBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first child view that is not found.
        missingId: {
            // id is set before each lookup so that a break leaves it naming the view that failed;
            // if input_edit_text is missing, the message names that id.
            id = R.id.input_animation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            // Because the root is cast here, a root that is not a ConstraintLayout throws
            // ClassCastException only after the animation lookup has succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.input_edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.input_button_one;
            ImageButton buttonOne = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }
            id = R.id.input_button_two;
            ImageButton buttonTwo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }
            id = R.id.input_button_three;
            ImageButton buttonThree = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            return new AnimatedInputBinding((ConstraintLayout) rootView, animationView, contentLayout, editText, buttonOne, buttonTwo, buttonThree);
        }
        // getResourceName turns the int id into its full resource name for the message. The label
        // and this local share a name, which Java allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
