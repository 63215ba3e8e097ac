/*
 * Converts Threads to and from JSON with Moshi. fromJson reads the results list and the optional
 * meta through delegate adapters, and records in a bit mask whether meta appeared. It then builds
 * Threads directly or through a cached reflective constructor that fills in defaults. toJson
 * writes both keys back.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreadsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Threads>() {
    /**
     * selectName returns 0 for results, 1 for meta and -1 for any other key, which is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "meta")

    private val threadsAdapter: JsonAdapter<List<ConversationThread>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConversationThread::class.java),
            emptySet(), "threads")

    private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(),
        "meta")

    /**
     * Looked up by reflection on first need and then reused; volatile so other threads see it, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Threads>? = null

    override fun fromJson(reader: JsonReader): Threads {
        // Every bit starts set, and a cleared bit marks a field read from JSON; only bit 1, for
        // meta, is ever cleared here.
        var mask = -1
        var threads: List<ConversationThread>? = null
        var meta: Meta? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for results fails here, while a missing results key fails
                    // after the loop.
                    threads = threadsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threads",
                        "results", reader)
                }
                1 -> {
                    meta = metaAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, so meta was present and no default is needed.
        if (mask == -3) {
            if(threads == null) throw Util.missingProperty("threads", "results", reader)
            return Threads(threads, meta)
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor =  constructorRef ?: Threads::class.java.getDeclaredConstructor(
                List::class.java, Meta::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            if(threads == null) throw Util.missingProperty("threads", "results", reader)
            // The mask tells the constructor which parameters take their declared defaults, here a
            // null meta when the key was absent.
            return constructor.newInstance(threads, meta, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, p1: Threads?) {
        if (p1 == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("results")
        threadsAdapter.toJson(writer, p1.threads)
        writer.name("meta")
        metaAdapter.toJson(writer, p1.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Threads)"
}
