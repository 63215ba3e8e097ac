package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds menu_video_call_access_content, merged straight into the VideoCallAccessLayout that inflates it (the parent is the root).
 */
public final class MessageBuilder implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backgroundItem;

    @NonNull
    public final ImageView cameraButton;

    private MessageBuilder(@NonNull View rootView, @NonNull ImageView backgroundItem, @NonNull ImageView cameraButton) {
        this.rootView = rootView;
        this.backgroundItem = backgroundItem;
        this.cameraButton = cameraButton;
    }

    @NonNull
    public static MessageBuilder bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background_item;
            ImageView backgroundItem = ViewBindings.findChildViewById(rootView, id);
            if (backgroundItem == null) {
                break missingId;
            }
            id = R.id.camera_button;
            ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }
            return new MessageBuilder(rootView, backgroundItem, cameraButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static MessageBuilder inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.menu_video_call_access_content, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
