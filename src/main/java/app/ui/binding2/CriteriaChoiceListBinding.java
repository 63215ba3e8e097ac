/*
 * Binds the choice-list component: a LinearLayout root holding a title TextView, a
 * CriteriaChoiceListView and a divider. inflate builds the criteria_choice_list layout detached,
 * optionally adds it to parent, and hands it to bind. bind looks up each child by ID and fails
 * fast when one is absent. The resulting object keeps final references to the four views for as
 * long as the caller holds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import criteria.R;

import net.jalvivia.android.criteria.redesign.multi.CriteriaChoiceListView;

/** Composant "choice-list" */
public final class CriteriaChoiceListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CriteriaChoiceListView choiceList;

    /**
     * Typed as a plain View, so any widget class under the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    public CriteriaChoiceListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull CriteriaChoiceListView choiceList,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.choiceList = choiceList;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static CriteriaChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CriteriaChoiceListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the call returns the inflated LinearLayout rather than parent,
        // and parent only contributes layout params.
        View root = inflater.inflate(
                R.layout.criteria_choice_list,
                parent,
                false
        );
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CriteriaChoiceListBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup follows one pattern: find the child by ID, and if it is absent throw a
        // NullPointerException whose message carries the full resource name of that ID. Lookups
        // run title, list, divider, and only the first missing one is reported.
        id = R.id.criteria_title;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.choice_view;
        // findChildViewById is generic, so the view's class is checked only at this assignment. A
        // view with this ID of another class throws ClassCastException instead of the missing-view
        // message.
        CriteriaChoiceListView choiceList = ViewBindings.findChildViewById(rootView, id);
        if (choiceList == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The root is cast rather than looked up, so the layout's top element must be a
        // LinearLayout.
        return new CriteriaChoiceListBinding(
                (LinearLayout)rootView,
                titleView,
                choiceList,
                divider
        );

    }
}
