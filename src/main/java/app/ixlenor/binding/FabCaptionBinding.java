/*
 * Gives typed access to the fab and fabCaption views of R.layout.fab_caption through final fields.
 * Each inflate overload inflates the layout and then calls bind on its root. bind succeeds only
 * when both ids are found under that root, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.ixlenor.R;

public final class FabCaptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView fabCaption;

    public FabCaptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fab, @NonNull TextView fabCaption) {
        this.rootView = rootView;
        this.fab = fab;
        this.fabCaption = fabCaption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabCaptionBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fab;
            // The lookups run in order, fab before fabCaption. If both are absent, the reported
            // name is fab's, because the break happens right after this check.
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fabCaption;
            TextView fabCaption = ViewBindings.findChildViewById(rootView, id);
            if (fabCaption == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new FabCaptionBinding((ConstraintLayout) rootView, fab, fabCaption);
        }
        // Only a break reaches this line, so id is the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FabCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root is returned detached and its layout_ attributes have
        // no container to apply to yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabCaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach, so it returns the layout root rather than parent.
        // The manual addView that follows makes a null parent with attachToParent true throw.
        View root = inflater.inflate(R.layout.fab_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
