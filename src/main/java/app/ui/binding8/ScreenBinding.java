/*
 * Holds the screen layout's ConstraintLayout root plus its list, title text and button. inflate
 * builds the layout, optionally adds it to a parent and passes the new view to bind. bind finds
 * the three children by id under that view and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the missing id. getLayout and getRoot both
 * return the same root.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout layout;

    /**
     * The arguments go root, list, title, button, which differs from the field declaration order.
     */
    public ScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull Button button) {
        this.layout = constraintLayout;
        this.recyclerView = recyclerView;
        this.title = textView;
        this.button = button;
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View view) {
        // id tracks the id being looked up so the message below names the first missing view in
        // order list, title, button.
        int id = R.id.screenRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.screenTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.screenButton;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    // The root is cast only after all three children are found, so a missing child
                    // is reported before a wrong root type could raise ClassCastException.
                    return new ScreenBinding((ConstraintLayout) view, recyclerView, textView, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null when attachToParent is false, as in the one-argument inflate.
        View root = layoutInflater.inflate(R.layout.screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getLayout() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.layout;
    }
}
