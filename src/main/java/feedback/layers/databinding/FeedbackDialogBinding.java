package feedback.layers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import feedback.layers.R;

/**
 * Binds the {@code feedback_dialog} layout: a close button over a flipper of three pages (like
 * app, rating, care), each bound as its own group of views.
 */
public final class FeedbackDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final LikeApp likeAppLayout;

    @NonNull
    public final Rating ratingLayout;

    @NonNull
    public final Care careLayout;

    private FeedbackDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = find(rootView, R.id.close_button);
        this.viewFlipper = find(rootView, R.id.view_flipper);
        this.likeAppLayout = new LikeApp(find(rootView, R.id.like_app_layout));
        this.ratingLayout = new Rating(find(rootView, R.id.rating_layout));
        this.careLayout = new Care(find(rootView, R.id.care_layout));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackDialogBinding bind(@NonNull View rootView) {
        return new FeedbackDialogBinding((LinearLayout) rootView);
    }

    /** The page's own view with that id; the same ids repeat on the other pages. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(@NonNull View parent, int id) {
        View view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return (V) view;
    }

    /** The "do you like the app" page. */
    public static final class LikeApp {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final TextView questionText;
        @NonNull
        public final Button noButton;
        @NonNull
        public final Button yesButton;

        LikeApp(@NonNull LinearLayout root) {
            this.root = root;
            this.questionText = find(root, R.id.question_text);
            this.noButton = find(root, R.id.no_button);
            this.yesButton = find(root, R.id.yes_button);
        }
    }

    /** The "rate us in the store" page. */
    public static final class Rating {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final Button noButton;
        @NonNull
        public final Button yesButton;

        Rating(@NonNull LinearLayout root) {
            this.root = root;
            this.noButton = find(root, R.id.no_button);
            this.yesButton = find(root, R.id.yes_button);
        }
    }

    /** The "write to us" page. */
    public static final class Care {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final ImageView illustration;
        @NonNull
        public final Button sendButton;

        Care(@NonNull LinearLayout root) {
            this.root = root;
            this.illustration = find(root, R.id.illustration);
            this.sendButton = find(root, R.id.send_button);
        }
    }
}
