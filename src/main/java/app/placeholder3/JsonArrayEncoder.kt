/*
 * Collects encoded children into a list and builds a JsonArray from them, using each element's
 * index, as a string, as its key.
 */
package app.placeholder3

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class JsonArrayEncoder(json: Json, nodeConsumer: (JsonElement) -> Unit) :
    AbstractJsonTreeEncoder(json, nodeConsumer) {

    private val elements = ArrayList<JsonElement>()

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun buildElement(): JsonElement = JsonArray(elements)

    override fun putElement(key: String, element: JsonElement) {
        // Inserts at the parsed index, so keys must arrive as 0, 1, 2 in order; an index past the
        // current list size throws IndexOutOfBoundsException.
        elements.add(key.toInt(), element)
    }
}
