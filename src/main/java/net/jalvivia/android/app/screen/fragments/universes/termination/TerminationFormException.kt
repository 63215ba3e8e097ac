/*
 * Plain Throwable subclass whose message and cause both default to null.
 */
package net.jalvivia.android.app.screen.fragments.universes.termination

class TerminationFormException(message: String? = null, cause: Throwable? = null) :
    Throwable(message, cause) {

}
