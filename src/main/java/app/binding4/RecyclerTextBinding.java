/*
 * Binds the recycler_text layout, a merge layout with a title TextView and a RecyclerView but no
 * root of its own. inflate adds the layout's views directly into the caller's parent and binds
 * against that parent. As a result, rootView is the parent, and getRoot returns it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import res.R;

public final class RecyclerTextBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as View because it is whatever container received the merged views. Unlike the other
     * bindings, this class has no getTypedRoot.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    public RecyclerTextBinding(
        @NonNull View rootView,
        @NonNull TextView title,
        @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // The layout is a merge layout, so it is inflated straight into the parent.
    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This explicit check exists because @NonNull is not enforced at runtime. It fails with a
        // plain message before any inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        int layoutResId = R.layout.recycler_text;
        // The two-argument inflate attaches the views to parent, which a merge layout requires.
        // Its return value is ignored because bind is given parent directly.
        inflater.inflate(layoutResId, parent);
        return bind(parent);
    }

    /**
     * Accepts any View and makes no cast on it, only on the two children. The root can therefore
     * be any container that already holds views with the title and list IDs.
     */
    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.list;
                RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    return new RecyclerTextBinding(rootView, title, list);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
