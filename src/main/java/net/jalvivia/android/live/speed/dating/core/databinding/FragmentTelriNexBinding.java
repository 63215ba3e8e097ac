package net.jalvivia.android.live.speed.dating.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.R;

/**
 * Binding for fragment_telri_nex: the container the speed dating session's steps are added to.
 */
public final class FragmentTelriNexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout speedDatingContainer;

    private FragmentTelriNexBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout speedDatingContainer) {
        this.rootView = rootView;
        this.speedDatingContainer = speedDatingContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTelriNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_telri_nex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FrameLayout container = root.findViewById(R.id.speed_dating_container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.speed_dating_container)));
        }
        return new FragmentTelriNexBinding((FrameLayout) root, container);
    }
}
