package net.jalvivia.android.call.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.jalvivia.android.call.onboarding.R;

/**
 * Binds the {@code fragment_onboarding_offline} layout (OnboardingOfflineFragment).
 */
public final class FragmentOnboardingOfflineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button confirmButton;

    private FragmentOnboardingOfflineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.menuButton = rootView.findViewById(R.id.menu_button);
        this.thumbnailImage = rootView.findViewById(R.id.thumbnail_image);
        this.footerText = rootView.findViewById(R.id.footer_text);
        this.subtitleText = rootView.findViewById(R.id.subtitle_text);
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentOnboardingOfflineBinding((LinearLayout) root);
    }
}
