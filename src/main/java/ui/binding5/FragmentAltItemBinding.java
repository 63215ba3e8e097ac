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
 * Same shape as FragmentItemBinding but for fragment_alt_item, where the tab_header child is bound
 * as TabHeaderLinearBinding.
 */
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
        ConstraintLayout constraintlayout,
        @NonNull
        CardItemBinding carditembinding,
        @NonNull
        FragmentContainerView fragmentcontainerview,
        @NonNull
        TabHeaderLinearBinding tabheaderlinearbinding,
        @NonNull
        ContentBinding contentbinding
    ) {
        constraintLayout = constraintlayout;
        cardItem = carditembinding;
        fragmentContainer = fragmentcontainerview;
        tabHeader = tabheaderlinearbinding;
        contentBinding = contentbinding;
    }

    @NonNull
    public static FragmentAltItemBinding bind(
        @NonNull
        View view
    ) {
        // id is reassigned before each lookup so the final exception reports the ID that failed.
        int id = R2.ViewId.card_item;
        View view1 = ViewBindings.findChildViewById(view, id);
        if(view1 != null) {
            // A card view missing its own children throws inside CardItemBinding before the
            // remaining lookups.
            CardItemBinding carditembinding = CardItemBinding.bind(view1);
            id = R2.ViewId.fragment_container;
            FragmentContainerView fragmentcontainerview = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
            if(fragmentcontainerview != null) {
                id = R2.ViewId.tab_header;
                View view3 = ViewBindings.findChildViewById(view, id);
                if(view3 != null) {
                    // The same tab_header ID here must point at a layout that also contains
                    // linear_container, or TabHeaderLinearBinding throws.
                    TabHeaderLinearBinding tabheaderlinearbinding = TabHeaderLinearBinding.bind(view3);
                    id = R2.ViewId.content;
                    View view2 = ViewBindings.findChildViewById(view, id);
                    if(view2 != null) {
                        // ContentBinding validates the content subtree on its own.
                        ContentBinding contentbinding = ContentBinding.bind(view2);
                        return new FragmentAltItemBinding((ConstraintLayout)view, carditembinding, fragmentcontainerview, tabheaderlinearbinding, contentbinding);
                    }
                }
            }
        }
        // Reached only when one of the direct lookups returned null, naming that ID.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static FragmentAltItemBinding inflate(
        @NonNull
        LayoutInflater layoutinflater
    ) {
        return inflate(layoutinflater, ((ViewGroup)(null)), false);
    }

    @NonNull
    public static FragmentAltItemBinding inflate(
        @NonNull
        LayoutInflater layoutinflater,
        @Nullable
        ViewGroup viewgroup,
        boolean flag
    ) {
        // The view is inflated unattached and added only when flag is true; flag true with a null
        // parent throws.
        View view = layoutinflater.inflate(R2.LayoutId.fragment_alt_item, viewgroup, false);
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
