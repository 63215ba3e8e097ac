/*
 * Holds a notification total as a mutable Long that defaults to 0 when omitted.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notifications(

   var total: Long = 0L

){
   override fun toString(): String {
	  return "Notifications(total=$total)"
   }
}
