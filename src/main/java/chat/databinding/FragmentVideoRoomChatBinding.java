package chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.R;

/**
 * Binding for fragment_video_room_chat: the live room's chat pane (its title, close button,
 * messages, and the message input with its send button).
 */
public final class FragmentVideoRoomChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RecyclerView messagesList;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final ImageButton sendButton;

    private FragmentVideoRoomChatBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = find(rootView, R.id.title_text);
        this.closeButton = find(rootView, R.id.close_button);
        this.messagesList = find(rootView, R.id.messages_list);
        this.messageInput = find(rootView, R.id.message_input);
        this.sendButton = find(rootView, R.id.send_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_room_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentVideoRoomChatBinding((LinearLayout) root);
    }

    @NonNull
    private static <T extends View> T find(@NonNull View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
