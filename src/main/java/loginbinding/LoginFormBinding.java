package loginbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import net.jalvivia.android.login.ui.LoginErrorView;

/**
 * Binds the {@code login_form} layout shown by LoginFormView.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final EditText emailEditText;
    @NonNull public final ImageButton clearEmailButton;
    @NonNull public final EditText passwordEditText;
    @NonNull public final CheckBox passwordToggle;
    @NonNull public final Button forgotPasswordButton;
    @NonNull public final Button loginButton;
    @NonNull public final ProgressBar loadingView;
    @NonNull public final LoginErrorView errorView;

    private LoginFormBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        toolbar = find(root, R.id.toolbar);
        emailEditText = find(root, R.id.email_edit_text);
        clearEmailButton = find(root, R.id.clear_email_button);
        passwordEditText = find(root, R.id.password_edit_text);
        passwordToggle = find(root, R.id.password_toggle);
        forgotPasswordButton = find(root, R.id.forgot_password_button);
        loginButton = find(root, R.id.login_button);
        loadingView = find(root, R.id.loading_view);
        errorView = find(root, R.id.error_view);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        return new LoginFormBinding(rootView);
    }
}
