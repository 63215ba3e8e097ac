/*
 * Thrown by loadNextPage when no next-page URL is stored; being a SpotifyException subclass, a
 * catch of the base type also catches it.
 */
package net.jalvivia.android.spotify.common.repository;

public class SpotifyNoNextPageException extends SpotifyException {

    public SpotifyNoNextPageException(String message) {
        super(message);
    }

    public SpotifyNoNextPageException(Throwable throwable) {
        super(throwable);
    }
}
