package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.R;

/**
 * Binds the {@code similarities_view} layout: what the viewer and the member have in common.
 */
public final class SimilaritiesViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout similaritiesLayout;

    @NonNull
    public final ImageView memberMeImageView;

    @NonNull
    public final ImageView memberImageView;

    @NonNull
    public final TextView similaritiesTitle;

    @NonNull
    public final LinearLayout similaritiesContent;

    @NonNull
    public final RecyclerView similaritiesList;

    @NonNull
    public final TextView toggleText;

    private SimilaritiesViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout similaritiesLayout, @NonNull ImageView memberMeImageView, @NonNull ImageView memberImageView, @NonNull TextView similaritiesTitle, @NonNull LinearLayout similaritiesContent, @NonNull RecyclerView similaritiesList, @NonNull TextView toggleText) {
        this.rootView = rootView;
        this.similaritiesLayout = similaritiesLayout;
        this.memberMeImageView = memberMeImageView;
        this.memberImageView = memberImageView;
        this.similaritiesTitle = similaritiesTitle;
        this.similaritiesContent = similaritiesContent;
        this.similaritiesList = similaritiesList;
        this.toggleText = toggleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimilaritiesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilaritiesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.similarities_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilaritiesViewBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.similaritiesLayout;
            LinearLayout similaritiesLayout = ViewBindings.findChildViewById(rootView, id);
            if (similaritiesLayout == null) {
                break missingId;
            }
            id = R.id.memberMeImageView;
            ImageView memberMeImageView = ViewBindings.findChildViewById(rootView, id);
            if (memberMeImageView == null) {
                break missingId;
            }
            id = R.id.memberImageView;
            ImageView memberImageView = ViewBindings.findChildViewById(rootView, id);
            if (memberImageView == null) {
                break missingId;
            }
            id = R.id.similaritiesTitle;
            TextView similaritiesTitle = ViewBindings.findChildViewById(rootView, id);
            if (similaritiesTitle == null) {
                break missingId;
            }
            id = R.id.similaritiesContent;
            LinearLayout similaritiesContent = ViewBindings.findChildViewById(rootView, id);
            if (similaritiesContent == null) {
                break missingId;
            }
            id = R.id.similaritiesList;
            RecyclerView similaritiesList = ViewBindings.findChildViewById(rootView, id);
            if (similaritiesList == null) {
                break missingId;
            }
            id = R.id.toggleText;
            TextView toggleText = ViewBindings.findChildViewById(rootView, id);
            if (toggleText == null) {
                break missingId;
            }
            return new SimilaritiesViewBinding((FrameLayout) rootView, similaritiesLayout, memberMeImageView, memberImageView, similaritiesTitle, similaritiesContent, similaritiesList, toggleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
