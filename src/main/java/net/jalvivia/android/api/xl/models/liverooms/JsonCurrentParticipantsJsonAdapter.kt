/*
 * Converts JsonCurrentParticipants to and from JSON, reading only the attendees key and skipping
 * all others. A bit mask tracks which defaulted properties were read and picks between the plain
 * constructor and a default-argument constructor found by reflection. That constructor's lookup is
 * cached in constructorRef.
 */
package net.jalvivia.android.api.xl.models.liverooms

import net.jalvivia.android.api.xl.models.apixl.members.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonCurrentParticipantsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonCurrentParticipants>() {
	private val options = JsonReader.Options.of("attendees")
	private val attendeesAdapter = moshi.adapter<List<Member>>(Types.newParameterizedType(List::class.java, Member::class.java),
	    emptySet(), "attendees")

	@Volatile
	private var constructorRef: Constructor<JsonCurrentParticipants>? = null

	override fun fromJson(reader: JsonReader): JsonCurrentParticipants {
		var attendees: List<Member>? = null
		// A set bit 0 means attendees was not read. Starting at -1 sets every bit, and clearing
		// bit 0 gives -2.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// attendees
					attendees = attendeesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("attendees", "attendees", reader)
					mask0 = mask0 and 0x00000001.inv()
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -2 means attendees was present, so the ordinary constructor is used. Otherwise the
		// default-argument constructor receives a null list and mask -1, and puts emptyList() in
		// its place.
		return if (mask0 == -2) {
			JsonCurrentParticipants(
				attendees = attendees as List<Member>
			)
		} else {
			// Cached after the first lookup; @Volatile makes a reference stored by one thread
			// visible to other threads.
			val localConstructorRef = this.constructorRef
			@Suppress("DEPRECATION")
			(localConstructorRef ?: kotlin.run {
				JsonCurrentParticipants::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it
					}
			}).newInstance(attendees, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: JsonCurrentParticipants?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("attendees")
		attendeesAdapter.toJson(writer, value_.attendees)
		writer.endObject()
	}

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("JsonCurrentParticipants").append(')')
	}
}
