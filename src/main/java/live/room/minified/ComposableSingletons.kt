/*
 * Holds four fixed composable lambdas: two draw icons from drawable resources, and two render
 * VideoRoomMinified with a sample title, no-op click and close handlers, and either four
 * participants or none.
 */
package live.room.minified

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object VideoRoomMinifiedComposeLambdas {
    /**
     * A null contentDescription marks the badge as decorative, so accessibility services skip it.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_minified_badge),
            contentDescription = null,
        )
    }

    /**
     * The action icon has a localized description, so screen readers announce what it does.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_minified_action),
            contentDescription = stringResource(id = R.string.minified_action_description),
        )
    }

    val lambda3: @Composable () -> Unit = {
        VideoRoomMinified(
            title = "Ouvert \u00e0 tous",
            participants = listOf(
                firstParticipant,
                defaultParticipant,
                defaultParticipant,
                defaultParticipant,
            ),
            onClick = {},
            onClose = {},
        )
    }

    /**
     * An empty participant list shows how VideoRoomMinified looks with no participants.
     */
    val lambda4: @Composable () -> Unit = {
        VideoRoomMinified(
            title = "Ouvert \u00e0 tous",
            participants = emptyList(),
            onClick = {},
            onClose = {},
        )
    }
}
