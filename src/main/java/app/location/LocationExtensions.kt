/*
 * Function-style accessors that return a Location's latitude and longitude properties.
 */
package app.location

import android.location.Location

fun Location.latitude(): Double = this.latitude

fun Location.longitude(): Double = this.longitude
