package app.videoroom.moderation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import app.videoroom.moderation.R;

public final class VideoRoomModerationMenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton muteButton;
    @NonNull
    public final MaterialButton blockButton;
    @NonNull
    public final MaterialButton reportButton;
    @NonNull
    public final MaterialButton closeButton;

    private VideoRoomModerationMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton muteButton, @NonNull MaterialButton blockButton, @NonNull MaterialButton reportButton, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.muteButton = muteButton;
        this.blockButton = blockButton;
        this.reportButton = reportButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoRoomModerationMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoRoomModerationMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_room_moderation_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoRoomModerationMenuDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mute_button;
            MaterialButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }
            id = R.id.block_button;
            MaterialButton blockButton = ViewBindings.findChildViewById(rootView, id);
            if (blockButton == null) {
                break missingId;
            }
            id = R.id.report_button;
            MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new VideoRoomModerationMenuDialogBinding((LinearLayout) rootView, muteButton, blockButton, reportButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
