/*
 * Declares a package-level default arrow size for coachmarks.
 */
package app.coachmark

const val DEFAULT_ARROW_SIZE = 6
