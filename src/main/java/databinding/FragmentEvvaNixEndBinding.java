package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the {@code fragment_evva_nix_end} layout shown when a blind date ends.
 */
public final class FragmentEvvaNixEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button restartButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button doneButton;

    private FragmentEvvaNixEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView icon, @NonNull Button restartButton, @NonNull Button closeButton, @NonNull Button doneButton) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.restartButton = restartButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvvaNixEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_evva_nix_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvvaNixEndBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.restart_button;
            Button restartButton = ViewBindings.findChildViewById(rootView, id);
            if (restartButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.done_button;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            return new FragmentEvvaNixEndBinding((ConstraintLayout) rootView, title, subtitle, icon, restartButton, closeButton, doneButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
