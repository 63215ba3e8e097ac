/*
 * Binds the list layout's RecyclerView after inflating that layout straight into a parent. Because
 * inflate attaches the layout and then binds the parent, root is the parent view and the
 * RecyclerView is found by searching it. bind can also wrap any view that contains a view with
 * that id.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View root;

    public ListBinding(@NonNull View view, @NonNull RecyclerView recyclerView) {
        this.root = view;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View view) {
        int id = R.id.listRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            return new ListBinding(view, recyclerView);
        }
        // Reached when no view with the RecyclerView id exists under view; the message carries
        // that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.list, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
