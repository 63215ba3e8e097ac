package filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import filter.R;

/**
 * Binds the {@code item_similarity_group} layout: a group of interests in common.
 */
public final class ItemSimilarityGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView values;

    private ItemSimilarityGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView values) {
        this.rootView = rootView;
        this.title = title;
        this.values = values;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimilarityGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimilarityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_similarity_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimilarityGroupBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.values;
            RecyclerView values = ViewBindings.findChildViewById(rootView, id);
            if (values == null) {
                break missingId;
            }
            return new ItemSimilarityGroupBinding((LinearLayout) rootView, title, values);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
