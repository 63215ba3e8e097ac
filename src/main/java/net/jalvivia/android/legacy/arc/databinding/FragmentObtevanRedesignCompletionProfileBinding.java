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
 * Binds the {@code fragment_obtevan_redesign_completion_profile} layout of the auto-renewal cancellation flow: one layer as its root.
 */
public final class FragmentObtevanRedesignCompletionProfileBinding implements ViewBinding {
    @NonNull
    public final IconLayer iconLayer;

    private FragmentObtevanRedesignCompletionProfileBinding(@NonNull IconLayer iconLayer) {
        this.iconLayer = iconLayer;
    }

    @Override
    @NonNull
    public IconLayer getRoot() {
        return iconLayer;
    }

    @NonNull
    public static FragmentObtevanRedesignCompletionProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obtevan_redesign_completion_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObtevanRedesignCompletionProfileBinding bind(@NonNull View rootView) {
        if (rootView.getId() != R.id.icon_layer) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon_layer)));
        }
        return new FragmentObtevanRedesignCompletionProfileBinding((IconLayer) rootView);
    }
}
