/*
 * Chooses the horizontal alignment of details content: DefaultShape centers it and AltShape aligns
 * it to the start edge. Being sealed, the interface can only be implemented within its own module.
 */
package design.compose

import androidx.compose.ui.Alignment

sealed interface ShapeProvider {

    /**
     * Returns the horizontal alignment of the details' content.
     */
    fun getHorizontalAlignment(): Alignment.Horizontal

    object DefaultShape : ShapeProvider {
        override fun getHorizontalAlignment(): Alignment.Horizontal = Alignment.CenterHorizontally
    }

    object AltShape : ShapeProvider {
        override fun getHorizontalAlignment(): Alignment.Horizontal = Alignment.Start
    }
}
