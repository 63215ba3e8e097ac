/*
 * Converts JsonLiveRoom to and from JSON. Reading collects each of the seven keys into a nullable
 * local and builds the room only after the object closes, so every field must appear with a
 * non-null value. Writing emits all seven keys in a fixed order. The string fields share one
 * adapter, and the count and the preview list each have their own, all fetched from Moshi once at
 * construction.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonLiveRoomJsonAdapter(moshi: Moshi) : JsonAdapter<JsonLiveRoom>() {
	/**
	 * The order here fixes the indices that selectName returns, from id at 0 to status at 6,
	 * matching the when branches below.
	 */
	private val options = JsonReader.Options.of("id", "title", "description",
			"image", "active_participant_count", "participants_preview", "status")
	/**
	 * Shared by id, title, description, image and status; the "id" argument names a field for
	 * Moshi and does not limit which fields use this adapter.
	 */
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
			"id")
	private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
			"active_participant_count")
	private val participantsPreviewAdapter = moshi.adapter<List<JsonParticipantPreview>>(Types.newParameterizedType(List::class.java, JsonParticipantPreview::class.java), emptySet(),
			"participants_preview")

	override fun fromJson(reader: JsonReader): JsonLiveRoom {
		var id: String? = null
		var title: String? = null
		var description: String? = null
		var image: String? = null
		// Locals start as null, so a null after the loop means the key never appeared. For
		// example, {"id":"a"} alone leaves title null and fails with missingProperty for title.
		var activeParticipantCount: Int? = null
		var participantsPreview: List<JsonParticipantPreview>? = null
		var status: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit null value fails with unexpectedNull naming the key. A key seen
				// twice keeps its last value.
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
						"id", reader)
				1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
						"title", reader)
				2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
						"description", reader)
				3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
						"image", reader)
				4 -> activeParticipantCount = intAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("active_participant_count",
								"active_participant_count", reader)
				5 -> participantsPreview = participantsPreviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participants_preview",
						"participants_preview", reader)
				6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
						"status", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return JsonLiveRoom(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				title = title ?: throw Util.missingProperty("title", "title", reader),
				description = description ?: throw Util.missingProperty("description",
						"description", reader),
				image = image ?: throw Util.missingProperty("image", "image", reader),
				active_participant_count = activeParticipantCount ?: throw Util.missingProperty("active_participant_count",
						"active_participant_count", reader),
				participants_preview = participantsPreview ?: throw Util.missingProperty("participants_preview",
						"participants_preview", reader),
				status = status ?: throw Util.missingProperty("status", "status", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: JsonLiveRoom?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are always written in the order of options, whatever order they were read in.
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("description")
		stringAdapter.toJson(writer, value_.description)
		writer.name("image")
		stringAdapter.toJson(writer, value_.image)
		writer.name("active_participant_count")
		intAdapter.toJson(writer, value_.active_participant_count)
		writer.name("participants_preview")
		participantsPreviewAdapter.toJson(writer, value_.participants_preview)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.endObject()
	}

	/**
	 * Capacity 34 fits the result exactly: 21 characters of prefix, 12 for the class name and 1
	 * for the closing parenthesis.
	 */
	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("JsonLiveRoom").append(')')
	}
}
