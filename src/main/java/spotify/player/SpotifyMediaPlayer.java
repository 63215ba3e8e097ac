/*
 * Plays one audio stream at a time through MediaPlayer while managing audio focus. play prepares a
 * new MediaPlayer asynchronously as pendingPlayer; onPrepared promotes it to player and forwards
 * it to the registered prepared listener, after which resume requests focus and starts playback.
 * reset rewinds and gives focus back, and release frees the current player. The end of the stream
 * and a full or transient focus loss both notify the completion listener. url records the last
 * stream set up, so asking for it again reuses the prepared player.
 */
package spotify.player;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;

import audio.AudioFocusHelper;

import java.io.IOException;

import net.jalvivia.android.spotify.player.core.SpotifyPlayerController;

public class SpotifyMediaPlayer implements SpotifyPlayerController, MediaPlayer.OnPreparedListener {

    public AudioManager audioManager;
    public AudioFocusRequestCompat focusRequest;
    public MediaPlayer player;
    public MediaPlayer pendingPlayer;
    public String url;

    public MediaPlayer.OnPreparedListener preparedListener;
    public CompletionListener completionListener;

    /**
     * Builds the focus request once, so resume and reset request and abandon focus with the same
     * object.
     */
    public SpotifyMediaPlayer(AudioManager audioManager) {
        this.audioManager = audioManager;
        AudioAttributesCompat.Builder attributesBuilder = new AudioAttributesCompat.Builder();
        attributesBuilder.setUsage(AudioAttributesCompat.USAGE_MEDIA);
        attributesBuilder.setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC);
        focusRequest = new AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributesBuilder.build())
                .setWillPauseWhenDucked(false)
                .setOnAudioFocusChangeListener(this::onAudioFocusChange)
                .build();
    }

    private void onPlayerCompletion(MediaPlayer mediaPlayer) {
        if (completionListener != null) {
            completionListener.onReady();
        }
    }

    /**
     * Only full and transient losses are handled; a duckable loss is ignored, and this method does
     * not pause the player itself, it only tells the listener.
     */
    private void onAudioFocusChange(int focusChange) {
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                && player != null && completionListener != null) {
            completionListener.onReady();
        }
    }

    @Override
    public void reset() {
        // Pausing and seeking to zero rewinds without releasing, so a later resume plays from the
        // start; focus is given up only when a player exists.
        if (player != null) {
            player.pause();
            player.seekTo(0);
            if (audioManager != null && focusRequest != null) {
                AudioFocusHelper.abandonFocus(audioManager, focusRequest);
            }
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void release() {
        // Nulling the player after release makes the other methods skip it, and a later play with
        // the same url prepares a new one.
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public void play(String url) throws SpotifyPlayerException {
        if (url != null && !url.isEmpty()) {
            // Same url with a prepared player: nothing is prepared again, the prepared listener is
            // called at once with the existing player. setOnPreparedListener must have been called
            // first, as preparedListener is used without a check.
            if (url.equals(this.url) && player != null) {
                preparedListener.onPrepared(player);
            } else {
                // The old player is released before the new one is ready, so until onPrepared runs
                // player is null and pause, resume and reset do nothing.
                if (player != null) {
                    player.release();
                    player = null;
                }
                if (pendingPlayer != null) {
                    pendingPlayer.release();
                }
                pendingPlayer = new MediaPlayer();
                try {
                    pendingPlayer.setDataSource(url);
                    pendingPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA).build());
                    pendingPlayer.setOnPreparedListener(this);
                    pendingPlayer.prepareAsync();
                } catch (IOException ioException) {
                    // url is not updated when setting the source fails, so the failed url is not
                    // treated as the current stream.
                    throw new SpotifyPlayerException("can not read data source");
                }
                if (pendingPlayer != null) {
                    pendingPlayer.setOnCompletionListener(this::onPlayerCompletion);
                    this.url = url;
                } else {
                    throw new SpotifyPlayerException("music player is null");
                }
            }
        } else {
            throw new SpotifyPlayerException("url is not valid");
        }


    }

    @Override
    public void resume() {
        if (player != null && audioManager != null && focusRequest != null) {
            int result = AudioFocusHelper.requestFocus(audioManager, focusRequest);

            // A refused or delayed focus request leaves playback stopped.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                player.start();
            }
        }
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Promotes the prepared instance; pendingPlayer is cleared so it no longer refers to the
        // player now in use.
        pendingPlayer = null;
        this.player = mediaPlayer;
        preparedListener.onPrepared(mediaPlayer);
    }

}
