/*
 * Wraps a ConstraintLayout-rooted layout that holds one TextView under R2.ViewId.label; inflate
 * builds it from R2.LayoutId.label and bind checks for the label.
 */
package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import itemui.R2;

public final class LabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView label;

    public LabelBinding(
        @NonNull
        ConstraintLayout constraintLayout,
        @NonNull
        TextView label
    ) {
        this.constraintLayout = constraintLayout;
        this.label = label;
    }

    @NonNull
    public static LabelBinding bind(
        @NonNull
        View view
    ) {
        // The search covers views below the root; a view with this id that is not a TextView
        // throws ClassCastException here.
        TextView label = (TextView)ViewBindings.findChildViewById(view, R2.ViewId.label);
        if(label == null) {
            // An absent label becomes a NullPointerException whose message carries the id's
            // resource name, rather than a binding that holds null.
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(R2.ViewId.label)).toString());
        } else {
            // Casting the root requires a ConstraintLayout.
            return new LabelBinding((ConstraintLayout)view, label);
        }
    }

    @NonNull
    public static LabelBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // The single-argument form gives no parent, so no parent layout params apply and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The view is never attached by inflate itself; attachToParent true with a null parent
        // makes addView throw.
        View view = inflater.inflate(R2.LayoutId.label, parent, false);
        if(attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and getConstraintLayout return the same root view.
        return constraintLayout;
    }
}
