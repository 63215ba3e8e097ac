/*
 * Decodes a JsonArray tree node one element at a time. Each slot is named by its position as a
 * string and read back by parsing that string.
 */
package app.placeholder3

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class JsonArrayDecoder(json: Json, private val value: JsonArray) :
    AbstractJsonTreeDecoder(json, value) {

    private val size: Int = value.size
    /**
     * Starts at -1 so that the first decodeElementIndex call yields 0.
     */
    private var index: Int = -1

    override fun currentElement(): JsonArray = value

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun elementByTag(tag: String): JsonElement = value[tag.toInt()]

    /**
     * For size 3 this returns 0, 1, 2, then DECODE_DONE. An empty array returns DECODE_DONE at
     * once, because -1 is not below -1.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = if (index < size - 1) {
        index++
        index
    } else {
        CompositeDecoder.DECODE_DONE
    }
}
