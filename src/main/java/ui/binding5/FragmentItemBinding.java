/*
 * Binds a layout rooted at a ConstraintLayout that nests a card item, a fragment container, a tab
 * header and a content section. The lookups run in that order. Each nested section's view is
 * passed to its own binding's bind, which then validates that section's children. inflate uses
 * R2.LayoutId.fragment_item and returns what bind builds.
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

public final class FragmentItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CardItemBinding cardItem;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TabHeaderBinding tabHeader;

    @NonNull
    public final ContentBinding contentBinding;

    public FragmentItemBinding(
        @NonNull
        ConstraintLayout constraintLayout,
        @NonNull
        CardItemBinding cardItem,
        @NonNull
        FragmentContainerView fragmentContainer,
        @NonNull
        TabHeaderBinding tabHeader,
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
    public static FragmentItemBinding bind(
        @NonNull
        View view
    ) {
        // Each step reassigns id before its lookup, so when the nested ifs fall through,
        // getResourceName reports the id that was not found; with the card and container present
        // but no header, that is R2.ViewId.tab_header.
        int id = R2.ViewId.card_item;
        View cardItemView = ViewBindings.findChildViewById(view, id);
        if(cardItemView != null) {
            CardItemBinding cardItem = CardItemBinding.bind(cardItemView);
            id = R2.ViewId.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
            if(fragmentContainer != null) {
                id = R2.ViewId.tab_header;
                View tabHeaderView = ViewBindings.findChildViewById(view, id);
                if(tabHeaderView != null) {
                    // TabHeaderBinding has no linear container lookup, unlike the header type that
                    // FragmentAltItemBinding uses; a missing divider, icon or tab layout inside
                    // the header throws from its bind with that inner id.
                    TabHeaderBinding tabHeader = TabHeaderBinding.bind(tabHeaderView);
                    id = R2.ViewId.content;
                    View contentView = ViewBindings.findChildViewById(view, id);
                    if(contentView != null) {
                        ContentBinding contentBinding = ContentBinding.bind(contentView);
                        // The root cast needs a ConstraintLayout; another root type throws
                        // ClassCastException after all lookups have succeeded.
                        return new FragmentItemBinding((ConstraintLayout)view, cardItem, fragmentContainer, tabHeader, contentBinding);
                    }
                }
            }
        }
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static FragmentItemBinding inflate(
        @NonNull
        LayoutInflater inflater
    ) {
        // Passes a null parent and false, leaving the view detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemBinding inflate(
        @NonNull
        LayoutInflater inflater,
        @Nullable
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation does not attach; the parent is only used for layout params unless
        // attachToParent is true, and then it must be non-null.
        View view = inflater.inflate(R2.LayoutId.fragment_item, parent, false);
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
