/*
 * Provides two composable lambdas that render ProfilePictureBordered with a null image URL and the
 * profile placeholder at MOSAIC_MAIN size, differing only in that the second passes hasGradient =
 * true.
 */
package design.compose

import androidx.compose.runtime.Composable
import resources.MainRes

object ProfilePictureBorderedLambdas {
	val profileDetailsLambda1: @Composable () -> Unit = {
		ProfilePictureBordered(
			viewData = ProfilePictureViewData(
				imageUrl = null,
				placeholder = MainRes.drawable.profile_placeholder,
				type = PictureSize.MOSAIC_MAIN
			)
		)
	}
	
	val profileDetailsLambda2: @Composable () -> Unit = {
		ProfilePictureBordered(
			viewData = ProfilePictureViewData(
				imageUrl = null,
				placeholder = MainRes.drawable.profile_placeholder,
				type = PictureSize.MOSAIC_MAIN
			),
			hasGradient = true
		)
	}
}
