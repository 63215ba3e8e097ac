package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.jalvivia.android.design.layer.IllustrationLayer;
import res.R;

/**
 * Binds the {@code fragment_obtevan_redesign_goodbye} layout of the auto-renewal cancellation flow: one layer as its root.
 */
public final class FragmentObtevanRedesignGoodbyeBinding implements ViewBinding {
    @NonNull
    public final IllustrationLayer illustrationLayer;

    private FragmentObtevanRedesignGoodbyeBinding(@NonNull IllustrationLayer illustrationLayer) {
        this.illustrationLayer = illustrationLayer;
    }

    @Override
    @NonNull
    public IllustrationLayer getRoot() {
        return illustrationLayer;
    }

    @NonNull
    public static FragmentObtevanRedesignGoodbyeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obtevan_redesign_goodbye, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObtevanRedesignGoodbyeBinding bind(@NonNull View rootView) {
        if (rootView.getId() != R.id.illustration_layer) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.illustration_layer)));
        }
        return new FragmentObtevanRedesignGoodbyeBinding((IllustrationLayer) rootView);
    }
}
