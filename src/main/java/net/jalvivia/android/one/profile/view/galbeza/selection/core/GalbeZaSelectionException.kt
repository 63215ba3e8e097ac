/*
 * Extends Throwable, not Exception, so catching Exception misses it.
 */
package net.jalvivia.android.one.profile.view.galbeza.selection.core

class GalbeZaSelectionException(message: String? = null, t: Throwable? = null) : Throwable(message, t)
