/*
 * Binds a tab header rooted at a ConstraintLayout with two divider views, two icons and a
 * TabLayout. bind finds them in that order below the root and builds the binding only after all
 * five are found. FragmentItemBinding calls this bind on the header nested in its own layout, so a
 * missing piece here also fails that outer bind. inflate builds the header on its own from
 * R2.LayoutId.tab_header.
 */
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
        ConstraintLayout constraintLayout,
        @NonNull
        View leftDivider,
        @NonNull
        View rightDivider,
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
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabHeaderBinding bind(
        @NonNull
        View view
    ) {
        // id always names the lookup in progress, so the throw below reports R2.ViewId.left_icon
        // when both dividers exist but the left icon does not.
        int id = R2.ViewId.left_divider;
        // The dividers are kept as plain View with no cast, so a view of any type with these ids
        // is accepted.
        View leftDivider = ViewBindings.findChildViewById(view, id);
        if(leftDivider != null) {
            id = R2.ViewId.right_divider;
            View rightDivider = ViewBindings.findChildViewById(view, id);
            if(rightDivider != null) {
                id = R2.ViewId.left_icon;
                ImageView leftIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                if(leftIcon != null) {
                    id = R2.ViewId.right_icon;
                    ImageView rightIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                    if(rightIcon != null) {
                        id = R2.ViewId.tab_layout;
                        // TabLayout comes from the Material Components library; a view with this
                        // id of another type throws ClassCastException.
                        TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                        if(tabLayout != null)
                            return new TabHeaderBinding((ConstraintLayout)view, leftDivider, rightDivider, leftIcon, rightIcon, tabLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is built from the id that lookup
        // left in id.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static TabHeaderBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // A null parent and no attach leave the header detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabHeaderBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached; addView happens only when attachToParent is true, and then the
        // parent must be non-null.
        View view = inflater.inflate(R2.LayoutId.tab_header, parent, false);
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
        // The ConstraintLayout root serves as both getRoot and getConstraintLayout.
        return constraintLayout;
    }
}
