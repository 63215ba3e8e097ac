/*
 * Holds the key strings used by the thematic remote-config extensions.
 */
package app.profile3

object ThematicKeys {
    const val priraVanKey = "thematic_announce"
    const val typesKey = "types"
}
