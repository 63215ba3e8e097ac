package filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import filter.R;

/**
 * Binds the {@code item_similarity_value} layout: one value of a group of interests in common.
 */
public final class ItemSimilarityValueBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView itemValue;

    private ItemSimilarityValueBinding(@NonNull TextView rootView, @NonNull TextView itemValue) {
        this.rootView = rootView;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimilarityValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimilarityValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_similarity_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimilarityValueBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView itemValue = (TextView) rootView;
        return new ItemSimilarityValueBinding(itemValue, itemValue);
    }
}
