package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import verified.R;

/**
 * Binding for the verified-profile onboarding dialog: the container of its steps.
 */
public final class FragmentOnboardingBrameDorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FragmentContainerView container;

    public FragmentOnboardingBrameDorBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBrameDorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingBrameDorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_onboarding_brame_dor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBrameDorBinding bind(@NonNull View rootView) {
        int id = R.id.Qa;
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            return new FragmentOnboardingBrameDorBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
