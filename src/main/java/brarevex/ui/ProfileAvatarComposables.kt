package brarevex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ProfileAvatarComposables {

    /**
     * This key must stay distinct from the keys in BrareVexWinnerComposables, because Compose
     * uses it to identify the lambda's group.
     */
    val avatarComposable = composableLambdaInstance(
        key = 1_813_506_523,
        tracked = false,
        block = AvatarPreviewComposable.content,
    )

    private object AvatarPreviewComposable {
        val content: @Composable () -> Unit = { drawAvatarPreview() }

        @Composable
        fun drawAvatarPreview() {
            // The values are fixed sample inputs for the preview only, and the click handler does
            // nothing.
            ProfileAvatar(
                imageAlpha = 3f,
                link = "http://avatar.example/photo/fXJ3XF1dU3lTX1VYYAUEUQBARzR3ZXBQZCIaTgNkQEVDQV8TDH5_NQ5u/",
                memberName = "JordanJordanJordanJordan",
                onClickAvatar = {},
            )
        }
    }
}
