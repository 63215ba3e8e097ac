/*
 * Binds a ConstraintLayout root that holds two RecyclerViews and a title. The parentless inflate
 * forwards to the three-argument form, which inflates without attaching, adds the root to the
 * parent only when asked and then binds it. bind finds the primary list, the title and the
 * secondary list in that order, then casts the root.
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

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The list with id primary_recycler_view; both lists share a type, so only the id tells them
     * apart.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    public TwoRecyclerBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView titleView,
        @NonNull RecyclerView secondaryRecyclerView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoRecyclerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Fixed false attach plus the addView below means true with a null parent throws
        // NullPointerException, while false leaves the root unattached.
        View root = inflater.inflate(R.layout.two_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoRecyclerBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.primary_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.two_recycler_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Looked up last, so if both lists are missing the error names the primary one.
            id = R.id.secondary_recycler_view;
            RecyclerView secondaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRecyclerView == null) {
                break missingId;
            }

            // Casting happens only after all three lookups succeed, so a wrong root type shows up
            // as ClassCastException rather than a missing-id message.
            return new TwoRecyclerBinding((ConstraintLayout) rootView, recyclerView, titleView,
                    secondaryRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
