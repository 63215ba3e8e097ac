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
 * Binds the {@code login_form} layout that LoginFormView inflates into itself.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final ImageButton clearEmailButton;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final CheckBox passwordToggle;

    @NonNull
    public final Button forgotPasswordButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final LoginErrorView errorView;

    private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText emailEditText, @NonNull ImageButton clearEmailButton, @NonNull EditText passwordEditText, @NonNull CheckBox passwordToggle, @NonNull Button forgotPasswordButton, @NonNull Button loginButton, @NonNull ProgressBar loadingView, @NonNull LoginErrorView errorView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emailEditText = emailEditText;
        this.clearEmailButton = clearEmailButton;
        this.passwordEditText = passwordEditText;
        this.passwordToggle = passwordToggle;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.loadingView = loadingView;
        this.errorView = errorView;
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
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.email_edit_text;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.clear_email_button;
            ImageButton clearEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (clearEmailButton == null) {
                break missingId;
            }
            id = R.id.password_edit_text;
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = R.id.password_toggle;
            CheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }
            id = R.id.forgot_password_button;
            Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }
            id = R.id.login_button;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.error_view;
            LoginErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            return new LoginFormBinding((ConstraintLayout) rootView, toolbar, emailEditText, clearEmailButton, passwordEditText, passwordToggle, forgotPasswordButton, loginButton, loadingView, errorView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
