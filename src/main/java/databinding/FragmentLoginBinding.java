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
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoginFormView loginForm;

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
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.login_form;
            LoginFormView loginForm = ViewBindings.findChildViewById(rootView, id);
            if (loginForm == null) {
                break missingId;
            }
            return new FragmentLoginBinding((FrameLayout) rootView, loginForm);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
