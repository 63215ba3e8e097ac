/*
 * Binds the summary_text layout, a ConstraintLayout root with two text views. Its lookups match
 * DetailTextBinding id for id, so the two classes differ in the layout they inflate and their
 * field names. Both inflate overloads create the view, and bind resolves primaryText then
 * secondaryText, throwing at the first absent one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SummaryTextBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    /**
     * Found under primaryText.
     */
    @NonNull public final TextView firstText;

    @NonNull public final TextView secondText;

    public SummaryTextBinding(
            @NonNull ConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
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
    public static SummaryTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static SummaryTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_text, parent, false);
        if (attachToParent) {
            // A true flag requires a non-null parent, since parent above only lends layout
            // parameters.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup so the exception reports the missing view.
            id = R.id.primaryText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new SummaryTextBinding((ConstraintLayout) rootView, firstText, secondText);
        }
        // For example, with no secondaryText child the message ends in id/secondaryText after the
        // package name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
