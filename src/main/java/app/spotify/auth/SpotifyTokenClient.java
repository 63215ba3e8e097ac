package app.spotify.auth;

import net.jalvivia.android.spotify.common.repository.SpotifyException;

/**
 * Exchanges a ready-made Basic header value for an authentication token.
 */
public interface SpotifyTokenClient {

    AuthenticationToken requestToken(String authorization) throws SpotifyException;

}
