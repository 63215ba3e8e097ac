/*
 * Draws a profile picture inside a transparent rounded surface whose only visible frame is a 3 dp
 * border, either a solid info color or a gradient. Two previews render it at 60 by 60 dp with
 * faked data, one per border style.
 */
package design.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
public fun ProfilePictureBordered(
  modifier: Modifier = Modifier,
  viewData: ProfilePictureViewData,
  hasGradient: Boolean = false,
) {
  // The size is read as a corner percent, which RoundedCornerShape accepts only from 0 to 100. For
  // example, 50 on a square surface gives a circle.
  val shape = RoundedCornerShape(percent = viewData.type.size)
  val containerColor = Color.Transparent
  val borderStroke =
      if (hasGradient) {
        BorderStroke(
            width = 3.dp,
            brush = Brush.gradientBrush(listOf(surface, AppTheme.colors.info)),
        )
      } else {
        BorderStroke(
            width = 3.dp,
            color = AppTheme.colors.info,
        )
      }
  Surface(
      modifier = modifier,
      shape = shape,
      color = containerColor,
      border = borderStroke,
  ) {
    // The 6 dp inset keeps the picture 3 dp clear of the 3 dp stroke drawn inside the surface
    // edge.
    ProfilePicture(
        modifier = Modifier.padding(6.dp),
        viewData = viewData,
    )
  }
}

@Preview(
    name = "ProfilePictureBordered",
    heightDp = 60,
    widthDp = 60,
    showBackground = true,
    backgroundColor = 4278190080,
)
@Composable
public fun ProfilePictureBorderedPreview() {
  AppTheme {
    ProfilePictureBordered(viewData = ProfileDetailsFaker.profilePictureViewData())
  }
}

@Preview(
    name = "ProfilePictureBordered gradient",
    heightDp = 60,
    widthDp = 60,
    showBackground = true,
    backgroundColor = 4278190080,
)
@Composable
public fun ProfilePictureBorderedGradientPreview() {
  AppTheme {
    ProfilePictureBordered(
        viewData = ProfileDetailsFaker.profilePictureViewData(),
        hasGradient = true,
    )
  }
}
