/*
 * Inflates R.layout.inline_fab_caption directly into a caller's parent and binds that parent, so
 * the binding root is the parent itself rather than a view from the layout. bind finds fab and
 * fabCaption among the root's descendants and throws a NullPointerException naming the first
 * missing id. No cast is applied, so any View type is accepted as root.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;

import net.jalvivia.android.ixlenor.R;

public final class InlineFabCaptionBinding implements ViewBinding {
    /**
     * This is the view given to bind, which inflateInto sets to the parent, so it is typed as
     * plain View and never cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView fabCaption;

    public InlineFabCaptionBinding(@NonNull View rootView, @NonNull FloatingActionButton fab,
            @NonNull TextView fabCaption) {
        this.rootView = rootView;
        this.fab = fab;
        this.fabCaption = fabCaption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InlineFabCaptionBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fab;
            // fab is looked up before fabCaption, so with both absent the exception names fab.
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fabCaption;
            TextView fabCaption = ViewBindings.findChildViewById(rootView, id);
            if (fabCaption == null) {
                break missingId;
            }

            // The root is stored as given, without a cast.
            return new InlineFabCaptionBinding(rootView, fab, fabCaption);
        }
        // Reached only by a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InlineFabCaptionBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with message "parent" before anything is inflated, even for
        // callers that ignore the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent and returns parent. That is why
        // the binding is built on parent.
        inflater.inflate(R.layout.inline_fab_caption, parent);
        // The lookups search every child of parent, not only the views just inflated, so an
        // earlier child with id fab or fabCaption would be found first.
        return bind(parent);
    }
}
