/*
 * Decodes a JsonObject as a map by walking twice as many indices as there are keys. Even indices
 * yield the key itself as a JsonPrimitive; odd indices yield the value stored under that key.
 */
package app.placeholder3

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonObjectDecoder(json: Json, private val value: JsonObject) :
    AbstractJsonTreeMapDecoder(json, value) {

    private val keys = value.keys.toList()
    private val size: Int = keys.size * 2
    private var index: Int = -1

    override fun currentElement(): JsonElement = value

    override fun currentObject(): JsonObject = value

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        // Both indices of a pair share one key: indices 2 and 3 both map to keys[1].
        return keys[index / 2]
    }

    /**
     * Chooses by the decoder's own index field, not by the tag. For keys a and b, index 2 gives
     * JsonPrimitive("b") and index 3 gives the value stored under b.
     */
    override fun elementByTag(tag: String): JsonElement = if (index % 2 == 0)
        JsonPrimitive(tag)
    else
        value.getValue(tag)

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = if (index < size - 1) {
        index++
        index
    } else {
        CompositeDecoder.DECODE_DONE
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        // empty
    }
}
