/*
 * Checked exception for failed Spotify requests, built from either a text message or a wrapped
 * cause.
 */
package net.jalvivia.android.spotify.common.repository;

public class SpotifyException extends Exception {

    public SpotifyException(String message) {
        super(message);
    }

    public SpotifyException(Throwable throwable) {
        super(throwable);
    }
}
