/*
 * Binds the fab and fabCaption views of R.layout.fab_caption_second to final fields.
 * CriteriaRangeBinding also creates it through bind on its fabCaptionLayout container. Each
 * inflate overload inflates the layout and then calls bind. bind finds both ids under the given
 * root and builds the object, or throws a NullPointerException naming the first id that is
 * missing.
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

public final class FabCaptionSecondBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView fabCaption;

    public FabCaptionSecondBinding(@NonNull ConstraintLayout rootView,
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
    public static FabCaptionSecondBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fab;
            // fab is checked before fabCaption, so a root that lacks both is reported as missing
            // fab.
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fabCaption;
            TextView fabCaption = ViewBindings.findChildViewById(rootView, id);
            if (fabCaption == null) {
                break missingId;
            }

            // When CriteriaRangeBinding calls this, its fabCaptionLayout view must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new FabCaptionSecondBinding((ConstraintLayout) rootView, fab, fabCaption);
        }
        // This line is reached only after a break, with id holding the failed lookup. The message
        // therefore names an id inside the nested container, not the outer layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FabCaptionSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabCaptionSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind. With attachToParent true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fab_caption_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
