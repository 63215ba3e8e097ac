/*
 * Binds the single RecyclerView of the giphy_recycler layout; inflate attaches the layout to a
 * required parent and then binds that parent as root.
 */
package app.giphy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inboxplugin.giphy.R;

public final class GiphyRecyclerBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final RecyclerView list;

    public GiphyRecyclerBinding(@NonNull final View root, @NonNull final RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GiphyRecyclerBinding bind(@NonNull final View view) {
        final int id = R.id.giphy_list;
        // The lookup searches beneath the given view rather than the view itself, so the
        // RecyclerView must be one of its descendants.
        final RecyclerView list = ViewBindings.findChildViewById(view, id);

        if (list != null) {
            return new GiphyRecyclerBinding(view, list);
        } else {
            // A layout without giphy_list fails here, with that resource name in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @NonNull
    public static GiphyRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
                                               @NonNull final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Adds the inflated views to parent, which bind then searches for giphy_list.
        inflater.inflate(R.layout.giphy_recycler, parent);

        return bind(parent);
    }
}
