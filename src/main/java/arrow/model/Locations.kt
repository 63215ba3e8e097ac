/*
 * Groups three optional platform locations for a customer; each may be null.
 */
package arrow.model

import android.location.Location

data class Locations(
    val registration: Location? = null,
    val lastLogin: Location? = null,
    val purchase: Location? = null
)
