/*
 * Gives typed access to the audio_prompt_player layout, a ConstraintLayout root holding an
 * ElneTorPlayerView and a caption text view. Both inflate overloads end in bind, which resolves
 * the player and then the caption by id and stops with an exception at the first one missing.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView;

public final class ElneTorPlayerBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    /**
     * The view under elneTorPlayer must be of this class, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull public final ElneTorPlayerView audioPlayer;

    @NonNull public final TextView caption;

    public ElneTorPlayerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ElneTorPlayerView audioPlayer,
            @NonNull TextView caption) {
        this.root = root;
        this.audioPlayer = audioPlayer;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ElneTorPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static ElneTorPlayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_prompt_player, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElneTorPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The player is checked first, so if both children are missing the message names
            // elneTorPlayer.
            id = R.id.elneTorPlayer;
            ElneTorPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayer == null) {
                break missingId;
            }

            id = R.id.elneTorText;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            return new ElneTorPlayerBinding((ConstraintLayout) rootView, audioPlayer, caption);
        }
        // The message appends the full resource name, ending in id/elneTorText when only the
        // caption is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
