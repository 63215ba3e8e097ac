package app.spotify.auth;

/**
 * Supplies authorization headers, recognizes auth-error status codes, and discards cached tokens.
 */
public interface SpotifyTokenProvider {

    String getAuthorization();

    boolean isAuthError(int statusCode);

    void clear();

}
