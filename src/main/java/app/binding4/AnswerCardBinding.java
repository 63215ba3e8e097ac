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
 * Binds the {@code answer_card} layout: an answer given, with its action.
 */
public final class AnswerCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView answerTextView;

    @NonNull
    public final ImageView actionButtonImageView;

    private AnswerCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView answerTextView, @NonNull ImageView actionButtonImageView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.answerTextView = answerTextView;
        this.actionButtonImageView = actionButtonImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.answer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerCardBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.answerTextView;
            TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
            if (answerTextView == null) {
                break missingId;
            }
            id = R.id.actionButtonImageView;
            ImageView actionButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonImageView == null) {
                break missingId;
            }
            return new AnswerCardBinding((LinearLayout) rootView, titleTextView, answerTextView, actionButtonImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
