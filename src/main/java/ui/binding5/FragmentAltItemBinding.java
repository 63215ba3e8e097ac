/*
 * Binds a screen layout rooted at a ConstraintLayout that nests a card item, a fragment container,
 * a tab header in its linear-container form and a content section. bind finds each child by id in
 * that order. For the three nested sections it hands the found view to that section's own bind, so
 * their children are checked as well. inflate creates the layout from
 * R2.LayoutId.fragment_alt_item and passes it through the same bind.
 */
package ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import itemui.R2;
import contentui.ContentBinding;

public final class FragmentAltItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CardItemBinding cardItem;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TabHeaderLinearBinding tabHeader;

    @NonNull
    public final ContentBinding contentBinding;

    public FragmentAltItemBinding(
        @NonNull
        ConstraintLayout constraintLayout,
        @NonNull
        CardItemBinding cardItem,
        @NonNull
        FragmentContainerView fragmentContainer,
        @NonNull
        TabHeaderLinearBinding tabHeader,
        @NonNull
        ContentBinding contentBinding
    ) {
        this.constraintLayout = constraintLayout;
        this.cardItem = cardItem;
        this.fragmentContainer = fragmentContainer;
        this.tabHeader = tabHeader;
        this.contentBinding = contentBinding;
    }

    @NonNull
    public static FragmentAltItemBinding bind(
        @NonNull
        View view
    ) {
        // id tracks the lookup in progress, so the final throw names the first id of this layout
        // that was not found.
        int id = R2.ViewId.card_item;
        View cardItemView = ViewBindings.findChildViewById(view, id);
        if(cardItemView != null) {
            // The nested bind runs before the later ids here are checked, so a card lacking its
            // icon throws with the icon's id even if the fragment container is also missing.
            CardItemBinding cardItem = CardItemBinding.bind(cardItemView);
            id = R2.ViewId.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
            if(fragmentContainer != null) {
                id = R2.ViewId.tab_header;
                View tabHeaderView = ViewBindings.findChildViewById(view, id);
                if(tabHeaderView != null) {
                    // TabHeaderLinearBinding is used here, so this header must also contain a
                    // LinearLayout under R2.ViewId.linear_container.
                    TabHeaderLinearBinding tabHeader = TabHeaderLinearBinding.bind(tabHeaderView);
                    id = R2.ViewId.content;
                    View contentView = ViewBindings.findChildViewById(view, id);
                    if(contentView != null) {
                        // ContentBinding is built from the found content view through its own
                        // bind.
                        ContentBinding contentBinding = ContentBinding.bind(contentView);
                        return new FragmentAltItemBinding((ConstraintLayout)view, cardItem, fragmentContainer, tabHeader, contentBinding);
                    }
                }
            }
        }
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static FragmentAltItemBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAltItemBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The view is inflated unattached and added only when attachToParent is true;
        // attachToParent true with a null parent throws.
        View view = inflater.inflate(R2.LayoutId.fragment_alt_item, parent, false);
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
        return constraintLayout;
    }
}
