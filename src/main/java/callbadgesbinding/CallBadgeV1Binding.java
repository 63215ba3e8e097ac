package callbadgesbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.common.profile.call.badges.R;

/**
 * Binds the {@code call_badge_v1} layout: the legacy call badge.
 */
public final class CallBadgeV1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView callTitle;

    @NonNull
    public final ImageView audioCallBadge;

    @NonNull
    public final ImageView videoCallBadge;

    private CallBadgeV1Binding(@NonNull LinearLayout rootView, @NonNull TextView callTitle, @NonNull ImageView audioCallBadge, @NonNull ImageView videoCallBadge) {
        this.rootView = rootView;
        this.callTitle = callTitle;
        this.audioCallBadge = audioCallBadge;
        this.videoCallBadge = videoCallBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallBadgeV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallBadgeV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.call_badge_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallBadgeV1Binding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.callTitle;
            TextView callTitle = ViewBindings.findChildViewById(rootView, id);
            if (callTitle == null) {
                break missingId;
            }
            id = R.id.audioCallBadge;
            ImageView audioCallBadge = ViewBindings.findChildViewById(rootView, id);
            if (audioCallBadge == null) {
                break missingId;
            }
            id = R.id.videoCallBadge;
            ImageView videoCallBadge = ViewBindings.findChildViewById(rootView, id);
            if (videoCallBadge == null) {
                break missingId;
            }
            return new CallBadgeV1Binding((LinearLayout) rootView, callTitle, audioCallBadge, videoCallBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
