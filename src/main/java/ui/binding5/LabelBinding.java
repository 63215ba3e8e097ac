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

/**
 * Binding for the label layout: a ConstraintLayout root with one required TextView.
 */
public final class LabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView label;

    public LabelBinding(
        @NonNull
        ConstraintLayout constraintlayout,
        @NonNull
        TextView textview
    ) {
        constraintLayout = constraintlayout;
        label = textview;
    }

    @NonNull
    public static LabelBinding bind(
        @NonNull
        View view
    ) {
        // The lookup runs under the given root only, and the root is then cast to
        // ConstraintLayout.
        TextView textview = (TextView)ViewBindings.findChildViewById(view, R2.ViewId.label);
        // A missing label throws with its resource name instead of producing a binding with a null
        // field.
        if(textview == null) {
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(R2.ViewId.label)).toString());
        } else {
            return new LabelBinding((ConstraintLayout)view, textview);
        }
    }

    @NonNull
    public static LabelBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static LabelBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // The view is never attached by inflate itself; flag true with a null parent makes addView
        // throw.
        View view = layoutinflater.inflate(R2.LayoutId.label, viewgroup, false);
        if(flag)
            viewgroup.addView(view);
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return constraintLayout;
    }
}
