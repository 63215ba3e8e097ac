package net.jalvivia.android.legacy.arc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.jalvivia.android.design.layer.IconLayer;
import net.jalvivia.android.legacy.arc.R;

/**
 * Binds the {@code fragment_obtevan_redesign_confirmation} layout of the auto-renewal cancellation flow: one layer as its root.
 */
public final class FragmentObtevanRedesignConfirmationBinding implements ViewBinding {
    @NonNull
    public final IconLayer secondLayer;

    private FragmentObtevanRedesignConfirmationBinding(@NonNull IconLayer secondLayer) {
        this.secondLayer = secondLayer;
    }

    @Override
    @NonNull
    public IconLayer getRoot() {
        return secondLayer;
    }

    @NonNull
    public static FragmentObtevanRedesignConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obtevan_redesign_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObtevanRedesignConfirmationBinding bind(@NonNull View rootView) {
        if (rootView.getId() != R.id.second_layer) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_layer)));
        }
        return new FragmentObtevanRedesignConfirmationBinding((IconLayer) rootView);
    }
}
