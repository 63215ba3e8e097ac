package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.login.ui.LoginFormView;

/**
 * Binds the {@code fragment_login} layout of the login screen.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final LoginFormView loginForm;

    private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull LoginFormView loginForm) {
        this.rootView = rootView;
        this.loginForm = loginForm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        LoginFormView loginForm = ViewBindings.findChildViewById(rootView, R.id.login_form);
        if (loginForm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_form)));
        }
        return new FragmentLoginBinding((FrameLayout) rootView, loginForm);
    }
}
