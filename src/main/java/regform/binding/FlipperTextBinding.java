/*
 * Binds the flipper_text layout, whose root is a ViewFlipper holding a title TextView and a
 * MaterialTextView subtitle. bind looks up only the two text views. It stores the root twice, as
 * rootFlipper and as flipper, so both fields, getRoot and getFlipper all give the same object.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipperTextBinding implements ViewBinding {

    @NonNull
    public final android.widget.ViewFlipper rootFlipper;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;

    /**
     * Never looked up by id; bind passes the root here, so this is the same object as rootFlipper.
     */
    @NonNull
    public final android.widget.ViewFlipper flipper;

    public FlipperTextBinding(@NonNull android.widget.ViewFlipper rootFlipper, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.textview.MaterialTextView subtitleText, @NonNull android.widget.ViewFlipper flipper) {
        this.rootFlipper = rootFlipper;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFlipper;
    }

    @NonNull
    public static FlipperTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only guides the layout params; attaching is left to the check below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(net.jalvivia.android.reg.form.FormResources.LayoutResources.flipper_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlipperTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required child view was not found; id holds the missing one.
        missingId: {
            // Only the title and subtitle are required children; the flipper comes from the root
            // itself.
            id = net.jalvivia.android.reg.form.FormResources.id.flipper_title_text;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.flipper_subtitle_text;
            com.google.android.material.textview.MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast runs after both lookups succeed, so a wrong root type is a
            // ClassCastException, not a missing-view error.
            android.widget.ViewFlipper rootView2 = (android.widget.ViewFlipper) rootView;

            // rootView2 fills both the root and the flipper argument.
            return new FlipperTextBinding(rootView2, titleText, subtitleText, rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public android.widget.ViewFlipper getFlipper() {
        // Returns rootFlipper, the object already held in flipper and returned by getRoot.
        return rootFlipper;
    }

}
