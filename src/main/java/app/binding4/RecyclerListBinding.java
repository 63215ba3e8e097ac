/*
 * Binds a list layout made of a RecyclerView and a message text. inflate adds the layout's content
 * to a required parent and binds the parent, which becomes rootView; bind can also run on any
 * existing tree and fails on the first missing view with its id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView messageView;

    public RecyclerListBinding(
        @NonNull View rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView messageView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked at run time because the annotation does not block a null argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is not kept; the children now sit under parent, which bind searches.
        inflater.inflate(R.layout.recycler_list, parent);
        return bind(parent);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.list_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            return new RecyclerListBinding(rootView, recyclerView, messageView);
        }
        // A missing list view leaves id at R.id.list_recycler_view, and message_view is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
