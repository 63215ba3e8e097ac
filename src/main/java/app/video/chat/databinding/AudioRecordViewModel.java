package app.video.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.video.chat.R;

public final class AudioRecordViewModel implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView headline;

    private AudioRecordViewModel(@NonNull LinearLayout rootView, @NonNull TextView headline) {
        this.rootView = rootView;
        this.headline = headline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioRecordViewModel inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioRecordViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_chat_moderator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioRecordViewModel bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            return new AudioRecordViewModel((LinearLayout) rootView, headline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
