/*
 * Holds typed references to a layout whose ConstraintLayout root contains four
 * FloatingActionButtons and one FloatingActionButtonLoadingLayout. inflate builds the view tree
 * from R.layout.fab_menu and hands it to bind. bind finds each child by id and builds the holder,
 * or throws an exception naming the first id it cannot find. The fields are final and set once, so
 * a holder always refers to the views that existed when bind ran.
 */
package app.ui.binding12;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.jalvivia.android.loading.layout.FloatingActionButtonLoadingLayout;

public final class FabMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabFirst;

    @NonNull
    public final FloatingActionButton fabSecond;

    @NonNull
    public final FloatingActionButtonLoadingLayout fabLoading;

    @NonNull
    public final FloatingActionButton fabThird;

    @NonNull
    public final FloatingActionButton fabFourth;

    public FabMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabFirst,
            @NonNull FloatingActionButton fabSecond,
            @NonNull FloatingActionButtonLoadingLayout fabLoading,
            @NonNull FloatingActionButton fabThird,
            @NonNull FloatingActionButton fabFourth) {
        this.rootView = rootView;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabLoading = fabLoading;
        this.fabThird = fabThird;
        this.fabFourth = fabFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }

    @NonNull
    public static FabMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root itself below. A true
        // attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fab_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabMenuBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of the labeled block to the error path after it. id always
        // holds the last id tried, so the message names the missing view. Lookups run in field
        // order, so only the first missing view in that order is reported.
        missingId: {
            id = R.id.fab_first;
            FloatingActionButton fabFirst = ViewBindings.findChildViewById(rootView, id);
            if (fabFirst == null) {
                break missingId;
            }

            id = R.id.fab_second;
            FloatingActionButton fabSecond = ViewBindings.findChildViewById(rootView, id);
            if (fabSecond == null) {
                break missingId;
            }

            id = R.id.fab_loading;
            FloatingActionButtonLoadingLayout fabLoading = ViewBindings.findChildViewById(rootView, id);
            if (fabLoading == null) {
                break missingId;
            }

            id = R.id.fab_third;
            FloatingActionButton fabThird = ViewBindings.findChildViewById(rootView, id);
            if (fabThird == null) {
                break missingId;
            }

            id = R.id.fab_fourth;
            FloatingActionButton fabFourth = ViewBindings.findChildViewById(rootView, id);
            if (fabFourth == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all five children were found.
            return new FabMenuBinding((ConstraintLayout) rootView, fabFirst, fabSecond, fabLoading,
                    fabThird, fabFourth);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
