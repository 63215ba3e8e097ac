/*
 * Draws the game screen: a Lottie animation fills a padded, rounded box, with a close button, a
 * header image and one content block chosen by the state's type layered on top. The screen keeps
 * no state of its own. Each user action goes to a caller's callback, tagged with the phase that
 * matches the current state. A preview renders the screen once for each state supplied by
 * BrareVexPreviewProvider, with callbacks that do nothing.
 */
package brarevex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import brarevex.R
import app.brarevex.BrareVexMember
import app.brarevex.BrareVexState
import logging.Logger
import deletephoto2.PhotoType
import design.compose.AppTheme
import member.distance.MemberDistance
import profile.pictures.ProfilePictureEntity
import profile.pictures.ProfilePicturesEntity

/**
 * Sample member with one valid main portrait picture and a distance of "< 5 km" that is not marked
 * close.
 */
val sampleProfileOne = BrareVexMember(
    aboId = "aboId1",
    nickname = "Pascal",
    age = 33,
    picturesEntity = ProfilePicturesEntity(
        aboId = "aboId1",
        picturesList = listOf(
            ProfilePictureEntity(
                id = "picture1",
                url = "url",
                isMain = true,
                type = PhotoType.PORTRAIT,
                isValid = true
            )
        ),
        isMale = true
    ),
    distance = MemberDistance(
        distance = "< 5 km",
        close = false
    )
)

/**
 * Second sample member; it leaves out distance, so that parameter must have a default in the
 * BrareVexMember constructor.
 */
val sampleProfileTwo = BrareVexMember(
    aboId = "aboId2",
    nickname = "Philippe",
    age = 32,
    picturesEntity = ProfilePicturesEntity(
        aboId = "aboId1",
        picturesList = listOf(
            ProfilePictureEntity(
                id = "picture1",
                url = "url",
                isMain = true,
                type = PhotoType.PORTRAIT,
                isValid = true
            )
        ),
        isMale = true
    ),
)

@Composable
fun BrareVexScreen(
    state: BrareVexState?,
    titleRes: Int,
    onFeed: () -> Unit,
    onClose: (BrareVexState.Phase) -> Unit,
    onPlayer: (String, String) -> Unit,
    onChoice: (String, String) -> Unit,
    onDiscoverProfile: (BrareVexState.Phase, String, BrareVexState.Chooser?) -> Unit,
    onAddMyVoice: (BrareVexState.Phase) -> Unit,
    onReplay: (BrareVexState.Phase) -> Unit
) {
    // Logs the state's string form each time this composable runs, including recompositions.
    Logger.log("state = $state")
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier
            .padding(8.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.background)) {
            // The composition loads asynchronously and is null until the raw resource is parsed;
            // progress then animates from start to end once with the default settings.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.audio_game_animation))
            val progress by animateLottieCompositionAsState(composition)
            LottieAnimation(composition = composition, progress = { progress }, contentScale = ContentScale.FillBounds)
            // Close maps the state to a phase: Winner gives WINNER, Loser gives LOSER, Empty gives
            // END, and anything else, including null and Outcome, gives CHOICE.
            Button(
                onClick = {
                    onClose(
                        when (state) {
                            is BrareVexState.Winner -> BrareVexState.Phase.WINNER
                            is BrareVexState.Loser -> BrareVexState.Phase.LOSER
                            // Empty is matched by equality rather than a type check, so it is a
                            // single value, unlike the Winner and Loser types.
                            BrareVexState.Empty -> BrareVexState.Phase.END
                            else -> BrareVexState.Phase.CHOICE
                        }
                    )
                },
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.TopEnd),
                elevation = ButtonDefaults.elevation(0.dp)
            ) {
                // The label is always the audio_game_title string plus " 1/2". It ignores titleRes
                // and does not change with the state.
                Text(
                    style = AppTheme.typography.button,
                    text = LocalContext.current.getString(R.string.audio_game_title) + " 1/2",
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                )
            }
            // A decorative header with no content description, so accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.audio_game_header),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.TopCenter)
            )

            // The checks run in this order and only one branch can match. A null state, or a type
            // not listed here, shows only the animation, the close button and the header. The 60
            // dp top padding starts each content block below the header.
            if (state is BrareVexState.Outcome) {
                BrareVexFirst(state, titleRes, onPlayer, onChoice, Modifier.padding(top = 60.dp))
            } else if (state is BrareVexState.Winner) {
                // A winner's profile link passes only the aboId and a null chooser.
                BrareVexWinner(
                    state = state,
                    onDiscoverProfile = {
                        onDiscoverProfile(BrareVexState.Phase.WINNER, it, null)
                    },
                    onAddMyVoice = { onAddMyVoice(BrareVexState.Phase.WINNER) },
                    onReplay = { onReplay(BrareVexState.Phase.WINNER) },
                    modifier = Modifier.padding(top = 60.dp)
                )
            } else if (state is BrareVexState.Loser) {
                // A loser's callback gives the chooser first and the aboId second; they are
                // reordered into the phase, aboId, chooser signature.
                BrareVexLoser(
                    state = state,
                    onDiscoverProfile = { profile, aboId ->
                        onDiscoverProfile(BrareVexState.Phase.LOSER, aboId, profile)
                    },
                    onAddMyVoice = { onAddMyVoice(BrareVexState.Phase.LOSER) },
                    onReplay = { onReplay(BrareVexState.Phase.LOSER) },
                    modifier = Modifier.padding(top = 60.dp)
                )
            } else if (state == BrareVexState.Empty) {
                // The end block receives only onFeed, so the close button is its only other exit.
                BrareVexEnd(onFeed, Modifier.padding(top = 60.dp))
            }

        }
    }
}

/**
 * The black preview background with the French locale shows how the French strings look on a dark
 * backdrop.
 */
@Preview(locale = "fr", showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun BrareVexScreenPreview(@PreviewParameter(BrareVexPreviewProvider::class) state: BrareVexState) {
    AppTheme {
        BrareVexScreen(
            state = state,
            titleRes = R.string.audio_game_title,
            onFeed = { },
            onClose = {},
            onPlayer = { _, _ -> },
            onChoice = { _, _ -> },
            onDiscoverProfile = { _, _, _ -> },
            onAddMyVoice = { },
            onReplay = { },
        )
    }
}
