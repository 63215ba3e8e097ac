/*
 * Wraps a layout with two buttons and a title whose root is a ConstraintLayout, exposing each as a
 * field. The no-parent inflate delegates to the three-argument form, which inflates detached,
 * optionally adds the root to the parent, then calls bind. bind finds the primary button, the
 * secondary button and the title in that order and casts the root, so a root of another type fails
 * with ClassCastException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleView;

    public DualButtonBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull Button primaryButton,
        @NonNull Button secondaryButton,
        @NonNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields an unattached root that the caller adds to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here, so a non-null parent only supplies layout parameters;
        // adding happens below only when asked, and a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dual_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualButtonBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.dual_button_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new DualButtonBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
