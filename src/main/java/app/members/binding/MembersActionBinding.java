/*
 * Binds the members_action_button layout, a ConstraintLayout holding a button, a text label and an
 * icon, to typed fields. inflate builds the tree and passes it to bind. bind checks action_button,
 * label and icon in that order, stops at the first missing view, and throws a NullPointerException
 * whose message names that id. MembersListBinding uses this class to bind the view it finds under
 * the actions id.
 */
package app.members.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.members.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    public MembersActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView label, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.label = label;
        this.icon = icon;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MembersActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembersActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the inflated root layout params from
        // the parent without adding it yet.
        View root = inflater.inflate(R.layout.members_action_button, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembersActionBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view is reported by its name
        int id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    // This is reached only when all three lookups succeed; the root must be a
                    // ConstraintLayout, or the cast throws ClassCastException.
                    return new MembersActionBinding((ConstraintLayout) rootView, actionButton, label, icon);
                }
            }
        }
        // id still holds the last id tried, so a missing label reports label even though
        // action_button was found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
