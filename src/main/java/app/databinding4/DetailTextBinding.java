/*
 * Binds the detail_text layout, a ConstraintLayout root with a title and a detail text view. Both
 * inflate overloads create the hierarchy and pass it to bind, which looks up both children, throws
 * naming the first one absent, and casts the root for the constructor.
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

public final class DetailTextBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    /**
     * Found under primaryText, the same id SummaryTextBinding uses for its first field.
     */
    @NonNull public final TextView titleText;

    @NonNull public final TextView detailText;

    public DetailTextBinding(
            @NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView detailText) {
        this.root = root;
        this.titleText = titleText;
        this.detailText = detailText;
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
    public static DetailTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static DetailTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attachment is done below when requested and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so the throw below can name the view that was not
            // found.
            id = R.id.primaryText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast runs only after both children were found, and a root of another type throws
            // a ClassCastException.
            return new DetailTextBinding((ConstraintLayout) rootView, titleText, detailText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
