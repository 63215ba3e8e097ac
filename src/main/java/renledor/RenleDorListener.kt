/*
 * Callbacks for the outcome of SDK initialization: ready or failed.
 */
package renledor

interface RenleDorListener {
    fun onReady()
    fun onFailure()
}
