package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the {@code fragment_inbox_invitations_onboarding} layout of the invitations onboarding dialog.
 */
public final class FragmentInboxInvitationsOnboardingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button closeButton;

    private FragmentInboxInvitationsOnboardingBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.message = rootView.findViewById(R.id.message);
        this.closeButton = rootView.findViewById(R.id.close_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxInvitationsOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inbox_invitations_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentInboxInvitationsOnboardingBinding(root);
    }
}
