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

/**
 * Binding for fragment_item, which nests the card, tab header and content layouts under a
 * ConstraintLayout root.
 */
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
        ConstraintLayout constraintlayout,
        @NonNull
        CardItemBinding carditembinding,
        @NonNull
        FragmentContainerView fragmentcontainerview,
        @NonNull
        TabHeaderBinding tabheaderbinding,
        @NonNull
        ContentBinding contentbinding
    ) {
        constraintLayout = constraintlayout;
        cardItem = carditembinding;
        fragmentContainer = fragmentcontainerview;
        tabHeader = tabheaderbinding;
        contentBinding = contentbinding;
    }

    @NonNull
    public static FragmentItemBinding bind(
        @NonNull
        View view
    ) {
        // Each lookup updates id first so the exception at the end names whichever view was
        // absent.
        int id = R2.ViewId.card_item;
        View view1 = ViewBindings.findChildViewById(view, id);
        if(view1 != null) {
            // Nested binding runs right away, so a child missing inside the card throws from
            // CardItemBinding before the later lookups here run.
            CardItemBinding carditembinding = CardItemBinding.bind(view1);
            id = R2.ViewId.fragment_container;
            FragmentContainerView fragmentcontainerview = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
            if(fragmentcontainerview != null) {
                id = R2.ViewId.tab_header;
                View view3 = ViewBindings.findChildViewById(view, id);
                if(view3 != null) {
                    // The tab_header view must satisfy TabHeaderBinding, including a
                    // ConstraintLayout root.
                    TabHeaderBinding tabheaderbinding = TabHeaderBinding.bind(view3);
                    id = R2.ViewId.content;
                    View view2 = ViewBindings.findChildViewById(view, id);
                    if(view2 != null) {
                        // ContentBinding is bound from the view with the content ID; its own
                        // missing children throw from there.
                        ContentBinding contentbinding = ContentBinding.bind(view2);
                        return new FragmentItemBinding((ConstraintLayout)view, carditembinding, fragmentcontainerview, tabheaderbinding, contentbinding);
                    }
                }
            }
        }
        // Only reached when one of the four top-level lookups returned null.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static FragmentItemBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static FragmentItemBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // Inflation does not attach; the parent is only used for layout params unless flag is
        // true, and then it must be non-null.
        View view = layoutinflater.inflate(R2.LayoutId.fragment_item, viewgroup, false);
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
