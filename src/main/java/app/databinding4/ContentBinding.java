/*
 * Binds the views of the content layout into one holder, so callers reach them through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree from the
 * content layout resource and passes it to bind. bind resolves each required child by ID in a
 * fixed order and calls the constructor only when every one is found. The root view also serves as
 * the content layout, so two fields share one object, and all field references are final.
 */
package app.databinding4;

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

import app.resources.AppResources;

public final class ContentBinding implements ViewBinding {

    /**
     * Holds the same object as rootLayout, because bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views as given without checking them; bind is the path that ensures each one
     * exists.
     */
    public ContentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Guideline guidelineStart,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout,
            @NonNull EditText editText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageButton actionButton,
            @NonNull Guideline guidelineEnd) {
        this.rootLayout = rootLayout;
        this.guidelineStart = guidelineStart;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.editText = editText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.guidelineEnd = guidelineEnd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while keeping attach false lets the inflater use the parent's layout
        // params, and leaves adding the view to the next step.
        View root = inflater.inflate(AppResources.LayoutIds.content, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so when a check fails the chain falls through
        // with that ID and the message names the first view missing. For example, if image_view is
        // absent, id is still image_view when the exception is built.
        int id;
        id = AppResources.ViewIds.guideline_start;
        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guidelineStart != null) {
            id = AppResources.ViewIds.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = AppResources.ViewIds.frame_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = AppResources.ViewIds.edit_text;
                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (editText != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException before the remaining lookups run.
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        id = AppResources.ViewIds.action_button;
                        AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = AppResources.ViewIds.guideline_end;
                            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guidelineEnd != null) {
                                // The cast root is passed twice, as rootLayout and as
                                // contentLayout.
                                return new ContentBinding(contentLayout, guidelineStart, imageView, frameLayout, editText, contentLayout, actionButton, guidelineEnd);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed ID back into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
