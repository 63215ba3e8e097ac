package app.views;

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

import net.jalvivia.android.R;

/**
 * Binding for item_participant: a QCM participant's row (blurred avatar, name, "me" label and the
 * "has answered" mark).
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView memberMeLabel;
    @NonNull
    public final TextView hasAnsweredTextView;

    private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView subtitleText,
            @NonNull TextView memberMeLabel, @NonNull TextView hasAnsweredTextView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
        this.memberMeLabel = memberMeLabel;
        this.hasAnsweredTextView = hasAnsweredTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_participant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id = R.id.avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.member_me_label;
                TextView memberMeLabel = ViewBindings.findChildViewById(rootView, id);
                if (memberMeLabel != null) {
                    id = R.id.has_answered_text_view;
                    TextView hasAnsweredTextView = ViewBindings.findChildViewById(rootView, id);
                    if (hasAnsweredTextView != null) {
                        return new ItemCardBinding((LinearLayout) rootView, avatar, subtitleText, memberMeLabel, hasAnsweredTextView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
