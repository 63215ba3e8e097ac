/*
 * Binds the text_input_bar layout: a text field and three buttons inside a ConstraintLayout root.
 * The inflate overloads create the tree and call bind, which casts the root and looks up the four
 * children by id in order. bind throws with the name of the first absent child. The root is kept
 * both as rootLayout and as contentLayout.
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

public final class TextInputBarBinding implements ViewBinding {
    /**
     * Same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText editText;
    /**
     * firstButton to thirdButton map in order to input_button_one, input_button_two and
     * input_button_three.
     */
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    public TextInputBarBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
        @NonNull EditText editText, @NonNull ImageButton firstButton,
        @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextInputBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputBarBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.text_input_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputBarBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first child view that is not found.
        missingId: {
            // Casting before the lookups makes a root that is not a ConstraintLayout fail with
            // ClassCastException before any missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // id is set before each lookup, so a break leaves it at the failing view; with
            // input_button_two absent, the message names that id.
            id = R.id.input_edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.input_button_one;
            ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.input_button_two;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.input_button_three;
            ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            return new TextInputBarBinding((ConstraintLayout) rootView, contentLayout, editText, firstButton, secondButton, thirdButton);
        }
        // Resolves the stored id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
