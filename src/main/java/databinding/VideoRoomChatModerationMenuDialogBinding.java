package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the {@code video_room_chat_moderation_menu_dialog} layout of the live room chat moderation menu.
 */
public final class VideoRoomChatModerationMenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button muteButton;

    @NonNull
    public final Button banButton;

    @NonNull
    public final Button reportButton;

    @NonNull
    public final Button reportOption;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button cancelButton;

    private VideoRoomChatModerationMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull Button muteButton, @NonNull Button banButton, @NonNull Button reportButton, @NonNull Button reportOption, @NonNull Button deleteButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.muteButton = muteButton;
        this.banButton = banButton;
        this.reportButton = reportButton;
        this.reportOption = reportOption;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoRoomChatModerationMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_room_chat_moderation_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoRoomChatModerationMenuDialogBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.mute_button;
            Button muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }
            id = R.id.ban_button;
            Button banButton = ViewBindings.findChildViewById(rootView, id);
            if (banButton == null) {
                break missingId;
            }
            id = R.id.report_button;
            Button reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.report_option;
            Button reportOption = ViewBindings.findChildViewById(rootView, id);
            if (reportOption == null) {
                break missingId;
            }
            id = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            return new VideoRoomChatModerationMenuDialogBinding((LinearLayout) rootView, muteButton, banButton, reportButton, reportOption, deleteButton, cancelButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
