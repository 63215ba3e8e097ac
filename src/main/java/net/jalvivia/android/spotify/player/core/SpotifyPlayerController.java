/*
 * Playback contract the presenter drives: play may fail with SpotifyPlayerException, and the two
 * listener setters let an implementation report when media is prepared and when it is ready again.
 */
package net.jalvivia.android.spotify.player.core;

import android.media.MediaPlayer;

public interface SpotifyPlayerController {

    void play(String playerUrl) throws SpotifyPlayerException;

    void pause();

    void reset();

    void release();

    void resume();

    void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener);

    void setCompletionListener(CompletionListener completionListener);

    interface CompletionListener {

        void onReady();

    }

    class SpotifyPlayerException extends Exception {

        public SpotifyPlayerException(String throwable) {
            super(throwable);
        }

    }

}
