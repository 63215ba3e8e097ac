/*
 * Binds the double-range screen: a ConstraintLayout root holding a filter LinearLayoutCompat, a
 * CriteriaDoubleRangeView, a next button, a centered toolbar and an action button. The inflate
 * overloads create the criteria_double_range_screen layout and pass it to bind. bind resolves five
 * children by ID in a fixed order and throws on the first absence. The root is exposed three ways:
 * getRoot, getRootLayout and contentLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import criteria.R;

import net.jalvivia.android.criteria.range.CriteriaDoubleRangeView;
import net.jalvivia.android.design.CenteredToolbar;

/** Écran Doublerange */
public final class CriteriaDoubleRangeScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Resolved from the filter_layout ID. It must be a LinearLayoutCompat, or the generic lookup's
     * cast fails.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat filterLayout;

    @NonNull
    public final CriteriaDoubleRangeView rangeView;

    /**
     * Assigned the root view in bind, so it always refers to the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final CenteredToolbar toolbar;

    @NonNull
    public final android.widget.Button actionButton;

    public CriteriaDoubleRangeScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayoutCompat filterLayout,
            @NonNull CriteriaDoubleRangeView rangeView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Button nextButton,
            @NonNull CenteredToolbar toolbar,
            @NonNull Button actionButton
    ) {
        this.rootLayout = rootLayout;
        this.filterLayout = filterLayout;
        this.rangeView = rangeView;
        this.contentLayout = contentLayout;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static CriteriaDoubleRangeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CriteriaDoubleRangeScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Detached inflation returns the ConstraintLayout itself, never the parent. Attaching
        // happens separately below.
        View root = inflater.inflate(
                R.layout.criteria_double_range_screen,
                parent,
                false
        );
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CriteriaDoubleRangeScreenBinding bind(@NonNull View rootView) {
        int id;

        // The order is filter_layout, double_range_view, next_button, toolbar, action_button. Only
        // the first missing ID is named, so a layout missing both buttons reports next_button.
        id = R.id.filter_layout;
        LinearLayoutCompat filterLayout = ViewBindings.findChildViewById(rootView, id);
        if (filterLayout == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The condensed binding uses this same ID for CriteriaDoubleRangeCondensedView. Here the
        // class must be CriteriaDoubleRangeView, or ClassCastException is thrown at this
        // assignment.
        id = R.id.double_range_view;
        CriteriaDoubleRangeView rangeView = ViewBindings.findChildViewById(rootView, id);
        if (rangeView == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // This is a plain cast of the root. A non-ConstraintLayout root fails here, after the
        // filter and range lookups but before the button lookups.
        ConstraintLayout contentLayout = (ConstraintLayout)rootView;

        id = R.id.next_button;
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.toolbar;
        CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The root appears as both the first and fourth constructor arguments. rootLayout and
        // contentLayout share one instance.
        return new CriteriaDoubleRangeScreenBinding(
                (ConstraintLayout)rootView,
                filterLayout,
                rangeView,
                contentLayout,
                nextButton,
                toolbar,
                actionButton
        );
    }
}
