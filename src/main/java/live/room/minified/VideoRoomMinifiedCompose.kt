/*
 * Draws a fixed-size minified video room card. The card is a gradient column with maximize and
 * close buttons, the title, a participant strip from VideoRoomMinifiedParticipants and a small
 * Lottie animation. The composable holds no state of its own and sends taps back through
 * onMaximize and onClose. Two previews render it, one with ten participants and one with an empty
 * list.
 */
package live.room.minified

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import design.compose.AppTheme
import design.compose.GradientEndColor
import design.compose.gradient
import live.video.R

/**
 * Stateless: the caller supplies the title and participants and decides what closing or maximizing
 * does; any modifier it passes is applied before the fixed size.
 */
@Composable
internal fun VideoRoomMinifiedCompose(
  modifier: Modifier = Modifier,
  title: String,
  participants: List<CarouselItem>,
  onClose: () -> Unit,
  onMaximize: () -> Unit,
) {
  // Width and height come from dimension resources, so the card is resized there; the Surface
  // color sits under the gradient drawn by the Column.
  Surface(
    modifier = modifier.size(
      width = dimensionResource(R.dimen.video_room_minified_width),
      height = dimensionResource(R.dimen.video_room_minified_height),
    ),
    color = AppTheme.colors.info,
  ) {
    Column(
      modifier = Modifier
        .background(Brush.gradient(listOf(AppTheme.colors.info, GradientEndColor))),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // SpaceBetween pushes maximize to the start edge and close to the end edge of the full-width
      // row.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        IconButton(onClick = onMaximize) {
          // With contentDescription set to null, screen readers get no label for either button.
          Icon(painter = painterResource(R.drawable.ic_maximize), contentDescription = null)
        }
        IconButton(onClick = onClose) {
          Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
        }
      }
      Text(title, textAlign = TextAlign.Center)
      // The 24 dp top padding keeps the strip apart from the title above it.
      VideoRoomMinifiedParticipants(
        modifier = Modifier.padding(top = 24.dp),
        participants = participants,
      )
      // The composition is null until the raw resource loads, and LottieAnimation draws nothing
      // until then while its 64 dp box still takes space.
      val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.video_room_minified_animation),
      )
      // With default arguments the progress runs from 0 to 1 once and then stays at the end.
      val progress by animateLottieCompositionAsState(composition)
      LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
          .padding(vertical = 8.dp)
          .size(64.dp),
      )
    }
  }
}

/**
 * Ten participants show the card with a long list in the strip.
 */
@Preview
@Composable
private fun VideoRoomMinifiedPreview() {
  AppTheme {
    VideoRoomMinifiedCompose(
      title = "Group call",
      participants = listOf(
        CarouselItem.Participants(id = "1"),
        CarouselItem.Participants(id = "2"),
        CarouselItem.Participants(id = "3"),
        CarouselItem.Participants(id = "4"),
        CarouselItem.Participants(id = "5"),
        CarouselItem.Participants(id = "6"),
        CarouselItem.Participants(id = "7"),
        CarouselItem.Participants(id = "8"),
        CarouselItem.Participants(id = "9"),
        CarouselItem.Participants(id = "10"),
      ),
      onClose = {},
      onMaximize = {},
    )
  }
}

/**
 * The empty list shows the layout when the room has no participants.
 */
@Preview
@Composable
private fun VideoRoomMinifiedEmptyPreview() {
  AppTheme {
    VideoRoomMinifiedCompose(
      title = "Group call",
      participants = emptyList(),
      onClose = {},
      onMaximize = {},
    )
  }
}
