/*
 * Binds the screen inflated from R.layout.payment2_detail_screen. bind requires a fragment
 * container, an included frame and a toolbar under a FrameLayout root. The included frame is not
 * stored as a plain view. It is wrapped by SingleFrameBinding.bind, so this binding nests another
 * binding and exposes it as frameBinding.
 */
package app.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

/**
 * View binding for the screen with a fragment container, an included frame and a toolbar.
 */
public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final SingleFrameBinding frameBinding;

    @NonNull
    public final MaterialToolbar toolbar;

    public DetailScreenBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull SingleFrameBinding frameBinding,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootFrame = rootFrame;
        this.fragmentContainer = fragmentContainer;
        this.frameBinding = frameBinding;
        this.toolbar = toolbar;
    }

    @NonNull
    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootFrame, returned as View for ViewBinding.
        return rootFrame;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens by hand below, so attachToParent true requires a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.payment2_detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View root) {
        // Lookups run in the order fragment container, frame, toolbar. The first absent ID throws
        // NullPointerException with its resource name, and later ones are not checked.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment_container);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_container));
        }

        int id = R.id.frame_view;
        View frameView = ViewBindings.findChildViewById(root, id);
        if (frameView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // SingleFrameBinding.bind casts frameView to FrameLayout, so the view carrying frame_view
        // must be a FrameLayout, or binding fails here with ClassCastException.
        SingleFrameBinding frameBinding = SingleFrameBinding.bind(frameView);

        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root cast to FrameLayout runs last, after every child lookup has succeeded.
        return new DetailScreenBinding(
                (FrameLayout) root,
                fragmentContainer,
                frameBinding,
                toolbar
        );
    }
}
