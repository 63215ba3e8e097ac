/*
 * Converts JsonRightsVideoCall to and from a JSON object with the keys is_videochat_enabled and
 * video_call_status. The key table and the two per-field adapters are built as properties when the
 * adapter is constructed, so both methods reuse them. fromJson demands both keys with non-null
 * values. toJson passes the boolean through BooleanStringWriter and the status through the
 * AccessStatus adapter.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.preferences.options.BooleanStringWriter

class JsonRightsVideoCallJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRightsVideoCall>() {

    /**
     * In fromJson's when, index 0 maps to is_videochat_enabled and index 1 to video_call_status,
     * so this order must match those branches.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("is_videochat_enabled", "video_call_status")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_videochat_enabled")

    val videoCallStatusAdapter: JsonAdapter<AccessStatus> =
        moshi.adapter(AccessStatus::class.java, emptySet(), "video_call_status")


    override fun fromJson(reader: JsonReader): JsonRightsVideoCall {
        reader.beginObject()
        // Nulls mark keys not yet seen. After the loop, either one still null raises a
        // missing-property error, and a repeated key keeps its last value.
        var is_videoChat_enabled: Boolean? = null
        var videoCallStatus: AccessStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    is_videoChat_enabled = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "is_videochat_enabled", "is_videochat_enabled", reader
                        )
                }
                1 -> {
                    videoCallStatus = this.videoCallStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "video_call_status",
                            "video_call_status",
                            reader
                        )
                }
                -1 -> {
                    // Keys outside the table, such as an extra id, are skipped name and value
                    // alike so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonRightsVideoCall(
            is_videoChat_enabled ?: throw Util.missingProperty(
                "is_videochat_enabled", "is_videochat_enabled", reader
            ), videoCallStatus ?: throw Util.missingProperty(
                "video_call_status", "video_call_status", reader
            )
        )
    }

    /**
     * A null call throws NullPointerException, so nullable fields need this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, call: JsonRightsVideoCall?) {
        if (call == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_videochat_enabled")
        BooleanStringWriter.write(call.is_videochat_enabled, this.booleanAdapter, writer, "video_call_status")
        this.videoCallStatusAdapter.toJson(writer, call.video_call_status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonRightsVideoCall)"
}
