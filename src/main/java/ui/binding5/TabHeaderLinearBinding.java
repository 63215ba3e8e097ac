package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import itemui.R2;

/**
 * Like TabHeaderBinding, but linear_container must also be present as a LinearLayout.
 */
public final class TabHeaderLinearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TabLayout tabLayout;

    public TabHeaderLinearBinding(
        @NonNull
        ConstraintLayout constraintlayout,
        @NonNull
        View view,
        @NonNull
        View view1,
        @NonNull
        LinearLayout linearlayout,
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
        linearContainer = linearlayout;
        leftIcon = imageview;
        rightIcon = imageview1;
        tabLayout = tablayout;
    }

    @NonNull
    public static TabHeaderLinearBinding bind(
        @NonNull
        View view
    ) {
        // Lookups stop at the first null, leaving id set to the missing view for the message
        // below.
        int id = R2.ViewId.left_divider;
        View view1 = ViewBindings.findChildViewById(view, id);
        if(view1 != null) {
            id = R2.ViewId.right_divider;
            View view2 = ViewBindings.findChildViewById(view, id);
            if(view2 != null) {
                // This lookup is the only one not in TabHeaderBinding; a tab_header layout without
                // it cannot bind here.
                id = R2.ViewId.linear_container;
                LinearLayout linearlayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if(linearlayout != null) {
                    id = R2.ViewId.left_icon;
                    ImageView imageview = (ImageView)ViewBindings.findChildViewById(view, id);
                    if(imageview != null) {
                        id = R2.ViewId.right_icon;
                        ImageView imageview1 = (ImageView)ViewBindings.findChildViewById(view, id);
                        if(imageview1 != null) {
                            id = R2.ViewId.tab_layout;
                            TabLayout tablayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                            // The root is cast to ConstraintLayout, so other root types throw
                            // ClassCastException.
                            if(tablayout != null)
                                return new TabHeaderLinearBinding((ConstraintLayout)view, view1, view2, linearlayout, imageview, imageview1, tablayout);
                        }
                    }
                }
            }
        }
        // The message gives the first missing ID only, even if later views are also absent.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static TabHeaderLinearBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static TabHeaderLinearBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // Inflated without attaching; the add happens only when flag is true, which needs a
        // non-null parent.
        View view = layoutinflater.inflate(R2.LayoutId.tab_header_linear, viewgroup, false);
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
