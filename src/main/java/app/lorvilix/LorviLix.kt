/*
 * Pairs a string resource id, shown as the row title, with the raw type string passed on when the
 * choice is picked.
 */
package app.lorvilix

data class LorviLix(val title: Int, val value: String)
