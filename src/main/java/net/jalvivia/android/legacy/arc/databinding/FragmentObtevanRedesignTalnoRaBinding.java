package net.jalvivia.android.legacy.arc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.jalvivia.android.design.layer.IllustrationLayer;
import net.jalvivia.android.legacy.arc.R;

/**
 * Binds the {@code fragment_obtevan_redesign_talnora} layout of the auto-renewal cancellation flow: one layer as its root.
 */
public final class FragmentObtevanRedesignTalnoRaBinding implements ViewBinding {
    @NonNull
    public final IllustrationLayer illustrationLayer;

    private FragmentObtevanRedesignTalnoRaBinding(@NonNull IllustrationLayer illustrationLayer) {
        this.illustrationLayer = illustrationLayer;
    }

    @Override
    @NonNull
    public IllustrationLayer getRoot() {
        return illustrationLayer;
    }

    @NonNull
    public static FragmentObtevanRedesignTalnoRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obtevan_redesign_talnora, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObtevanRedesignTalnoRaBinding bind(@NonNull View rootView) {
        if (rootView.getId() != R.id.illustration_layer) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.illustration_layer)));
        }
        return new FragmentObtevanRedesignTalnoRaBinding((IllustrationLayer) rootView);
    }
}
