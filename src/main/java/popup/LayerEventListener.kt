/*
 * Callback contract that receives a layer event as a plain string.
 */
package popup

interface LayerEventListener {
    fun onLayerEvent(event: String)
}
