/*
 * Shows a profile's pictures in a 3:4 box: nothing for an empty list, one cropped image for a
 * single picture, and a tappable fading carousel for two or more. The carousel reads and writes a
 * position state owned by the caller, wraps around at both ends, and passes each new index to
 * onPrevious or onNext after updating it. Every image loads through Coil and shows the view
 * state's placeholder while loading, on error and as the fallback. The previews cover the empty,
 * single and four-picture cases.
 */
package app.evberex

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import design.compose.AppTheme
import design.compose.PhotoIndicator
import design.compose.splitClickable
import app.profile.picture.ProfilePictureViewState
import app.profile.picture.ProfilePicturesViewState

@Composable
fun EvbeRexH2l(
	profilePicturesViewState: ProfilePicturesViewState,
	currentPosition: MutableState<Int>,
	onPrevious: (Int) -> Unit,
	onNext: (Int) -> Unit
) {
	// The branch depends only on the list size, so currentPosition and both callbacks are ignored
	// unless there are at least two pictures.
	when (profilePicturesViewState.picturesList.size) {
		0 -> Unit
		1 ->
			EvbeRexOneH2l(
				state = profilePicturesViewState.picturesList.first(),
				placeholder = profilePicturesViewState.placeholder
			)

		else ->
			EvbeRexManyH2l(
				profilePicturesViewState = profilePicturesViewState,
				currentPosition = currentPosition,
				onPrevious = onPrevious,
				onNext = onNext
			)
	}
}

@Composable
fun EvbeRexOneH2l(state: ProfilePictureViewState, placeholder: Int) {
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.aspectRatio(0.75f)
	) {
		// Coil shows the fallback drawable when the request data is null, so a picture with no URL
		// still shows the placeholder.
		Image(
			painter = rememberAsyncImagePainter(
				ImageRequest.Builder(LocalContext.current)
					.data(state.pictureUrl)
					.placeholder(placeholder)
					.error(placeholder)
					.fallback(placeholder)
					.build()
			),
			contentDescription = null,
			contentScale = ContentScale.Crop,
			modifier = Modifier
				.fillMaxSize()
				.testTag(state.id)
		)
	}
}

@Composable
fun EvbeRexManyH2l(
	profilePicturesViewState: ProfilePicturesViewState,
	currentPosition: MutableState<Int>,
	onPrevious: (Int) -> Unit,
	onNext: (Int) -> Unit
) {
	// Delegating to the caller's MutableState means every write here changes the caller's state
	// and triggers recomposition, so the index survives recompositions of this function.
	var position by currentPosition

	// Going back from the first picture wraps around to the last one
	fun showPrevious() {
		// Using <= instead of == also resets a negative index. For example, with four pictures,
		// position 0 becomes 3.
		if (position <= 0) {
			position = profilePicturesViewState.picturesList.size - 1
		} else {
			position -= 1
		}
		// The callback gets the index after the update, not the old one.
		onPrevious.invoke(position)
	}

	// Going forward from the last picture wraps around to the first one
	fun showNext() {
		// Using >= also wraps an index that is past the end, for example after the list shrinks.
		// With four pictures, both 3 and 7 become 0.
		if (position >= profilePicturesViewState.picturesList.size - 1) {
			position = 0
		} else {
			position += 1
		}
		onNext.invoke(position)
	}

	// Remembered so the same interaction source is reused across recompositions and is not
	// recreated on each one.
	val interactionSource = remember { MutableInteractionSource() }
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.aspectRatio(0.75f)
			.splitClickable(
				0.25f,
				{ showPrevious() },
				{ showNext() },
				null,
				interactionSource
			)
	) {
		// getOrNull keeps an out-of-range position from throwing, and a null target draws no
		// image. The 600 ms fade-in overlaps the 400 ms fade-out.
		AnimatedContent(
			targetState = profilePicturesViewState.picturesList.getOrNull(position),
			transitionSpec = {
				fadeIn(animationSpec = tween(durationMillis = 600)) togetherWith fadeOut(
					animationSpec = tween(durationMillis = 400)
				)
			},
			label = ""
		) { currentState ->
			currentState?.also {
				Image(
					painter = rememberAsyncImagePainter(
						ImageRequest.Builder(LocalContext.current)
							.data(currentState.pictureUrl)
							.placeholder(profilePicturesViewState.placeholder)
							.error(profilePicturesViewState.placeholder)
							.fallback(profilePicturesViewState.placeholder)
							.build()
					),
					contentDescription = null,
					contentScale = ContentScale.Crop,
					modifier = Modifier
						.fillMaxSize()
						.testTag(currentState.id)
				)
			}
		}
		// Drawn after the image, so the darkening gradient sits over its bottom 157 dp and below
		// the indicator. Color(0) is fully transparent, and the whole gradient is drawn at half
		// alpha.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.height(157.dp)
				.background(
					brush = Brush.verticalGradient(
						listOf(
							Color(0),
							Color(0x66000000),
							Color(0xFF000000)
						)
					),
					alpha = 0.5f
				)
				.align(Alignment.BottomCenter)
		)
		Column(modifier = Modifier.align(Alignment.BottomEnd)) {
			// Takes the same position and list size as the carousel, so it stays in step with the
			// wrap-around.
			PhotoIndicator(
				selected = position,
				count = profilePicturesViewState.picturesList.size,
				600,
				null
			)
		}
	}
}

@Preview
@Composable
private fun EvbeRexZeroPreview() = AppTheme {
	// 1..0 is an empty range, so this preview takes the zero branch and draws nothing.
	EvbeRexH2l(
		profilePicturesViewState = ProfilePicturesViewState("", 
			(1..0).map { ProfilePictureViewState("", null) }, 0
		),
		currentPosition = remember { mutableStateOf(0) },
		onPrevious = { },
		onNext = { }
	)
}

@Preview
@Composable
private fun EvbeRexOnePreview() = AppTheme {
	// The single entry takes the one-picture branch, so the position state is not used.
	EvbeRexH2l(
		profilePicturesViewState = ProfilePicturesViewState("", 
			(1..1).map { ProfilePictureViewState("", null) }, 0
		),
		currentPosition = remember { mutableStateOf(0) },
		onPrevious = { },
		onNext = { }
	)
}

@Preview
@Composable
private fun EvbeRexFourPreview() = AppTheme {
	// Four entries take the carousel branch, starting at index 0.
	EvbeRexH2l(
		profilePicturesViewState = ProfilePicturesViewState("", 
			(1..4).map { ProfilePictureViewState("", null) }, 0
		),
		currentPosition = remember { mutableStateOf(0) },
		onPrevious = { },
		onNext = { }
	)
}

@Preview
@Composable
private fun EvbeRexFourNoZoomPreview() = AppTheme {
	// Passes exactly the same state as the four-picture preview.
	EvbeRexH2l(
		profilePicturesViewState = ProfilePicturesViewState("", 
			(1..4).map { ProfilePictureViewState("", null) }, 0
		),
		currentPosition = remember { mutableStateOf(0) },
		onPrevious = { },
		onNext = { }
	)
}
