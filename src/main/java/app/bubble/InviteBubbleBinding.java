/*
 * Binds the invite_bubble layout to typed view references, including a Giphy invitation message
 * view and a blurred Spotify track view. bind looks up eight required children by resource ID
 * under a given view and passes them, with that view as the root, to the constructor, which only
 * stores them. inflate attaches the layout to a parent and binds that parent. A missing child
 * makes bind throw a NullPointerException naming the first absent resource.
 */
package app.bubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inbox.thread.plugin.spotify.BlurredSpotifyTrackView;
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyInvitationMessageView;
import net.jalvivia.android.interactions.bubble.view.R2;

/**
 * A view binding for {@link R2.layout#invite_bubble}.
 *
 * @see ViewBinding
 */
public final class InviteBubbleBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final View rootView;

    /**
     * Found under R2.id.barrier. It is looked up first, so a layout without it reports this ID.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Found under R2.id.invite_title.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Found under R2.id.invite_subtitle.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * The view for GiphyInvitationMessageView.
     */
    @NonNull
    public final GiphyInvitationMessageView messageView;

    /**
     * The container.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView photoView;

    /**
     * Found under R2.id.spotify_track. The typed assignment fails with a ClassCastException if
     * another view type holds that ID.
     */
    @NonNull
    public final BlurredSpotifyTrackView spotifyView;

    /**
     * Found under R2.id.label, not an ID named for time, and looked up last.
     */
    @NonNull
    public final TextView timeView;

    public InviteBubbleBinding(
        @NonNull View rootView,
        @NonNull Barrier barrier,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView,
        @NonNull GiphyInvitationMessageView messageView,
        @NonNull ConstraintLayout container,
        @NonNull ShapeableImageView photoView,
        @NonNull BlurredSpotifyTrackView spotifyView,
        @NonNull TextView timeView
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.container = container;
        this.photoView = photoView;
        this.spotifyView = spotifyView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks each child in order, updating id before every lookup. When one returns null, control
     * falls past the nested ifs with id naming that child. For example, a missing giphy_message
     * leaves id at R2.id.giphy_message.
     */
    @NonNull
    public static InviteBubbleBinding bind(@NonNull View view) {
        int id;
        id = R2.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R2.id.invite_title;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = R2.id.invite_subtitle;
                TextView subtitleView = ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    id = R2.id.giphy_message;
                    GiphyInvitationMessageView messageView = ViewBindings.findChildViewById(view, id);
                    if (messageView != null) {
                        id = R2.id.container;
                        ConstraintLayout container = ViewBindings.findChildViewById(view, id);
                        if (container != null) {
                            id = R2.id.photo;
                            ShapeableImageView photoView = ViewBindings.findChildViewById(view, id);
                            if (photoView != null) {
                                id = R2.id.spotify_track;
                                BlurredSpotifyTrackView spotifyView = ViewBindings.findChildViewById(view, id);
                                if (spotifyView != null) {
                                    id = R2.id.label;
                                    TextView timeView = ViewBindings.findChildViewById(view, id);
                                    if (timeView != null) {
                                        // Reached only after all eight lookups succeed; the
                                        // searched view becomes rootView.
                                        return new InviteBubbleBinding(view, barrier, titleView, subtitleView, messageView, container, photoView, spotifyView, timeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName supplies the readable
        // package:type/entry name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static InviteBubbleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaches the inflated views to parent, so bind searches under parent and the binding's
        // root is parent itself.
        inflater.inflate(R2.layout.invite_bubble, parent);
        return bind(parent);
    }
}
