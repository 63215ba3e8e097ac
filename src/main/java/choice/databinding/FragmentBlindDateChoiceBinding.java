package choice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.R;

/**
 * Binding for fragment_blind_date_choice: the choice step's countdown, the members to choose from,
 * its validate button and loader, and the match found.
 */
public final class FragmentBlindDateChoiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final LinearLayout participantsContainer;
    @NonNull
    public final Button validateButton;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final TextView matchText;

    private FragmentBlindDateChoiceBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.closeButton = find(rootView, R.id.close_button);
        this.countdownText = find(rootView, R.id.countdown_text);
        this.participantsContainer = find(rootView, R.id.participants_container);
        this.validateButton = find(rootView, R.id.validate_button);
        this.loader = find(rootView, R.id.loader);
        this.matchText = find(rootView, R.id.match_text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlindDateChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blind_date_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBlindDateChoiceBinding((FrameLayout) root);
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
