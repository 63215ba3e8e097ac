/*
 * Keeps three composable lambdas for illustration content: one empty, one drawing the sign
 * drawable tinted by the content color for the theme's primary color, and one showing a full-size
 * IllustrationLayer with the crash drawable. Because each is a stored val, every access returns
 * the same lambda instance rather than building a new one.
 */
package design.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import design.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.contentColorFor

/**
 * For internal use only
 */
internal object ComposableSingletonsIllustrationLayer {

    /**
     * Emits no UI when composed.
     */
    val lambda1: @Composable () -> Unit = {
    }

    /**
     * Shows the sign drawable tinted from a value derived from AppTheme.colors.primary, with a
     * localized content description for accessibility.
     */
    val lambda2: @Composable () -> Unit = {
        val painter = painterResource(id = R.drawable.sign)
        val description = stringResource(id = R.string.illustration_image_description)
        Image(
            painter = painter,
            contentDescription = description,
            colorFilter = ColorFilter.tint(contentColorFor(AppTheme.colors.primary)),
        )
    }

    /**
     * Title and subtitle come from string resources, while the two button labels are fixed
     * literals.
     */
    val lambda3: @Composable () -> Unit = {
        IllustrationLayer(
            modifier = Modifier.fillMaxSize(),
            illustration = R.drawable.crash,
            title = stringResource(id = R.string.illustration_title),
            subtitle = stringResource(id = R.string.illustration_description),
            primaryButtonLabel = "Confirm",
            secondaryButtonLabel = "Ignore",
        )
    }
}
