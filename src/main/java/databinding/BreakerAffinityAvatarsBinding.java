package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.R;

/**
 * Binds the {@code breaker_affinity_avatars} layout: the viewer's and the member's avatars.
 */
public final class BreakerAffinityAvatarsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView identicalAnswerMeImageView;

    @NonNull
    public final ImageView identicalAnswerOtherImageView;

    private BreakerAffinityAvatarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView identicalAnswerMeImageView, @NonNull ImageView identicalAnswerOtherImageView) {
        this.rootView = rootView;
        this.identicalAnswerMeImageView = identicalAnswerMeImageView;
        this.identicalAnswerOtherImageView = identicalAnswerOtherImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BreakerAffinityAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BreakerAffinityAvatarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.breaker_affinity_avatars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BreakerAffinityAvatarsBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.identicalAnswerMeImageView;
            ImageView identicalAnswerMeImageView = ViewBindings.findChildViewById(rootView, id);
            if (identicalAnswerMeImageView == null) {
                break missingId;
            }
            id = R.id.identicalAnswerOtherImageView;
            ImageView identicalAnswerOtherImageView = ViewBindings.findChildViewById(rootView, id);
            if (identicalAnswerOtherImageView == null) {
                break missingId;
            }
            return new BreakerAffinityAvatarsBinding((LinearLayout) rootView, identicalAnswerMeImageView, identicalAnswerOtherImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
