/*
 * Draws a flat card with a tinted icon on the left and, to its right, a column holding a title
 * above content supplied by the caller. Colors and type styles are read from AppTheme, so
 * whichever theme wraps the call decides the look. The three previews show this by placing the
 * same card under different themes with different content.
 */
package design.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun AdvertisingExtendedCard(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {

    // The caller's modifier goes only to the card, so it sizes the whole card, while inner
    // elements start from a fresh Modifier; zero elevation leaves the surface color as the only
    // thing setting the card apart.
    Card(
        modifier = modifier,
        backgroundColor = AppTheme.colors.surface,
        contentColor = AppTheme.colors.onColor,
        elevation = 0.dp,
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            // A null description marks the icon as decorative. The primary-color tint recolors any
            // painter passed in. Padding comes before size, so the drawn image is 36 by 36 dp and
            // takes 52 dp of row width in total.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp).size(36.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.primary)
            )

            // The column fills the width left beside the icon, and content runs in its
            // ColumnScope, so the caller's items stack under the title.
            Column {
                Text(
                    text = title,
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.body
                )
                content()
            }
        }
    }
}

/**
 * Plain text content under AppTheme.
 */
@Preview(name = "Brand")
@Composable
private fun AdvertisingCardPreview() {
    AppTheme {
        AdvertisingExtendedCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(id = R.drawable.ic_logo_meetic_with_margin),
            title = "Promo !"
        ) {
            Text(text = "Bénéficiez de votre abonnement Premium pendant 3 mois.", style = AppTheme.typography.caption)
            Text(text = "Remboursé sous forme de Lovenest Gold", style = AppTheme.typography.caption)
        }
    }
}

/**
 * Under PaymentTheme, the content can also hold a full-width button.
 */
@Preview(name = "Payment")
@Composable
private fun AdvertisingCardPaymentPreview() {
    PaymentTheme {
        AdvertisingExtendedCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(id = R.drawable.ic_banner_payment),
            title = "Lovenest Crédits Boost 25"
        ) {
            Text(text = "Utilisez vos crédits pour pouvoir être mis à l'honneur pendant 60 minutes dans les pages de résultat de vos membres", style = AppTheme.typography.caption)
            MediumButton(onClick = {}, modifier = Modifier.fillMaxWidth(), colors = AppButton.colorSecondary()) { Text("Je recharge mes crédits boost") }
        }
    }
}

/**
 * Under NrcTheme, two text lines sit above a button with the default colors.
 */
@Preview(name = "NRC")
@Composable
private fun AdvertisingCardNRCPreview() {
    NrcTheme {
        AdvertisingExtendedCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(id = R.drawable.ic_renouvellelogo),
            title = "Vous n'êtes plus abonné"
        ) {
            Text(text = "Vous n'êtes plus abonné à l'un de tarifs de Lovenest et nous sommes ravis de vous revoir !", style = AppTheme.typography.caption)
            Text(text = "Vous bénéficiez exceptionnellement d"+"'une offre spéciale 3 + 1 mois gratuit.", style = AppTheme.typography.caption)
            MediumButton(onClick = {}, modifier = Modifier.fillMaxWidth()) { Text("J'active mon offre spéciale*") }
        }
    }
}
