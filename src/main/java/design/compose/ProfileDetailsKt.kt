/*
 * Renders a two-line profile summary: a row with the name followed by optional status indicators,
 * and a one-line description below it. ProfileDetailsViewData supplies the content and flags,
 * while ProfileDetailsStyle supplies column alignment, text colours and text styles, defaulting to
 * MediumAlt. The remaining functions are previews that wrap ProfileDetails in AppTheme with
 * different preview data.
 */
package design.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import designsystem.R

@Composable
fun ProfileDetails(
    modifier: Modifier = Modifier,
    viewData: ProfileDetailsViewData,
    style: ProfileDetailsStyle = ProfileDetailsStyle.MediumAlt
) {

    // The style's horizontal alignment places both the name row and the description inside the
    // column, so they line up together when one of them is narrower.
    Column(modifier, horizontalAlignment = style.getHorizontalAlignment()) {
        // Centring vertically keeps the 8dp dot and the 16dp icons level with the name text,
        // whatever line height the title style has.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The name is limited to one line and ends in an ellipsis when too long, so the row
            // stays one title line high.
            Text(
                text = viewData.name,
                color = style.getTitleTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.getTitleStyle()
            )
            // Online indicator dot
            if (viewData.isOnline) Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(OnlineStatusColor)
            )
            // Inside apply, iconResId and colorValue refer to the verified status itself, and a
            // null status skips the badge. The icon is tinted with that status's colour.
            viewData.verifiedStatus?.apply {
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(Color(colorValue))
                )
            }
            // The premium icon uses a fixed drawable with no tint. Like the verified badge, it has
            // a null content description, so accessibility services skip it.
            if (viewData.isPremium) Image(
                painter = painterResource(R.drawable.ic_premium),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
            )
        }
        // The description takes the style's subtitle colour and text style and is also clipped to
        // a single line.
        Text(
            text = viewData.description,
            color = style.getSubtitleTextColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.getSubtitleStyle()
        )
    }
}

/**
 * This preview uses the default data on a white background, and the previews below mostly change
 * only the view data they pass.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun ProfileDetailsPreview() {
    AppTheme {
        ProfileDetails(viewData = defaultPreviewViewData)
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun ProfileDetailsOnlinePreview() {
    AppTheme {
        ProfileDetails(viewData = onlinePreviewViewData)
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun ProfileDetailsVerifiedPreview() {
    AppTheme {
        ProfileDetails(viewData = verifiedPreviewViewData)
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun ProfileDetailsPremiumPreview() {
    AppTheme {
        ProfileDetails(viewData = premiumPreviewViewData)
    }
}

@Preview(backgroundColor = 0xFFFFFFFFF, showBackground = true)
@Composable
fun ProfileDetailsCompletePreview() {
    AppTheme {
        ProfileDetails(viewData = completePreviewViewData)
    }
}

/**
 * It uses the same complete data as the previous preview and changes only the preview background.
 */
@Preview(backgroundColor = 0x0, showBackground = true)
@Composable
fun ProfileDetailsCompletePreviewDark() {
    AppTheme {
        ProfileDetails(viewData = completePreviewViewData)
    }
}
