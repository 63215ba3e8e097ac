package net.jalvivia.android.live.speed.qcm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.R;

/**
 * Binding for fragment_qcm_step: the blind date's QCM step, its participants, a loader, and a
 * flipper between the question (infoPanel) and the answers' result (mediaItem).
 */
public final class FragmentQcmStepBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar blindGroupLoader;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final TextView timeLeftHint;
    @NonNull
    public final QuestionBinding infoPanel;
    @NonNull
    public final ResultBinding mediaItem;

    private FragmentQcmStepBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.closeButton = find(rootView, R.id.close_button);
        this.recyclerView = find(rootView, R.id.recycler_view);
        this.blindGroupLoader = find(rootView, R.id.blind_group_loader);
        this.viewFlipper = find(rootView, R.id.view_flipper);
        this.timeLeftHint = find(rootView, R.id.time_left_hint);
        this.infoPanel = new QuestionBinding(find(rootView, R.id.info_panel));
        this.mediaItem = new ResultBinding(find(rootView, R.id.media_item));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQcmStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qcm_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQcmStepBinding bind(@NonNull View rootView) {
        return new FragmentQcmStepBinding((FrameLayout) rootView);
    }

    @NonNull
    private static <T extends View> T find(@NonNull View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The question page: its label and its three answers. */
    public static final class QuestionBinding implements ViewBinding {
        @NonNull
        private final View rootView;
        @NonNull
        public final TextView detailText;
        @NonNull
        public final TextView labelText;
        @NonNull
        public final TextView statusText;
        @NonNull
        public final TextView actionText;

        QuestionBinding(@NonNull View rootView) {
            this.rootView = rootView;
            this.detailText = find(rootView, R.id.detail_text);
            this.labelText = find(rootView, R.id.label_text);
            this.statusText = find(rootView, R.id.status_text);
            this.actionText = find(rootView, R.id.action_text);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }

    /** The result page: the question, both members' answers and avatars, and the time left. */
    public static final class ResultBinding implements ViewBinding {
        @NonNull
        private final View rootView;
        @NonNull
        public final TextView artistText;
        @NonNull
        public final TextView commonAnswer;
        @NonNull
        public final TextView subtitleText;
        @NonNull
        public final TextView albumText;
        @NonNull
        public final ImageView localUserAvatar;
        @NonNull
        public final ImageView remoteUserAvatar;
        @NonNull
        public final ProgressBar progressBar;
        @NonNull
        public final TextView statusText;
        @NonNull
        public final TextView durationText;

        ResultBinding(@NonNull View rootView) {
            this.rootView = rootView;
            this.artistText = find(rootView, R.id.artist_text);
            this.commonAnswer = find(rootView, R.id.common_answer);
            this.subtitleText = find(rootView, R.id.subtitle_text);
            this.albumText = find(rootView, R.id.album_text);
            this.localUserAvatar = find(rootView, R.id.local_user_avatar);
            this.remoteUserAvatar = find(rootView, R.id.remote_user_avatar);
            this.progressBar = find(rootView, R.id.progress_bar);
            this.statusText = find(rootView, R.id.status_text);
            this.durationText = find(rootView, R.id.duration_text);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
