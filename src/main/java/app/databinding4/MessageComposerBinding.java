/*
 * Binds the message_composer layout: an attach button, start and end guidelines, an image, a
 * preview frame, an edit text and a send button under a ConstraintLayout root. Both inflate
 * overloads build the layout and pass its root to bind, which resolves the seven children in a
 * fixed order, throws with the first missing id, and hands them to the constructor. Every id
 * MessageInputBinding looks up is also looked up here, so this layout's bindings are that set plus
 * an image and a send button.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class MessageComposerBinding implements ViewBinding {

    /**
     * Same instance as inputContainer, since bind passes the cast root for both.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final AppCompatImageButton attachButton;

    /**
     * bind requires both guidelines, so removing either from the layout makes binding fail.
     */
    @NonNull public final Guideline startGuideline;

    @NonNull public final ImageView imageView;

    @NonNull public final FrameLayout previewFrame;

    @NonNull public final EditText editText;

    @NonNull public final ConstraintLayout inputContainer;

    @NonNull public final AppCompatImageButton sendButton;

    @NonNull public final Guideline endGuideline;

    public MessageComposerBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton attachButton,
            @NonNull Guideline startGuideline,
            @NonNull ImageView imageView,
            @NonNull FrameLayout previewFrame,
            @NonNull EditText editText,
            @NonNull ConstraintLayout inputContainer,
            @NonNull AppCompatImageButton sendButton,
            @NonNull Guideline endGuideline) {
        this.root = root;
        this.attachButton = attachButton;
        this.startGuideline = startGuideline;
        this.imageView = imageView;
        this.previewFrame = previewFrame;
        this.editText = editText;
        this.inputContainer = inputContainer;
        this.sendButton = sendButton;
        this.endGuideline = endGuideline;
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
    public static MessageComposerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static MessageComposerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_composer, parent, false);
        // A true flag needs a non-null parent, because the inflater call only borrows parent for
        // layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageComposerBinding bind(@NonNull View rootView) {
        ConstraintLayout root;
        int id;
        missingId: {
            // id is rewritten before each lookup so that a break leaves it naming the missing
            // view.
            id = R.id.attachButton;
            AppCompatImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
            if (attachButton == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.composerImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.previewFrame;
            FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
            if (previewFrame == null) {
                break missingId;
            }

            id = R.id.messageEditText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The cast sits after five lookups, so a root of another type throws a
            // ClassCastException only when those five views exist.
            root = (ConstraintLayout) rootView;

            id = R.id.sendButton;
            AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // root fills both the root and inputContainer parameters.
            return new MessageComposerBinding(
                    root,
                    attachButton,
                    startGuideline,
                    imageView,
                    previewFrame,
                    editText,
                    root,
                    sendButton,
                    endGuideline);
        }
        // Example: a layout lacking sendButton breaks after the cast with id still set to it, so
        // the message ends in id/sendButton after the package name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
