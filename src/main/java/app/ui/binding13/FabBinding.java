/*
 * Holds typed references to the views of layout R.layout.m3: four FloatingActionButton views, a
 * FloatingActionButtonLoadingLayout and the root ConstraintLayout. bind finds the five children by
 * id in a fixed order, stops at the first id with no child and throws a NullPointerException
 * naming it. CardToolbarBinding calls this bind for its fab bar, so the same checks run there.
 */
package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.jalvivia.android.loading.layout.FloatingActionButtonLoadingLayout;

import profile.member.R;

public final class FabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FloatingActionButtonLoadingLayout loadingFab;

    @NonNull
    public final FloatingActionButton fab1;

    @NonNull
    public final FloatingActionButton fab2;

    @NonNull
    public final FloatingActionButton fab3;

    /**
     * Holds the same object as rootView; bind sets both from the one root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FabBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab,
            @NonNull FloatingActionButtonLoadingLayout loadingFab,
            @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
            @NonNull FloatingActionButton fab3, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.fab = fab;
        this.loadingFab = loadingFab;
        this.fab1 = fab1;
        this.fab2 = fab2;
        this.fab3 = fab3;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; addView runs only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.m3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Every typed lookup casts on assignment, so a child of another class under its id
            // throws ClassCastException instead of the missing-view error.
            id = R.id.k9;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.l9;
            FloatingActionButtonLoadingLayout loadingFab = ViewBindings.findChildViewById(rootView, id);
            if (loadingFab == null) {
                break missingId;
            }

            id = R.id.Ec;
            FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
            if (fab1 == null) {
                break missingId;
            }

            id = R.id.me;
            FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
            if (fab2 == null) {
                break missingId;
            }

            id = R.id.dl;
            FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
            if (fab3 == null) {
                break missingId;
            }

            // The root cast comes after all five lookups, so a missing child is reported before a
            // wrong root type is.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new FabBinding((ConstraintLayout) rootView, fab, loadingFab, fab1, fab2, fab3,
                    rootLayout);
        }
        // id is the one that failed: if R.id.me is missing, its resource name is reported and
        // R.id.dl is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
