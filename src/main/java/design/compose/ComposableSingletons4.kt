/*
 * Defines shared composable lambdas for three sample AdvertisingExtendedCard previews. Each
 * preview lambda loads a drawable icon and passes it, with a title and a ColumnScope content
 * lambda held on this object, to AdvertisingExtendedCard. Because the bodies live in properties of
 * this object, each one is created once and reused.
 */
package design.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.R

/** Shared composable content for the AdvertisingExtendedCard samples. */
object ComposableSingletons4 {

    /**
     * Has a RowScope receiver so it can be passed straight to MediumButton as its content.
     */
    val subscribeButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Subscribe")
    }

    /**
     * The ColumnScope receiver is what makes Modifier.align available to centre the button
     * horizontally.
     */
    val cardContentLambda: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        MediumButton({}, Modifier.align(Alignment.CenterHorizontally), content = subscribeButtonLambda)
    }

    val contactFilterLambda: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_contact_filter)
        val cardLambda = ComposableSingletons4.cardContentLambda
        AdvertisingExtendedCard(icon = painter, title = "Contact Filter", content = cardLambda)
    }

    val renewBoostLambda: @Composable ColumnScope.() -> Unit = {
        Text("View profiles without being seen for 24 hours or more!", style = AppTheme.typography.bodySmall)
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The switch is fixed at false with a no-op callback, so tapping it never changes what
            // is shown.
            Switch(false, {})
            Spacer(Modifier.width(8.dp))
            Text(
                "Automatically renew my boost package.",
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption
            )
        }
    }

    val incognitoLambda: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_incognito)
        val renewBoostLambda = ComposableSingletons4.renewBoostLambda
        AdvertisingExtendedCard(icon = painter, title = "Activate Incognito", content = renewBoostLambda)
    }

    /**
     * Passed to the banner card so that it adds no body content below the icon and title.
     */
    val emptyCardLambda: @Composable ColumnScope.() -> Unit = {
    }

    val bannerTitleLambda: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_banner)
        val emptyCardLambda = ComposableSingletons4.emptyCardLambda
        AdvertisingExtendedCard(icon = painter, title = "Banner Title", content = emptyCardLambda)
    }
}
