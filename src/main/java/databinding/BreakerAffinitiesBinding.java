package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.BreakerAffinityAvatarsBinding;
import databinding.R;

/**
 * Binds the {@code breaker_affinities} layout: the identical answers entry of the member profile.
 */
public final class BreakerAffinitiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BreakerAffinityAvatarsBinding breakerAffinityAvatars;

    private BreakerAffinitiesBinding(@NonNull LinearLayout rootView, @NonNull BreakerAffinityAvatarsBinding breakerAffinityAvatars) {
        this.rootView = rootView;
        this.breakerAffinityAvatars = breakerAffinityAvatars;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BreakerAffinitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BreakerAffinitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.breaker_affinities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BreakerAffinitiesBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.breakerAffinityAvatars;
            View breakerAffinityAvatarsRoot = ViewBindings.findChildViewById(rootView, id);
            if (breakerAffinityAvatarsRoot == null) {
                break missingId;
            }
            BreakerAffinityAvatarsBinding breakerAffinityAvatars = BreakerAffinityAvatarsBinding.bind(breakerAffinityAvatarsRoot);
            return new BreakerAffinitiesBinding((LinearLayout) rootView, breakerAffinityAvatars);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
