package design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

// Written back as source from the hand-unrolled compiler output this file held (explicit
// Composer/changed arguments, which do not compile with the Compose plugin on).
@Composable
fun NotificationBadge(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // Counts above 99 are shown as "99+"
    val text = if (count <= 0) {
        "0"
    } else if (count > 99) {
        "99+"
    } else {
        count.toString()
    }
    // The width is at least 24, wraps its content, and has a 24 minimum height, so 1–2 digits
    // stay circular while "99+" widens the badge.
    Text(
        text = text,
        modifier = modifier
            .height(24.dp)
            .wrapContentWidth()
            .defaultMinSize(minWidth = 24.dp)
            .background(AppTheme.colors.badgeOnBackground, CircleShape)
            // Content is centered, with 8 units of horizontal padding on each side.
            .wrapContentSize(Alignment.Center)
            .padding(horizontal = 8.dp),
        color = AppTheme.colors.badgeOnContent,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.captionStrong,
    )
}

@Preview
@Composable
fun PreviewNotificationBadge(
    @PreviewParameter(BadgeCountPreviewProvider::class) count: Int,
) {
    AppTheme {
        NotificationBadge(count = count)
    }
}

/**
 * One count per branch of the badge text: zero, one and two digits, and the "99+" cap.
 */
class BadgeCountPreviewProvider : PreviewParameterProvider<Int> {
    override val values = sequenceOf(0, 7, 42, 100)
}
