package app.spotify.auth;

import java.time.Instant;

/**
 * Holds a token's expiry instant; the provider writes null when clearing.
 */
public interface TokenExpiryStore {

    Instant getExpiresAt();

    void setExpiresAt(Instant expiresAt);

}
