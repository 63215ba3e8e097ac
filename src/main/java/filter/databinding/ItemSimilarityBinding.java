package filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import filter.R;

/**
 * Binds the {@code item_similarity} layout: one thing in common.
 */
public final class ItemSimilarityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView similarityTitle;

    @NonNull
    public final TextView similarityContent;

    private ItemSimilarityBinding(@NonNull LinearLayout rootView, @NonNull TextView similarityTitle, @NonNull TextView similarityContent) {
        this.rootView = rootView;
        this.similarityTitle = similarityTitle;
        this.similarityContent = similarityContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimilarityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimilarityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_similarity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimilarityBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.similarityTitle;
            TextView similarityTitle = ViewBindings.findChildViewById(rootView, id);
            if (similarityTitle == null) {
                break missingId;
            }
            id = R.id.similarityContent;
            TextView similarityContent = ViewBindings.findChildViewById(rootView, id);
            if (similarityContent == null) {
                break missingId;
            }
            return new ItemSimilarityBinding((LinearLayout) rootView, similarityTitle, similarityContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
