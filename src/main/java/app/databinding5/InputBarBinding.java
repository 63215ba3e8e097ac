/*
 * Binds the input_bar layout: a leading button, a text field and two further buttons inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind casts the root
 * first, then looks up the four children in order and throws with the missing id's name if any is
 * absent.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputBarBinding implements ViewBinding {
    /**
     * Same object as rootLayout, since bind uses the root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText editText;
    /**
     * Field names are shifted against the ids: firstButton is input_leading_button, secondButton
     * is input_button_one and thirdButton is input_button_two.
     */
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    public InputBarBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
        @NonNull ImageButton firstButton, @NonNull EditText editText,
        @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.editText = editText;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBarBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only lends layout params. When attachToParent is
        // true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.input_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBarBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first child view that is not found.
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any missing child is reported.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // id is updated before each lookup so that after a break it holds the failed one; a
            // missing input_button_one gives a message naming it.
            id = R.id.input_leading_button;
            ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.input_edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.input_button_one;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.input_button_two;
            ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            return new InputBarBinding((ConstraintLayout) rootView, contentLayout, firstButton, editText, secondButton, thirdButton);
        }
        // Maps the int id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
