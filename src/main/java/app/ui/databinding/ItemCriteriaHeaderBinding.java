package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.search.criteria.R;

/**
 * Typed view holder for the item_criteria_header layout: a header row of the search criteria list.
 */
public final class ItemCriteriaHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;

    private ItemCriteriaHeaderBinding(@NonNull View rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCriteriaHeaderBinding bind(@NonNull View view) {
        return new ItemCriteriaHeaderBinding(view, view.findViewById(R.id.title));
    }
}
