/*
 * Binds the constraint_recycler layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView. inflate creates the root without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind finds both children by ID and either returns a complete binding or
 * throws naming the missing ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

public final class ConstraintRecyclerBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView menuDatingPlans;

    @NonNull
    public final TextView menuRecyclerViewTitle;

    public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView menuDatingPlans,
            @NonNull TextView menuRecyclerViewTitle) {
        this.rootView = rootView;
        this.menuDatingPlans = menuDatingPlans;
        this.menuRecyclerViewTitle = menuRecyclerViewTitle;
    }

    @NonNull
    public ConstraintLayout getTypedRoot() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.constraint_recycler;
        // attachToRoot is false so the returned view is the layout root that bind expects, while a
        // given parent still supplies layout params. parent must be non-null when attachToParent
        // is true.
        View rootView = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ConstraintRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // menu_dating_plans is checked first, so if both children are missing the message
            // names it rather than menu_recycler_view_title.
            id = R.id.menu_dating_plans;
            RecyclerView menuDatingPlans = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuDatingPlans != null) {
                id = R.id.menu_recycler_view_title;
                TextView menuRecyclerViewTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (menuRecyclerViewTitle != null) {
                    // This cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout; it runs only after both lookups succeed.
                    return new ConstraintRecyclerBinding((ConstraintLayout) rootView, menuDatingPlans,
                            menuRecyclerViewTitle);
                }
                break missingId;
            }
            break missingId;
        }
        // id still holds the ID whose lookup returned null; getResourceName turns it into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
