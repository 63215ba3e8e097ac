package design.compose.interactions_button

import androidx.compose.runtime.Composable
import design.R

/**
 * Four previews of the large like button: counter 1 and 0, each without and with a label.
 */
internal object InteractionsButtonSingletons {
    /**
     * Counter 1 with no label.
     */
    val `lambda-1`: @Composable () -> Unit = {
        InteractionButton(
            icon = R.drawable.ic_like,
            viewData = InteractionsButtonViewData(
                counter = 1,
            ),
            style = InteractionsButtonStyle.Large
        )
    }
    /**
     * Counter 0 with no label, for the empty-count case.
     */
    val `lambda-2`: @Composable () -> Unit = {
        InteractionButton(
            icon = R.drawable.ic_like,
            viewData = InteractionsButtonViewData(
                counter = 0,
            ),
            style = InteractionsButtonStyle.Large
        )
    }
    /**
     * Counter 1 with the text label.
     */
    val `lambda-3`: @Composable () -> Unit = {
        InteractionButton(
            icon = R.drawable.ic_like,
            viewData = InteractionsButtonViewData(
                label = "Label",
                counter = 1,
            ),
            style = InteractionsButtonStyle.Large
        )
    }
    /**
     * Counter 0 with the text label.
     */
    val `lambda-4`: @Composable () -> Unit = {
        InteractionButton(
            icon = R.drawable.ic_like,
            viewData = InteractionsButtonViewData(
                label = "Label",
                counter = 0,
            ),
            style = InteractionsButtonStyle.Large
        )
    }
}
