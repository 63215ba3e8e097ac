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
import com.google.android.material.imageview.ShapeableImageView;

import app.video.chat.R;

public final class LogHelper implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeableImageView headline;
    @NonNull
    public final TextView subhead;
    @NonNull
    public final TextView title;

    private LogHelper(@NonNull LinearLayout rootView, @NonNull ShapeableImageView headline, @NonNull TextView subhead, @NonNull TextView title) {
        this.rootView = rootView;
        this.headline = headline;
        this.subhead = subhead;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogHelper inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_chat_text_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogHelper bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headline;
            ShapeableImageView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            id = R.id.subhead;
            TextView subhead = ViewBindings.findChildViewById(rootView, id);
            if (subhead == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new LogHelper((LinearLayout) rootView, headline, subhead, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
