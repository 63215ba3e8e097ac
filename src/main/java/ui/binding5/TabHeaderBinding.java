package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import itemui.R2;

/**
 * Binding for tab_header: a ConstraintLayout root with dividers, two icons and a TabLayout, all
 * required.
 */
public final class TabHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TabLayout tabLayout;

    public TabHeaderBinding(
        @NonNull
        ConstraintLayout constraintlayout,
        @NonNull
        View view,
        @NonNull
        View view1,
        @NonNull
        ImageView imageview,
        @NonNull
        ImageView imageview1,
        @NonNull
        TabLayout tablayout
    ) {
        constraintLayout = constraintlayout;
        leftDivider = view;
        rightDivider = view1;
        leftIcon = imageview;
        rightIcon = imageview1;
        tabLayout = tablayout;
    }

    @NonNull
    public static TabHeaderBinding bind(
        @NonNull
        View view
    ) {
        // id is reassigned before each lookup so the exception names the first view not found.
        int id = R2.ViewId.left_divider;
        // The dividers are bound as plain View, so any view type with these IDs is accepted.
        View view1 = ViewBindings.findChildViewById(view, id);
        if(view1 != null) {
            id = R2.ViewId.right_divider;
            View view2 = ViewBindings.findChildViewById(view, id);
            if(view2 != null) {
                id = R2.ViewId.left_icon;
                ImageView imageview = (ImageView)ViewBindings.findChildViewById(view, id);
                if(imageview != null) {
                    id = R2.ViewId.right_icon;
                    ImageView imageview1 = (ImageView)ViewBindings.findChildViewById(view, id);
                    if(imageview1 != null) {
                        id = R2.ViewId.tab_layout;
                        // The TabLayout cast fails with ClassCastException if the tab_layout ID is
                        // on another widget type.
                        TabLayout tablayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                        if(tablayout != null)
                            return new TabHeaderBinding((ConstraintLayout)view, view1, view2, imageview, imageview1, tablayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, naming that ID.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static TabHeaderBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static TabHeaderBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // Inflated unattached; addView happens only when flag is true, and then the parent must be
        // non-null.
        View view = layoutinflater.inflate(R2.LayoutId.tab_header, viewgroup, false);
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
