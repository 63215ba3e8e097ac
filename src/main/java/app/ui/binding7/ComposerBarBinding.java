/*
 * Binds the composer_bar layout: a ConstraintLayout holding two guidelines, an image, a frame, a
 * text field and a send button. inflate creates the layout and passes its root to bind. bind casts
 * the root first, then looks up the six children in a fixed order. It returns a binding in which
 * contentLayout and rootView are the same object. A NullPointerException names the first absent
 * ID.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import affinity.R;

public final class ComposerBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same instance as rootView, because bind passes the cast root for both parameters. It is not
     * a separate nested container.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Guidelines are kept so that code can move the layout's anchor lines at run time.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final AppCompatImageButton sendButton;

    @NonNull
    public final Guideline endGuideline;

    public ComposerBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
            @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
            @NonNull EditText editText, @NonNull AppCompatImageButton sendButton,
            @NonNull Guideline endGuideline) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.editText = editText;
        this.sendButton = sendButton;
        this.endGuideline = endGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposerBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposerBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that bind sees this layout's root and not the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.composer_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposerBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the other bind methods, the cast happens before any lookup. A root that is
            // not a ConstraintLayout throws ClassCastException at once, even if child IDs are also
            // missing.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The text field and send button are looked up after the frame. If the frame is
            // missing, neither of them is checked and the error names frame_layout.
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.send_button;
            AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // rootView is cast a second time here, so both the first and second constructor
            // arguments refer to the same view.
            return new ComposerBarBinding((ConstraintLayout) rootView, root, guideline, imageView,
                    frameLayout, editText, sendButton, endGuideline);
        }
        // With id still set to the failed lookup, for example end_guideline when only that
        // guideline is absent, the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
