/*
 * Holds integer maximum and minimum durations with no defaults; without @Json names, the JSON keys
 * match the property names.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAudioPrompts(

   val max_duration: Int,

   val min_duration: Int

){
   override fun toString(): String {
	  return "JsonAudioPrompts(max_duration=$max_duration, min_duration=$min_duration)"
   }
}
