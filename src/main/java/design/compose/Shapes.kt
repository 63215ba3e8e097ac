/*
 * Sets the Material shape scale: small shapes get 32.dp rounded corners, medium and large 20.dp.
 */
package design.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shape = Shapes(
    small = RoundedCornerShape(32.dp),
    medium = RoundedCornerShape(20.dp),
    large = RoundedCornerShape(20.dp),
)
