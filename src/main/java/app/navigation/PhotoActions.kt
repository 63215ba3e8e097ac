/*
 * Holds one action string constant, inlined at compile time wherever it is referenced.
 */
package app.navigation

object PhotoActions {
    const val PHOTO_MANDATORY_ACTION :String= "net.jalvivia.android.PHOTO_MANDATORY"
}
