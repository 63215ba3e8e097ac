package callbadgesbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import callbadgesbinding.CallBadgeV1Binding;
import callbadgesbinding.CallBadgeV2Binding;
import net.jalvivia.android.common.profile.call.badges.R;

/**
 * Binds the {@code profile_belde_rex} layout: the two call badges in an animator.
 */
public final class ProfileBeldeRexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewAnimator animator;

    @NonNull
    public final CallBadgeV1Binding callBadgeViewV1;

    @NonNull
    public final CallBadgeV2Binding callBadgeViewV2;

    private ProfileBeldeRexBinding(@NonNull FrameLayout rootView, @NonNull ViewAnimator animator, @NonNull CallBadgeV1Binding callBadgeViewV1, @NonNull CallBadgeV2Binding callBadgeViewV2) {
        this.rootView = rootView;
        this.animator = animator;
        this.callBadgeViewV1 = callBadgeViewV1;
        this.callBadgeViewV2 = callBadgeViewV2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBeldeRexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBeldeRexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_belde_rex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBeldeRexBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.animator;
            ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
            if (animator == null) {
                break missingId;
            }
            id = R.id.callBadgeViewV1;
            View callBadgeViewV1Root = ViewBindings.findChildViewById(rootView, id);
            if (callBadgeViewV1Root == null) {
                break missingId;
            }
            CallBadgeV1Binding callBadgeViewV1 = CallBadgeV1Binding.bind(callBadgeViewV1Root);
            id = R.id.callBadgeViewV2;
            View callBadgeViewV2Root = ViewBindings.findChildViewById(rootView, id);
            if (callBadgeViewV2Root == null) {
                break missingId;
            }
            CallBadgeV2Binding callBadgeViewV2 = CallBadgeV2Binding.bind(callBadgeViewV2Root);
            return new ProfileBeldeRexBinding((FrameLayout) rootView, animator, callBadgeViewV1, callBadgeViewV2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
