/*
 * The backend replacement's answers for the live area (voice prompts, live video rooms, speed
 * dating), used by the routes at the end of Backend.kt's list. Part of the stand-in described in
 * Backend.kt.
 */
package backend

import java.util.UUID
import okhttp3.MultipartReader

/** The parts of a multipart form by name. */
internal fun Call.formParts(): Map<String, ByteArray> {
    val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) throw ApiError(400, "BAD_REQUEST", "multipart expected")
    val parts = mutableMapOf<String, ByteArray>()
    MultipartReader(request.body, boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            parts[part.headers["Content-Disposition"]?.substringAfter("name=\"", "")?.substringBefore('"').orEmpty()] = part.body.readByteArray()
        }
    }
    return parts
}

/** A voice prompt upload (file, type, duration): it takes the place of the member's prompt of that type, to be moderated. */
internal fun Call.uploadAudio(): Obj {
    val parts = formParts()
    val type = parts["type"]?.decodeToString() ?: throw ApiError(400, "BAD_REQUEST", "type missing")
    val duration = parts["duration"]?.decodeToString()?.toIntOrNull() ?: throw ApiError(400, "BAD_REQUEST", "duration missing")
    val bytes = parts["file"] ?: throw ApiError(400, "BAD_REQUEST", "file missing")
    val prompt = obj("id" to UUID.randomUUID().toString(), "type" to type, "duration" to duration, "status" to "pending", "size" to bytes.size)
    me.audios = obj("prompts" to me.audios.list("prompts").filter { it.str("type") != type } + prompt)
    return prompt
}
