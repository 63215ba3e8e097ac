package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the {@code fragment_renle_dor} layout: the live video room screen (RenleDorFragment).
 */
public final class RenleDorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView roomTitle;

    @NonNull
    public final TextView participantsCounter;

    @NonNull
    public final ImageView moderatorIcon;

    @NonNull
    public final View moderatorOnlineIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final ImageButton micButton;

    @NonNull
    public final ImageButton videoButton;

    @NonNull
    public final Button chatIcon;

    @NonNull
    public final View chatNotification;

    @NonNull
    public final Button minimizeButton;

    @NonNull
    public final Button leaveButton;

    private RenleDorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView roomTitle, @NonNull TextView participantsCounter, @NonNull ImageView moderatorIcon, @NonNull View moderatorOnlineIcon, @NonNull RecyclerView recyclerView, @NonNull ProgressBar loader, @NonNull ImageButton micButton, @NonNull ImageButton videoButton, @NonNull Button chatIcon, @NonNull View chatNotification, @NonNull Button minimizeButton, @NonNull Button leaveButton) {
        this.rootView = rootView;
        this.roomTitle = roomTitle;
        this.participantsCounter = participantsCounter;
        this.moderatorIcon = moderatorIcon;
        this.moderatorOnlineIcon = moderatorOnlineIcon;
        this.recyclerView = recyclerView;
        this.loader = loader;
        this.micButton = micButton;
        this.videoButton = videoButton;
        this.chatIcon = chatIcon;
        this.chatNotification = chatNotification;
        this.minimizeButton = minimizeButton;
        this.leaveButton = leaveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenleDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_renle_dor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenleDorBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.room_title;
            TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTitle == null) {
                break missingId;
            }
            id = R.id.participants_counter;
            TextView participantsCounter = ViewBindings.findChildViewById(rootView, id);
            if (participantsCounter == null) {
                break missingId;
            }
            id = R.id.moderator_icon;
            ImageView moderatorIcon = ViewBindings.findChildViewById(rootView, id);
            if (moderatorIcon == null) {
                break missingId;
            }
            id = R.id.moderator_online_icon;
            View moderatorOnlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (moderatorOnlineIcon == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.mic_button;
            ImageButton micButton = ViewBindings.findChildViewById(rootView, id);
            if (micButton == null) {
                break missingId;
            }
            id = R.id.video_button;
            ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
                break missingId;
            }
            id = R.id.chat_icon;
            Button chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }
            id = R.id.chat_notification;
            View chatNotification = ViewBindings.findChildViewById(rootView, id);
            if (chatNotification == null) {
                break missingId;
            }
            id = R.id.minimize_button;
            Button minimizeButton = ViewBindings.findChildViewById(rootView, id);
            if (minimizeButton == null) {
                break missingId;
            }
            id = R.id.leave_button;
            Button leaveButton = ViewBindings.findChildViewById(rootView, id);
            if (leaveButton == null) {
                break missingId;
            }
            return new RenleDorBinding((ConstraintLayout) rootView, roomTitle, participantsCounter, moderatorIcon, moderatorOnlineIcon, recyclerView, loader, micButton, videoButton, chatIcon, chatNotification, minimizeButton, leaveButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
