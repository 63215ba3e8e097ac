/*
 * Holds a mutable snapshot of graphics-layer transform values that can be read from a
 * GraphicsLayerScope, copied between instances and compared field by field. The defaults form an
 * identity transform with a centred origin.
 */
package app.util5

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerState {
    var scaleX = 1f
    var scaleY = 1f
    var translationX = 0f
    var translationY = 0f
    var shadowElevation = 0f
    var rotationX = 0f
    var rotationY = 0f
    /**
     * Eight is also the default camera distance of Compose graphics layers.
     */
    var cameraDistance = 8f
    var transformOrigin = TransformOrigin.Center

    /**
     * Reads only these nine properties, so other scope values such as alpha or rotationZ are
     * neither stored nor compared.
     */
    fun captureFrom(scope: GraphicsLayerScope) {
        scaleX = scope.scaleX
        scaleY = scope.scaleY
        translationX = scope.translationX
        translationY = scope.translationY
        shadowElevation = scope.shadowElevation
        rotationX = scope.rotationX
        rotationY = scope.rotationY
        cameraDistance = scope.cameraDistance
        transformOrigin = scope.transformOrigin
    }

    fun copyFrom(other: LayerState) {
        scaleX = other.scaleX
        scaleY = other.scaleY
        translationX = other.translationX
        translationY = other.translationY
        shadowElevation = other.shadowElevation
        rotationX = other.rotationX
        rotationY = other.rotationY
        cameraDistance = other.cameraDistance
        transformOrigin = other.transformOrigin
    }

    /**
     * Uses exact float equality, so a field holding NaN never matches, and the smallest rounding
     * difference counts as a change.
     */
    fun matches(other: LayerState): Boolean =
            scaleX == other.scaleX &&
            scaleY == other.scaleY &&
            translationX == other.translationX &&
            translationY == other.translationY &&
            shadowElevation == other.shadowElevation &&
            rotationX == other.rotationX &&
            rotationY == other.rotationY &&
            cameraDistance == other.cameraDistance &&
            transformOrigin == other.transformOrigin
}
