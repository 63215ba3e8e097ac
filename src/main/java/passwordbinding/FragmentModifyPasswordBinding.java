package passwordbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the {@code fragment_modify_password} layout of the change-password screen.
 */
public final class FragmentModifyPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText oldPasswordInput;

    @NonNull
    public final ImageView oldPasswordToggle;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final ImageView newPasswordToggle;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final ImageView confirmPasswordToggle;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout successView;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView errorText;

    private FragmentModifyPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageButton closeButton, @NonNull EditText emailInput, @NonNull EditText oldPasswordInput, @NonNull ImageView oldPasswordToggle, @NonNull EditText newPasswordInput, @NonNull ImageView newPasswordToggle, @NonNull EditText confirmPasswordInput, @NonNull ImageView confirmPasswordToggle, @NonNull Button submitButton, @NonNull LinearLayout successView, @NonNull LinearLayout errorContainer, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.emailInput = emailInput;
        this.oldPasswordInput = oldPasswordInput;
        this.oldPasswordToggle = oldPasswordToggle;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordToggle = newPasswordToggle;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.submitButton = submitButton;
        this.successView = successView;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.old_password_input;
            EditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInput == null) {
                break missingId;
            }
            id = R.id.old_password_toggle;
            ImageView oldPasswordToggle = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordToggle == null) {
                break missingId;
            }
            id = R.id.new_password_input;
            EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }
            id = R.id.new_password_toggle;
            ImageView newPasswordToggle = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordToggle == null) {
                break missingId;
            }
            id = R.id.confirm_password_input;
            EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }
            id = R.id.confirm_password_toggle;
            ImageView confirmPasswordToggle = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordToggle == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.success_view;
            LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
            if (successView == null) {
                break missingId;
            }
            id = R.id.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            return new FragmentModifyPasswordBinding((ConstraintLayout) rootView, toolbar, closeButton, emailInput, oldPasswordInput, oldPasswordToggle, newPasswordInput, newPasswordToggle, confirmPasswordInput, confirmPasswordToggle, submitButton, successView, errorContainer, errorText);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
