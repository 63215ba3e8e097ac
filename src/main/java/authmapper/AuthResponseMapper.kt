package authmapper

import app.spotify.auth.BasicAuthEncoder
import java.util.Base64

/**
 * Encodes the "id:secret" credentials of the Basic authorization header in Base64 (RFC 7617).
 */
class AuthResponseMapper : BasicAuthEncoder {
    override fun encode(data: String): String = Base64.getEncoder().encodeToString(data.toByteArray(Charsets.UTF_8))
}
