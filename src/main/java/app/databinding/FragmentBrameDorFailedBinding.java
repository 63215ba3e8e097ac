package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import verified.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_brame_dor_failed, the screen shown when the profile could not be verified:
 * toolbar, the member's photo, and the buttons to the preferences (primary) and to a new try
 * (secondary).
 */
public final class FragmentBrameDorFailedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ShapeableImageView profilePicture;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    private FragmentBrameDorFailedBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ShapeableImageView profilePicture, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.profilePicture = profilePicture;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrameDorFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrameDorFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_brame_dor_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrameDorFailedBinding bind(@NonNull View rootView) {
        int id = R.id.brame_dor_failed_toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.brame_dor_failed_picture;
            ShapeableImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
            if (profilePicture != null) {
                id = R.id.brame_dor_failed_primary_button;
                Button primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = R.id.brame_dor_failed_secondary_button;
                    Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        return new FragmentBrameDorFailedBinding((LinearLayout) rootView, toolbar, profilePicture, primaryButton, secondaryButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
