/*
 * The backend replacement's selfie verification (api.endpoints.PictureApi's /pictures/verification routes):
 * the face-scan SDK's keys (from the data file), the session tokens issued to members, and the scan that the SDK made
 * for one of them. Part of the stand-in described in Backend.kt: no face is compared; a scan passes when its
 * audit-trail image is the image its face scan describes, and the profile is then verified ("ok") when the member
 * has a photo to compare the selfie with, refused ("ko") when she has none; she is told on the messaging socket.
 */
package backend

import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse

/** The SDK's keys, and the session tokens issued and not yet used, each with the member it was issued to. */
class PictureVerifications(val keys: Obj) {
    val sessions = hashMapOf<String, Int>()
}

internal fun Call.verificationKeys(): MockResponse = json(state.pictureVerifications.keys)

internal fun Call.verificationSessionToken(): MockResponse {
    val token = UUID.randomUUID().toString()
    state.pictureVerifications.sessions[token] = me.id
    return json(obj("session_token" to token))
}

/** A scan made for a session issued to the member, under the keys served: its results, and her new status. */
internal fun Call.postPictureVerification(): MockResponse {
    val verifications = state.pictureVerifications
    fun decoded(field: String) = runCatching { Base64.getDecoder().decode(body.str(field)) }.getOrNull()
        ?: throw ApiError(400, "BAD_REQUEST", "$field missing")
    val scan = runCatching { Json.parse(decoded("facescan").decodeToString()) as Obj }.getOrNull()
        ?: throw ApiError(400, "BAD_REQUEST", "facescan unreadable")
    val session = scan.str("session_token")
    if (session == null || verifications.sessions[session] != me.id) throw ApiError(412, "PRECONDITION_FAILED", "no session $session for ${me.id}")
    if (scan.str("device_key") != verifications.keys.str("device_key") ||
        scan.str("encryption_key") != verifications.keys.str("facescan_public_encryption_key")) throw ApiError(400, "BAD_REQUEST", "facescan made under other keys")
    verifications.sessions -= session
    val selfie = runCatching { ImageIO.read(decoded("audit_trail_image").inputStream()) }.getOrNull()
    val passed = selfie != null && selfie.width == scan.int("width") && selfie.height == scan.int("height")
    if (passed) {
        val status = if (me.photos.isNotEmpty()) "ok" else "ko"
        me.documents["verified_profile_status"] = status
        state.push(me.id, "brameDorStatus", obj("status" to status))
    }
    val results = Json.write(obj("session_token" to session, "passed_liveness" to passed))
    return json(obj("passed_liveness" to passed, "scan_results_blob" to Base64.getEncoder().encodeToString(results.toByteArray())))
}
