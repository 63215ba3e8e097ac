/*
 * One shared, fixed false state returned when availability cannot be loaded.
 */
package app.text4

object DisabledAvailability {
    val disabled = ResolvedBoolean(false)
}
