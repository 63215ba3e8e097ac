package passwordbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the {@code fragment_modify_password} layout of the change-password screen.
 */
public final class FragmentModifyPasswordBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final View closeButton;
    @NonNull public final EditText emailInput;
    @NonNull public final EditText oldPasswordInput;
    @NonNull public final ImageView oldPasswordToggle;
    @NonNull public final EditText newPasswordInput;
    @NonNull public final ImageView newPasswordToggle;
    @NonNull public final EditText confirmPasswordInput;
    @NonNull public final ImageView confirmPasswordToggle;
    @NonNull public final Button submitButton;
    @NonNull public final View successView;
    @NonNull public final View errorContainer;
    @NonNull public final TextView errorText;

    private FragmentModifyPasswordBinding(@NonNull View root) {
        rootView = root;
        toolbar = find(root, R.id.toolbar);
        closeButton = find(root, R.id.close_button);
        emailInput = find(root, R.id.email_input);
        oldPasswordInput = find(root, R.id.old_password_input);
        oldPasswordToggle = find(root, R.id.old_password_toggle);
        newPasswordInput = find(root, R.id.new_password_input);
        newPasswordToggle = find(root, R.id.new_password_toggle);
        confirmPasswordInput = find(root, R.id.confirm_password_input);
        confirmPasswordToggle = find(root, R.id.confirm_password_toggle);
        submitButton = find(root, R.id.submit_button);
        successView = find(root, R.id.success_view);
        errorContainer = find(root, R.id.error_container);
        errorText = find(root, R.id.error_text);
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentModifyPasswordBinding(root);
    }
}
