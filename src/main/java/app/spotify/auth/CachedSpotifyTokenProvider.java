/*
 * Hands out an authorization header built from one cached token, fetching a new token only when
 * none is held or the stored expiry has passed. getAuthorization drives the flow: it builds Basic
 * client credentials, asks the token client for a token, records the token's expiry in the expiry
 * store, then formats the header. The cached token and the stored expiry move together: both are
 * set after a fetch, and both are reset by clear.
 */
package app.spotify.auth;

import java.time.Clock;
import java.time.Instant;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import net.jalvivia.android.spotify.common.repository.SpotifyException;

public class CachedSpotifyTokenProvider implements SpotifyTokenProvider {

    public static final String AUTH_SCHEME = "Basic";
    public static final String CREDENTIALS_FORMAT = "%s:%s";

    public final SpotifyTokenClient client;
    public final TokenExpiryStore expiryStore;
    public final BasicAuthEncoder encoder;
    public final String clientId;
    public final String clientSecret;
    public final Clock clock;

    public AuthenticationToken cachedToken;

    public CachedSpotifyTokenProvider(SpotifyTokenClient client, TokenExpiryStore expiryStore, BasicAuthEncoder encoder, String clientId, String clientSecret, Clock clock) {
        this.client = client;
        this.expiryStore = expiryStore;
        this.encoder = encoder;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clock = clock;
    }

    /**
     * Gives "Basic " plus the encoded "clientId:clientSecret". With id "abc" and secret "xyz", the
     * encoder receives "abc:xyz".
     */
    public final String buildCredentials() {
        return new StringBuilder()
                .append(AUTH_SCHEME)
                .append(" ")
                .append(encoder.encode(String.format(CREDENTIALS_FORMAT, clientId, clientSecret)))
                .toString();
    }

    /**
     * True only when now is strictly after the stored expiry, so a token is still used at its
     * exact expiry instant. Instant.isAfter throws on null, which is why getAuthorization checks
     * cachedToken first.
     */
    public final boolean isExpired() {
        return clock.instant().isAfter(expiryStore.getExpiresAt());
    }

    public final AuthenticationToken fetchToken() throws SpotifyException {
        String credentials = buildCredentials();
        return client.requestToken(credentials);
    }

    /**
     * expiresIn is in seconds: at 12:00:00, an expiresIn of 3600 stores 13:00:00.
     */
    public final void storeExpiry(long expiresIn) {
        Instant expiresAt = clock.instant()
                .plusSeconds(expiresIn);
        expiryStore.setExpiresAt(expiresAt);
    }

    /**
     * Joins the token type and access token with one space; a null token gives null.
     */
    public final String formatHeader(@Nullable AuthenticationToken token) {
        if (token == null) {
            return null;
        }
        return token.getTokenType() + " " + token.getAccessToken();
    }

    @Override
    public synchronized String getAuthorization() {
        try {
            if (cachedToken == null ||
                    isExpired()) {
                cachedToken = fetchToken();
                // This runs only after a fetch, so the stored expiry is measured from when the
                // token was obtained.
                storeExpiry(cachedToken.getExpiresIn());
            }
            return formatHeader(cachedToken);
        } catch (SpotifyException e) {
            return null;
        }
    }

    // 401 Unauthorized
    @Override
    public boolean isAuthError(int statusCode) {
        return statusCode == 401;
    }

    @Override
    public synchronized void clear() {
        // Drops the token so the next getAuthorization() fetches a new one. Like
        // getAuthorization, this is synchronized.
        cachedToken = null;
        expiryStore.setExpiresAt(null);
    }

    @VisibleForTesting
    public void setCachedToken(AuthenticationToken token) {
        this.cachedToken = token;
    }
}
