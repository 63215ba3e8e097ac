/*
 * Singleton JSON null primitive, with text "null", serialized by JsonNullSerializer.
 */
package app.placeholder2

import kotlinx.serialization.Serializable

@Serializable(with = JsonNullSerializer::class)
object JsonNull : JsonPrimitive() {

	override val nullText = "null"
	override val isNullable: Boolean get() = false
}
