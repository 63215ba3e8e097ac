/*
 * Holds constant layer names and a special-offer path template with one %s placeholder.
 */
package app.layers

object LayerNames {

    object LayerName {

        const val layerName = "Layer"
    }

    object ClickName {

        const val layerName = "Click"
    }

    object SpecialOfferName {

        const val layerName = "SO"
    }

    object SpecialOfferPath {

        const val pathTemplate = "/layer/special-offer/%s"
    }
}
