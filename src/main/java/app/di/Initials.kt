package app.di

/**
 * Functions to avoid crash when the string is too short to pick its first two chars
 */

val String.firstLetterOrM get() = if (this.isNotEmpty()) { this[0].toString() } else { "M" }
/**
 * "Al" gives "l", while "A" and "" give "M".
 */
val String.secondLetterOrM get() = if (this.length >= 2) { this[1].toString() } else { "M" }
