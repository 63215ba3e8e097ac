package app.binding4;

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
import app.R;

/**
 * Binds the {@code answer_prompt} layout: the hint of an answer not given yet.
 */
public final class AnswerPromptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyIconImageView;

    @NonNull
    public final TextView emptyHintTextView;

    private AnswerPromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIconImageView, @NonNull TextView emptyHintTextView) {
        this.rootView = rootView;
        this.emptyIconImageView = emptyIconImageView;
        this.emptyHintTextView = emptyHintTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.answer_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerPromptBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.emptyIconImageView;
            ImageView emptyIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyIconImageView == null) {
                break missingId;
            }
            id = R.id.emptyHintTextView;
            TextView emptyHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyHintTextView == null) {
                break missingId;
            }
            return new AnswerPromptBinding((LinearLayout) rootView, emptyIconImageView, emptyHintTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
