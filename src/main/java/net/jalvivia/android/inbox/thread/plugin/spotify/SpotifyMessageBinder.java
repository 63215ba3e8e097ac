/*
 * Renders a chat cell whose text content is a track identifier. bind hands that text to the track
 * view to load, and a tap on the loaded track builds a song-details intent through the router,
 * starts it with a fade transition and reports a tap event. The update and alignment callbacks do
 * nothing for this cell type.
 */
package net.jalvivia.android.inbox.thread.plugin.spotify;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import incognito.onboarding.callbacks.CallMessageCellBinder;
import app.navigation.AppRouter;
import viewdata.TrackViewData;
import app.tracker.EventTracker;

public class SpotifyMessageBinder implements CallMessageCellBinder {

    public final EventTracker analytics;
    public final AppRouter navigator;

    public SpotifyMessageBinder(EventTracker analytics, AppRouter navigator) {
        this.analytics = analytics;
        this.navigator = navigator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spotify_message;
    }

    @Override
    public void bind(View holder, CharSequence content) {
        // The holder has to be inflated from the layout returned by getLayoutId, otherwise this
        // lookup finds no track view.
        final BlurredSpotifyTrackView spotifyView = holder.findViewById(R.id.spotify_track_view);
        spotifyView.requestTrack(content.toString());
        // The click lambda captures spotifyView, so openSpotify launches the details screen from
        // that view's context.
        spotifyView.setOnSpotifyClickListener(track -> openSpotify(spotifyView, track));
    }

    @Override
    public void onUpdate(View holder, String state) {
        // Not needed
    }

    @Override
    public void alignStart(View holder) {
        // Not needed
    }

    @Override
    public void alignEnd(View holder) {
        // Not needed
    }

    private void openSpotify(BlurredSpotifyTrackView view, TrackViewData dto) {
        Intent intent = navigator.getEventNavigation().createSongDetailsIntent(
                dto.getId(),
                dto.getName(),
                dto.getUri(),
                dto.getUrl(),
                dto.getArtist(),
                dto.getPreviewUrl(),
                dto.getCoverUrl(),
                Boolean.TRUE,
                null,
                null
        );
        view.getContext().startActivity(intent);
        // overridePendingTransition is only reachable on an activity. When the view's context is
        // an AppCompatActivity the fade replaces the default transition; in any other context the
        // screen still opens, but with the default animation.
        Context context = view.getContext();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // The tap is reported after startActivity returns, under the conversation detail screen
        // name.
        analytics.reportEvent("ConversationDetailScreen", "ListenSpotify_tap", null);
    }

}
