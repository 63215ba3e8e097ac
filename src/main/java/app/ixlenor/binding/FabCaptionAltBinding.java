/*
 * Exposes the floating action button and caption text of R.layout.fab_caption_alt as final fields.
 * Both inflate overloads create the layout and pass its root to bind. bind finds fab and then
 * fabCaption by id, and if either is missing it throws a NullPointerException naming that id.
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

public final class FabCaptionAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView fabCaption;

    public FabCaptionAltBinding(@NonNull ConstraintLayout rootView,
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
    public static FabCaptionAltBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fab;
            // fab is looked up first, so when both views are missing the message names fab,
            // because id still holds R.id.fab at the break.
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fabCaption;
            TextView fabCaption = ViewBindings.findChildViewById(rootView, id);
            if (fabCaption == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout root, or the view
            // handed to bind, is not a ConstraintLayout.
            return new FabCaptionAltBinding((ConstraintLayout) rootView, fab, fabCaption);
        }
        // Only a break leads here, so id identifies the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FabCaptionAltBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached until a
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabCaptionAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater returns the layout's own root, which bind casts. Attaching
        // by hand then calls addView on parent, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fab_caption_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
