package inbox2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.payment.PromoViewData

/**
 * The inbox promo card (the compose form of app.inbox.ui.GarleTiaViewHolder): icon, title or call
 * to action, and description. onDisplay is reported once per promo shown, onClickAction on a tap.
 */
@Composable
internal fun MessageBuilder(
    event: PromoViewData,
    onClickAction: (PromoViewData) -> Unit,
    onDisplay: (PromoViewData) -> Unit
) {
    LaunchedEffect(event) { onDisplay(event) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickAction(event) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(event.icon), contentDescription = null)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            if (event is PromoViewData.Regular) Text(text = event.title)
            Text(text = event.description)
            if (event is PromoViewData.Cta) Text(text = event.cta)
        }
    }
}
