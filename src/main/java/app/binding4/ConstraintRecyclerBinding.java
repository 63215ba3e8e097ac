package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import l0.o0_2;
import l0.q0_2;

import res.R;

/**
 * Binding for a ConstraintLayout root that holds a RecyclerView and its title TextView.
 */
public final class ConstraintRecyclerBinding implements lb.b_2 {

    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final RecyclerView menuDatingPlans;

    @o0_2
    public final TextView menuRecyclerViewTitle;

    public ConstraintRecyclerBinding(@o0_2 ConstraintLayout rootView, @o0_2 RecyclerView menuDatingPlans,
            @o0_2 TextView menuRecyclerViewTitle) {
        this.rootView = rootView;
        this.menuDatingPlans = menuDatingPlans;
        this.menuRecyclerViewTitle = menuRecyclerViewTitle;
    }

    @o0_2
    public ConstraintLayout getTypedRoot() {
        return rootView;
    }

    @Override
    @o0_2
    public View getRoot() {
        return rootView;
    }

    @o0_2
    public static ConstraintRecyclerBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ConstraintRecyclerBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.constraint_recycler;
        // The parent is passed only so that layout params are resolved; the root is attached below
        // only on request.
        View rootView = inflater.inflate(layoutResId, parent, false);
        // When attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @o0_2
    public static ConstraintRecyclerBinding bind(@o0_2 View rootView) {
        int id;
        // id is set before each lookup, so a break reaches the throw with the id of the first view
        // that was missing.
        missingId:
        {
            id = R.id.menu_dating_plans;
            RecyclerView menuDatingPlans = (RecyclerView) lb.c_2.a(rootView, id);
            if (menuDatingPlans != null) {
                id = R.id.menu_recycler_view_title;
                TextView menuRecyclerViewTitle = (TextView) lb.c_2.a(rootView, id);
                if (menuRecyclerViewTitle != null) {
                    // The cast fails with ClassCastException if bind is given a root that is not a
                    // ConstraintLayout.
                    return new ConstraintRecyclerBinding((ConstraintLayout) rootView, menuDatingPlans,
                            menuRecyclerViewTitle);
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id into its resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
