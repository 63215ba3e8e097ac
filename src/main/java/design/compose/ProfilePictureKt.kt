/*
 * Loads a profile image asynchronously through Coil and draws it clipped to a rounded rectangle
 * whose rounding comes from the PictureSize entry, with the placeholder drawable standing in while
 * loading and on error. The previews render it with a null URL.
 */
package design.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import resources.MainRes

/**
 * The clip is added after the caller's modifier, so the caller sets the bounds: in a 100dp box
 * DEFAULT's 28 gives 28dp corners and MOSAIC_MAIN's 24 gives 24dp.
 */
@Composable
fun ProfilePicture(
	modifier: Modifier = Modifier,
	viewData: ProfilePictureViewData,
) {
	// Corner radius is given in percent of the picture's size
	val modifierFinal = modifier
		.clip(
			shape = RoundedCornerShape(
				viewData
					.type
					.size
			)
		)
	// The error drawable reuses the placeholder, so a failed load still shows it; the null
	// contentDescription marks the image as decorative.
	Image(
		painter = rememberAsyncImagePainter(
			ImageRequest.Builder(LocalContext.current)
				.data(viewData.imageUrl)
				.placeholder(viewData.placeholder)
				.error(viewData.placeholder)
				.build()
		),
		contentDescription = null,
		modifier = modifierFinal
	)
}

@Preview(name = "Profile Picture Placeholder")
@Composable
private fun ProfilePicturePlaceholderPreview() {
	ProfilePicture(
		viewData = ProfilePictureViewData(imageUrl = null, placeholder = MainRes.drawable.profile_placeholder),
	)
}

@Preview(name = "Profile Picture MosaicMain")
@Composable
private fun ProfilePictureMosaicMainPreview() {
	ProfilePicture(
		viewData = ProfilePictureViewData(
			imageUrl = null,
			placeholder = MainRes.drawable.profile_placeholder,
			type = PictureSize.MOSAIC_MAIN
		)
	)
}
