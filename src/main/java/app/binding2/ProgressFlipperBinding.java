/*
 * Binds the PROGRESS_FLIPPER layout: a FrameLayout root containing a ViewFlipper, play and pause
 * icons and a CircularProgressBar. inflate creates the tree and delegates to bind. bind resolves
 * the four children by id, reuses the root as the frame field, and returns the binding or throws
 * with the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.spotify.player.view.CircularProgressBar;

import resources.ResourceIds.Id;
import resources.ResourceIds.Layout2;

public final class ProgressFlipperBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final AppCompatImageView pauseIcon;

    @NonNull
    public final AppCompatImageView playIcon;

    /**
     * Same object as rootView, since bind fills it by casting the root instead of searching for a
     * child.
     */
    @NonNull
    public final FrameLayout frame;

    public ProgressFlipperBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView playIcon,
            @NonNull AppCompatImageView pauseIcon, @NonNull FrameLayout frame,
            @NonNull ViewFlipper flipper, @NonNull CircularProgressBar progressBar) {
        this.rootView = rootView;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.frame = frame;
        this.flipper = flipper;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressFlipperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // without adding it; addView then runs only on request and needs a non-null parent.
        View root = inflater.inflate(Layout2.PROGRESS_FLIPPER, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressFlipperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Id.PLAY_ICON;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = Id.PAUSE_ICON;
            AppCompatImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pauseIcon == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root that is not a FrameLayout fails with
            // ClassCastException after the icons are found but before the flipper and progress bar
            // are checked.
            FrameLayout frame = (FrameLayout) rootView;

            // Uses Id.FLIPPER, while ControlsBinding looks up its flipper under
            // Id.CONTROLS_FLIPPER.
            id = Id.FLIPPER;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = Id.PROGRESS_BAR;
            CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ProgressFlipperBinding((FrameLayout) rootView, playIcon, pauseIcon, frame, flipper,
                    progressBar);
        }
        // Only reached by a break; id still holds the lookup that returned null, for example
        // Id.PROGRESS_BAR when every other child was present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
