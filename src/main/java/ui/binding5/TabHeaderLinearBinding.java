/*
 * Binds a tab header rooted at a ConstraintLayout with two dividers, a LinearLayout container, two
 * icons and a TabLayout. It differs from TabHeaderBinding by the extra linear_container lookup,
 * placed between the dividers and the icons. bind checks the six children in order and returns a
 * binding only when every one is found. FragmentAltItemBinding relies on this bind for its nested
 * header, and inflate uses R2.LayoutId.tab_header_linear.
 */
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
        ConstraintLayout constraintLayout,
        @NonNull
        View leftDivider,
        @NonNull
        View rightDivider,
        @NonNull
        LinearLayout linearContainer,
        @NonNull
        ImageView leftIcon,
        @NonNull
        ImageView rightIcon,
        @NonNull
        TabLayout tabLayout
    ) {
        this.constraintLayout = constraintLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.linearContainer = linearContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabHeaderLinearBinding bind(
        @NonNull
        View view
    ) {
        // Each lookup first stores its id, so the final throw names the earliest missing child; a
        // header with both dividers but no container reports R2.ViewId.linear_container.
        int id = R2.ViewId.left_divider;
        // The divider lookups skip the cast, so a view of any View subtype passes.
        View leftDivider = ViewBindings.findChildViewById(view, id);
        if(leftDivider != null) {
            id = R2.ViewId.right_divider;
            View rightDivider = ViewBindings.findChildViewById(view, id);
            if(rightDivider != null) {
                id = R2.ViewId.linear_container;
                // The container must be a LinearLayout; a view with this id of a different type
                // throws ClassCastException here.
                LinearLayout linearContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if(linearContainer != null) {
                    id = R2.ViewId.left_icon;
                    ImageView leftIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                    if(leftIcon != null) {
                        id = R2.ViewId.right_icon;
                        ImageView rightIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                        if(rightIcon != null) {
                            id = R2.ViewId.tab_layout;
                            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                            // The final check has no braces; a null tabLayout skips the return and
                            // drops through to the throw, with id still R2.ViewId.tab_layout.
                            if(tabLayout != null)
                                return new TabHeaderLinearBinding((ConstraintLayout)view, leftDivider, rightDivider, linearContainer, leftIcon, rightIcon, tabLayout);
                        }
                    }
                }
            }
        }
        // getResourceName resolves the stored id into its resource name for the message.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static TabHeaderLinearBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // Delegates with a null parent and attach false, which yields a detached header.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabHeaderLinearBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching; the add happens only when attachToParent is true, which needs a
        // non-null parent.
        View view = inflater.inflate(R2.LayoutId.tab_header_linear, parent, false);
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
        // This is the same root view that getConstraintLayout returns.
        return constraintLayout;
    }
}
