/*
 * Binds the picker component by inflating it straight into a required parent and then treating
 * that parent as the root. Unlike the detachable bindings, there is no parentless overload and no
 * attach flag. bind then locates the separator and the PickerView under that root by ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import criteria.R;

import net.jalvivia.android.picker.PickerView;

/** Composant Picker */
public final class PickerBinding implements ViewBinding {
    /**
     * Holds whatever view bind received. After inflate this is the caller's parent, not a view
     * created by the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final PickerView picker;

    public PickerBinding(
            @NonNull View rootView,
            @NonNull View separator,
            @NonNull PickerView picker
    ) {
        this.rootView = rootView;
        this.separator = separator;
        this.picker = picker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is mandatory because inflation attaches into it and the binding is built from
        // it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no flag, inflate adds the picker content to parent. Its return
        // value is ignored because binding proceeds from parent.
        inflater.inflate(R.layout.picker, parent);
        // bind gets the parent, so getRoot returns the caller's container and both lookups search
        // inside it.
        return bind(parent);
    }

    @NonNull
    public static PickerBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.separator;
        // Lookups run separator, then picker. The first missing one throws NullPointerException
        // with the ID's resource name.
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.picker;
        PickerView picker = ViewBindings.findChildViewById(rootView, id);
        if (picker == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // rootView is stored uncast, so any View type is accepted as root here.
        return new PickerBinding(rootView, separator, picker);
    }
}
