package app.placeholder2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@ExperimentalSerializationApi
fun interface NamingStrategy {

	fun convertName(descriptor: SerialDescriptor, elementIndex: Int, serialName: String): String
	@ExperimentalSerializationApi
	companion object {
		@ExperimentalSerializationApi
		val SnakeCase = object: NamingStrategy {
			// Example: "myHTTPServer" becomes "my_http_server", and "ID2" becomes "id2".
			override fun convertName(descriptor: SerialDescriptor, elementIndex: Int, serialName: String): String = buildString(capacity = 2 * serialName.length) {
				// Upper-case letters are held back one step, so that a run of them stays one word
				// and its last letter starts a new word when a letter follows.
				var wordSize = 0
				var buffer: Char? = null

				for (i in serialName.indices) {
					val ch = serialName[i]
					if (ch.isUpperCase()) {
						// A new upper-case word gets a separator, except at the start or after an
						// existing '_'.
						if (wordSize == 0 && isNotEmpty() && last() != '_') {
							append('_')
						}
						buffer?.let(this::append)
						wordSize++
						buffer = ch.lowercaseChar()
					} else {
						buffer?.let {
							// Only a run of two or more capitals splits before a following letter;
							// digits never split it.
							if (wordSize > 1 && ch.isLetter()) append('_')
							append(it)
							buffer = null
							wordSize = 0
						}
						append(ch)
					}
				}
				// A trailing capital is still held back, so flush it here.
				buffer?.let(this::append)
			}
			override fun toString(): String = "kotlinx.serialization.json.JsonNamingStrategy.SnakeCase"
		}
	}
}
