package auth.landing.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import auth.landing.R;

/**
 * Binds the landing screen (layout fragment_landing): the register, login and privacy policy
 * buttons.
 */
public final class LandingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button privacyButton;

    private LandingBinding(@NonNull View rootView, @NonNull Button registerButton,
            @NonNull Button loginButton, @NonNull Button privacyButton) {
        this.rootView = rootView;
        this.registerButton = registerButton;
        this.loginButton = loginButton;
        this.privacyButton = privacyButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.register_button;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }
            id = R.id.login_button;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.privacy_button;
            Button privacyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }
            return new LandingBinding(rootView, registerButton, loginButton, privacyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
