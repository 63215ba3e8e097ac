package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the {@code activity_jalvi_nix} layout of the mandatory photo screen; its root is public as the snackbar anchor.
 */
public final class ActivityJalviNixBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Group progressGroup;

    @NonNull
    public final Button guidelinesButton;

    @NonNull
    public final Button addPhotoButton;

    @NonNull
    public final Button accountSettingsButton;

    private ActivityJalviNixBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull Group progressGroup, @NonNull Button guidelinesButton, @NonNull Button addPhotoButton, @NonNull Button accountSettingsButton) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.progressGroup = progressGroup;
        this.guidelinesButton = guidelinesButton;
        this.addPhotoButton = addPhotoButton;
        this.accountSettingsButton = accountSettingsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJalviNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_jalvi_nix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJalviNixBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.progress_group;
            Group progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }
            id = R.id.guidelines_button;
            Button guidelinesButton = ViewBindings.findChildViewById(rootView, id);
            if (guidelinesButton == null) {
                break missingId;
            }
            id = R.id.add_photo_button;
            Button addPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoButton == null) {
                break missingId;
            }
            id = R.id.account_settings_button;
            Button accountSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (accountSettingsButton == null) {
                break missingId;
            }
            return new ActivityJalviNixBinding((ConstraintLayout) rootView, subtitle, progressGroup, guidelinesButton, addPhotoButton, accountSettingsButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
