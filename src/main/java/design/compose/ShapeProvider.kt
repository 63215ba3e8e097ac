package design.compose

import androidx.compose.ui.Alignment

sealed interface ShapeProvider {

    /**
     * Despite the name, this returns a horizontal alignment, not a shape.
     */
    fun getShape(): Alignment.Horizontal

    object DefaultShape : ShapeProvider {
        /**
         * Centers content horizontally.
         */
        override fun getShape(): Alignment.Horizontal = Alignment.CenterHorizontally
    }

    object AltShape : ShapeProvider {
        /**
         * Aligns content to the start edge, which follows layout direction.
         */
        override fun getShape(): Alignment.Horizontal = Alignment.Start
    }
}
