/*
 * Holds four preview lambdas that each draw InteractionButton with the like icon in Large style.
 * They differ only in counter, 1 or 0, and in whether a label is given. The opt-in covers the
 * whole file, so the Material API these calls use needs no per-call annotation.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package design.compose.interactions_button

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import design.R

internal object InteractionsButtonSingletons {
    /**
     * Stored as vals, so every reader gets the same lambda instance.
     */
    val previewMainOn: @Composable () -> Unit = {
        InteractionButton(
            icon = R.drawable.ic_like,
            viewData = InteractionsButtonViewData(
                counter = 1,
            ),
            style = InteractionsButtonStyle.Large
        )
    }
    val previewMainOff: @Composable () -> Unit = {
        InteractionButton(
            icon = R.drawable.ic_like,
            viewData = InteractionsButtonViewData(
                counter = 0,
            ),
            style = InteractionsButtonStyle.Large
        )
    }
    /**
     * Same as previewMainOn, but adds the label text, so label layout can be checked next to the
     * counter.
     */
    val previewMainOnWithLabel: @Composable () -> Unit = {
        InteractionButton(
            icon = R.drawable.ic_like,
            viewData = InteractionsButtonViewData(
                label = "Label",
                counter = 1,
            ),
            style = InteractionsButtonStyle.Large
        )
    }
    val previewMainOffWithLabel: @Composable () -> Unit = {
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
