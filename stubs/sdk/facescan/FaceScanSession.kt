// Stand-in for the face-scan SDK (the camera and liveness device SDK) of the selfie verification, which no
// registry serves. It is not the vendor's SDK: no camera, no liveness check, no encryption, no licence check. It takes
// the keys the backend served and the session token it issued; a scan takes a small solid selfie of its own (a PNG)
// and hands the app its face scan (the session and keys it was made under and the selfie's size, as base64 JSON) and
// its audit-trail image (the PNG, base64); it then takes back the scan results blob that the app's server answered.
package facescan

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import org.json.JSONObject

class FaceScanSession(
    private val deviceKey: String,
    private val encryptionKey: String,
    @Suppress("UNUSED_PARAMETER") productionKey: String,
    private val sessionToken: String,
) {

    /** Scans the member and hands [onScan] the face scan and the audit-trail image, to post to the server. */
    fun scan(onScan: (faceScan: String, auditTrailImage: String) -> Unit) {
        val faceScan = JSONObject().put("session_token", sessionToken).put("device_key", deviceKey)
            .put("encryption_key", encryptionKey).put("width", SIZE).put("height", SIZE)
        onScan(encode(faceScan.toString().toByteArray()), encode(selfie()))
    }

    /** Takes back the server's scan results: whether they are this session's and the scan passed. */
    fun proceed(scanResultsBlob: String): Boolean {
        val results = runCatching { JSONObject(String(Base64.decode(scanResultsBlob, Base64.DEFAULT))) }.getOrNull()
        return results != null && results.optString("session_token") == sessionToken && results.optBoolean("passed_liveness")
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** A SIZE x SIZE PNG of one colour (8-bit RGB rows, each with filter 0). */
    private fun selfie(): ByteArray {
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { out ->
            repeat(SIZE) { out.write(0); repeat(SIZE) { out.write(byteArrayOf(0xC8.toByte(), 0x9B.toByte(), 0x7E)) } }
        }
        val png = ByteArrayOutputStream()
        DataOutputStream(png).use { out ->
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            val header = ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(SIZE); writeInt(SIZE); write(byteArrayOf(8, 2, 0, 0, 0)) } }
            for ((type, data) in listOf("IHDR" to header.toByteArray(), "IDAT" to pixels.toByteArray(), "IEND" to ByteArray(0))) {
                val chunk = type.toByteArray() + data
                out.writeInt(data.size)
                out.write(chunk)
                out.writeInt(CRC32().apply { update(chunk) }.value.toInt())
            }
        }
        return png.toByteArray()
    }

    private companion object {
        const val SIZE = 16
    }
}
