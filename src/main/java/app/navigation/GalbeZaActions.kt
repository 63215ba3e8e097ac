/*
 * Holds one action string constant, inlined at compile time wherever it is referenced.
 */
package app.navigation

object GalbeZaActions {
    const val SEND_GALBEZA_ACTION :String= "net.jalvivia.android.action.SEND_GALBEZA"
}
