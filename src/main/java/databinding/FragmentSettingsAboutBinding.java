package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the {@code fragment_settings_about} layout: the about dialog's toolbar and its link buttons.
 */
public final class FragmentSettingsAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Button simpleNavigationButton;

    @NonNull
    public final Button termsButton;

    @NonNull
    public final Button privacyPolicyButton;

    @NonNull
    public final Button communityGuidelinesButton;

    @NonNull
    public final Button consentButton;

    @NonNull
    public final Button galbeZaButton;

    private FragmentSettingsAboutBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull Button simpleNavigationButton, @NonNull Button termsButton, @NonNull Button privacyPolicyButton,
            @NonNull Button communityGuidelinesButton, @NonNull Button consentButton, @NonNull Button galbeZaButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.simpleNavigationButton = simpleNavigationButton;
        this.termsButton = termsButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.communityGuidelinesButton = communityGuidelinesButton;
        this.consentButton = consentButton;
        this.galbeZaButton = galbeZaButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsAboutBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.simple_navigation_button;
            Button simpleNavigationButton = ViewBindings.findChildViewById(rootView, id);
            if (simpleNavigationButton == null) {
                break missingId;
            }
            id = R.id.terms_button;
            Button termsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }
            id = R.id.privacy_policy_button;
            Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyButton == null) {
                break missingId;
            }
            id = R.id.community_guidelines_button;
            Button communityGuidelinesButton = ViewBindings.findChildViewById(rootView, id);
            if (communityGuidelinesButton == null) {
                break missingId;
            }
            id = R.id.consent_button;
            Button consentButton = ViewBindings.findChildViewById(rootView, id);
            if (consentButton == null) {
                break missingId;
            }
            id = R.id.galbeza_button;
            Button galbeZaButton = ViewBindings.findChildViewById(rootView, id);
            if (galbeZaButton == null) {
                break missingId;
            }
            return new FragmentSettingsAboutBinding((LinearLayout) rootView, toolbar, simpleNavigationButton, termsButton,
                    privacyPolicyButton, communityGuidelinesButton, consentButton, galbeZaButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
