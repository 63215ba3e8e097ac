/*
 * Binds the message_input layout: an attach button, start and end guidelines, a preview frame and
 * an edit text inside a ConstraintLayout root. Besides standalone inflation,
 * BelleVoCarouselBinding calls bind on its messageInput child, so that child must contain all five
 * views or the carousel binding fails with this class's message. bind checks the children in order
 * and throws at the first missing id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class MessageInputBinding implements ViewBinding {

    /**
     * Also exposed as inputContainer, since both fields hold the root.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final AppCompatImageButton attachButton;

    @NonNull public final Guideline startGuideline;

    @NonNull public final FrameLayout previewFrame;

    @NonNull public final EditText editText;

    @NonNull public final ConstraintLayout inputContainer;

    /**
     * bind requires this guideline just as it requires the visible views.
     */
    @NonNull public final Guideline endGuideline;

    public MessageInputBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton attachButton,
            @NonNull Guideline startGuideline,
            @NonNull FrameLayout previewFrame,
            @NonNull EditText editText,
            @NonNull ConstraintLayout inputContainer,
            @NonNull Guideline endGuideline) {
        this.root = root;
        this.attachButton = attachButton;
        this.startGuideline = startGuideline;
        this.previewFrame = previewFrame;
        this.editText = editText;
        this.inputContainer = inputContainer;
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
    public static MessageInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static MessageInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_input, parent, false);
        // Adds the root to parent only when asked, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageInputBinding bind(@NonNull View rootView) {
        ConstraintLayout root;
        int id;
        missingId: {
            // Before each lookup id receives the target id, so the throw below reports the view
            // that was absent.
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

            // The root is cast after four lookups, and a root that is not a ConstraintLayout fails
            // with a ClassCastException.
            root = (ConstraintLayout) rootView;

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // Passing root twice keeps root and inputContainer the same object.
            return new MessageInputBinding(
                    root, attachButton, startGuideline, previewFrame, editText, root, endGuideline);
        }
        // For example, without endGuideline the message ends in id/endGuideline after the package
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
