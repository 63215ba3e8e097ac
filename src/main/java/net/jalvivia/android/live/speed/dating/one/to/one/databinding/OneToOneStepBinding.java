package net.jalvivia.android.live.speed.dating.one.to.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.R;

/**
 * Binding for fragment_one_to_one_step: the two members' videos, the camera and microphone buttons,
 * the leave button and a loader.
 */
public final class OneToOneStepBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final ImageButton videoButton;
    @NonNull
    public final ImageButton cameraButton;
    @NonNull
    public final ImageButton micButton;

    private OneToOneStepBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.recycler = find(rootView, R.id.recycler);
        this.loader = find(rootView, R.id.loader);
        this.videoButton = find(rootView, R.id.video_button);
        this.cameraButton = find(rootView, R.id.camera_button);
        this.micButton = find(rootView, R.id.mic_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneToOneStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_one_to_one_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OneToOneStepBinding((FrameLayout) root);
    }

    @NonNull
    private static <T extends View> T find(@NonNull View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
