package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.video.rooms.RenleDorView;

/**
 * Binds the {@code item_video_room_participant} layout: one participant of a live video room.
 */
public final class ParticipantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RenleDorView videoView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View muteOverlay;

    @NonNull
    public final View tapProfileOverlay;

    @NonNull
    public final LinearLayout subhead;

    @NonNull
    public final ImageView speakerStateIcon;

    @NonNull
    public final LinearLayout nameArea;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final Button moderationMenu;

    private ParticipantBinding(@NonNull ConstraintLayout rootView, @NonNull RenleDorView videoView, @NonNull ImageView avatar, @NonNull View muteOverlay, @NonNull View tapProfileOverlay, @NonNull LinearLayout subhead, @NonNull ImageView speakerStateIcon, @NonNull LinearLayout nameArea, @NonNull TextView name, @NonNull TextView title, @NonNull ImageView likeIcon, @NonNull Button moderationMenu) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.avatar = avatar;
        this.muteOverlay = muteOverlay;
        this.tapProfileOverlay = tapProfileOverlay;
        this.subhead = subhead;
        this.speakerStateIcon = speakerStateIcon;
        this.nameArea = nameArea;
        this.name = name;
        this.title = title;
        this.likeIcon = likeIcon;
        this.moderationMenu = moderationMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_room_participant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParticipantBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.video_view;
            RenleDorView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.mute_overlay;
            View muteOverlay = ViewBindings.findChildViewById(rootView, id);
            if (muteOverlay == null) {
                break missingId;
            }
            id = R.id.tap_profile_overlay;
            View tapProfileOverlay = ViewBindings.findChildViewById(rootView, id);
            if (tapProfileOverlay == null) {
                break missingId;
            }
            id = R.id.subhead;
            LinearLayout subhead = ViewBindings.findChildViewById(rootView, id);
            if (subhead == null) {
                break missingId;
            }
            id = R.id.speaker_state_icon;
            ImageView speakerStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerStateIcon == null) {
                break missingId;
            }
            id = R.id.name_area;
            LinearLayout nameArea = ViewBindings.findChildViewById(rootView, id);
            if (nameArea == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }
            id = R.id.moderation_menu;
            Button moderationMenu = ViewBindings.findChildViewById(rootView, id);
            if (moderationMenu == null) {
                break missingId;
            }
            return new ParticipantBinding((ConstraintLayout) rootView, videoView, avatar, muteOverlay, tapProfileOverlay, subhead, speakerStateIcon, nameArea, name, title, likeIcon, moderationMenu);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
