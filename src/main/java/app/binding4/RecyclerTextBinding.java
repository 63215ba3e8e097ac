package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import l0.o0_2;

import res.R;

/**
 * Binding for a merge layout: the root is the parent the layout was merged into, not a view this
 * layout created.
 */
public final class RecyclerTextBinding implements lb.b_2 {

    @o0_2
    public final View rootView;

    @o0_2
    public final TextView title;

    @o0_2
    public final RecyclerView list;

    public RecyclerTextBinding(
        @o0_2 View rootView,
        @o0_2 TextView title,
        @o0_2 RecyclerView list
    ) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }

    @Override
    @o0_2
    public View getRoot() {
        return rootView;
    }

    // The layout is a merge layout, so it is inflated straight into the parent.
    @o0_2
    public static RecyclerTextBinding inflate(@o0_2 LayoutInflater inflater, @o0_2 ViewGroup parent) {
        // A merge layout has no root of its own, so inflating without a parent cannot work; this
        // check fails fast with the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        int layoutResId = R.layout.recycler_text;
        // This two-argument inflate attaches the merged children to the parent, so the bind below
        // finds them as children of the parent.
        inflater.inflate(layoutResId, parent);
        return bind(parent);
    }

    @o0_2
    public static RecyclerTextBinding bind(@o0_2 View rootView) {
        int id;
        // Each lookup sets id before it runs, so when a break reaches the throw, id names the
        // first view that was missing.
        missingId:
        {
            id = R.id.title;
            TextView title = (TextView) lb.c_2.a(rootView, id);
            if (title != null) {
                id = R.id.list;
                RecyclerView list = (RecyclerView) lb.c_2.a(rootView, id);
                if (list != null) {
                    return new RecyclerTextBinding(rootView, title, list);
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id into its resource name so the exception message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
