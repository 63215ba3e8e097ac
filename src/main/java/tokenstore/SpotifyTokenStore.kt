package tokenstore

import app.spotify.auth.TokenExpiryStore
import java.time.Instant

/**
 * Keeps the expiry of the current Spotify access token in memory, for the life of the process.
 */
class SpotifyTokenStore : TokenExpiryStore {

    @Volatile
    private var expiresAt: Instant? = null

    override fun getExpiresAt(): Instant? = expiresAt

    override fun setExpiresAt(expiresAt: Instant?) {
        this.expiresAt = expiresAt
    }
}
