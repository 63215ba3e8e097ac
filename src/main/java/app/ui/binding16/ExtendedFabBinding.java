/*
 * Inflates the fab layout straight into a required parent and binds the spacer and extended
 * floating action button from there. The binding's root is that parent rather than a view of its
 * own, so getRoot returns the container the caller passed in.
 */
package app.ui.binding16;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elsadex.R;

public final class ExtendedFabBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View spacer;
    @NonNull
    public final ExtendedFloatingActionButton extendedFab;

    public ExtendedFabBinding(
            @NonNull View rootView,
            @NonNull View spacer,
            @NonNull ExtendedFloatingActionButton extendedFab) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.extendedFab = extendedFab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendedFabBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why bind then
        // searches parent instead of the returned view.
        layoutInflater.inflate(R.layout.view_extended_fab, parent);
        return bind(parent);
    }

    @NonNull
    public static ExtendedFabBinding bind(@NonNull View rootView) {
        int id = R.id.spacer;
        View spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer != null) {
            id = R.id.extended_fab;
            ExtendedFloatingActionButton extendedFab =
                    (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (extendedFab != null) {
                // rootView is stored as given, with no cast, so any view type works as the root.
                return new ExtendedFabBinding(rootView, spacer, extendedFab);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
