/*
 * Binds the SEARCH_BAR layout, a RelativeLayout root with a search icon and an EditText. inflate
 * produces the tree and finishes in bind. bind resolves both children by id and builds the
 * binding, or throws with the resource name of the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds.Id;
import resources.ResourceIds.Layout2;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final EditText searchField;

    public SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull EditText searchField) {
        this.rootView = rootView;
        this.icon = icon;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately below, so the parent only provides layout params here;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(Layout2.SEARCH_BAR, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // The icon is checked before the field, so if both are absent the error names
        // Id.SEARCH_ICON; the root cast runs only once both children exist.
        missingId: {
            id = Id.SEARCH_ICON;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = Id.SEARCH_FIELD;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            return new SearchBarBinding((RelativeLayout) rootView, icon, searchField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
