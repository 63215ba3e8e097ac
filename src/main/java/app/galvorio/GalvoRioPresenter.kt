/*
 * Declares the single call that displays the GalvoRio promo.
 */
package app.galvorio

interface GalvoRioPresenter {

  fun showGalvoRio()
}
