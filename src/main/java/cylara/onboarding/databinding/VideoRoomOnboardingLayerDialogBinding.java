package cylara.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cylara.onboarding.R;

/**
 * Binds the {@code video_room_onboarding_layer_dialog} layout: the rules of the live video room
 * shown on the first visit, with start and leave.
 */
public final class VideoRoomOnboardingLayerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView bodyStrong;

    @NonNull
    public final Button body;

    @NonNull
    public final Button subheadStrong;

    private VideoRoomOnboardingLayerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView bodyStrong, @NonNull Button body, @NonNull Button subheadStrong) {
        this.rootView = rootView;
        this.title = title;
        this.bodyStrong = bodyStrong;
        this.body = body;
        this.subheadStrong = subheadStrong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoRoomOnboardingLayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_room_onboarding_layer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoRoomOnboardingLayerDialogBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.body_strong;
            TextView bodyStrong = ViewBindings.findChildViewById(rootView, id);
            if (bodyStrong == null) {
                break missingId;
            }
            id = R.id.body;
            Button body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.subhead_strong;
            Button subheadStrong = ViewBindings.findChildViewById(rootView, id);
            if (subheadStrong == null) {
                break missingId;
            }
            return new VideoRoomOnboardingLayerDialogBinding((LinearLayout) rootView, title, bodyStrong, body, subheadStrong);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
