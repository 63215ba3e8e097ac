/*
 * Binds the six child views of R.layout.extended_fab_list, a title, a floating action button with
 * its caption, an extended action button, a container and a RecyclerView, to final fields of the
 * matching widget types. Both inflate overloads create the hierarchy and hand its root to bind.
 * bind looks up each id in turn and builds the binding only after every lookup succeeds. The first
 * id that cannot be found is turned into a NullPointerException carrying its resource name.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.ixlenor.R;

public final class ExtendedFabListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView fabCaption;

    /**
     * Uses the extended button class, unlike fab, which is a plain FloatingActionButton.
     */
    @NonNull
    public final ExtendedFloatingActionButton arrayFab;

    /**
     * Kept as a plain ConstraintLayout reference. It is not wrapped in a nested binding, so its
     * children are not reached through this class.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView listRecyclerView;

    public ExtendedFabListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull FloatingActionButton fab,
            @NonNull TextView fabCaption, @NonNull ExtendedFloatingActionButton arrayFab,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listRecyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.fab = fab;
        this.fabCaption = fabCaption;
        this.arrayFab = arrayFab;
        this.contentLayout = contentLayout;
        this.listRecyclerView = listRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendedFabListBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            // The generic result is cast on assignment. A view with this id but another class
            // therefore throws ClassCastException instead of taking the missing-view break.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fabCaption;
            TextView fabCaption = ViewBindings.findChildViewById(rootView, id);
            if (fabCaption == null) {
                break missingId;
            }

            id = R.id.arrayFab;
            ExtendedFloatingActionButton arrayFab = ViewBindings.findChildViewById(rootView, id);
            if (arrayFab == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.listRecyclerView;
            // This is the last of six lookups. For example, if only listRecyclerView is absent,
            // the five earlier views are found and the message names listRecyclerView.
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type fails after all
            // six children were found.
            return new ExtendedFabListBinding((ConstraintLayout) rootView, titleText, fab,
                    fabCaption, arrayFab, contentLayout, listRecyclerView);
        }
        // This line is reached only by a break, so id is the first lookup that returned null, in
        // the order the lookups were written.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ExtendedFabListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from. The root's
        // layout_ attributes take effect only once the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtendedFabListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which is the view bind
        // expects. Attaching it afterwards means attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.extended_fab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
