/*
 * Draws a member avatar as a fixed-size, cropped, bordered image with an optional one-line name
 * beneath it, both faded by the same imageAlpha. The image painter comes from painterPicture,
 * which loads the link through Coil at runtime but uses the local placeholder drawable in
 * inspection mode, so previews render without network access. The preview composes the avatar
 * inside AppTheme with a sample link.
 */
package brarevex.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import design.compose.AppTheme
import design.theme.avatarBorderColor
import design.theme.memberNameColor
import profile.R

/**
 * The preview passes this as the link, but since previews run in inspection mode, painterPicture
 * shows the placeholder and the URL is never requested there.
 */
const val photoUrl = "http://photos.example/photo/fXJ3XF1dU3lTX1VYYAUEUQBARzR3ZXBQZCIaTgNkQEVDQV8TDH5_NQ5u/"

@Composable
fun ProfileAvatar(
    imageAlpha: Float,
    link: String,
    modifier: Modifier = Modifier,
    memberName: String? = null,
    onClickAvatar: () -> Unit = {}
) {

    Column(
        modifier = modifier
            .padding(top = 2.dp)
    ) {
        // Modifier order matters: the 5dp border is drawn on the full 146x208 box, then the 5dp
        // padding insets the content so the 16dp clip sits just inside the stroke (21 = 16 + 5).
        // Because clickable comes after the clip, the click area covers only the clipped inner
        // image, and the alpha fades the border too.
        Image(
            painter = painterPicture(link),
            modifier = Modifier
                .width(width = 146.dp)
                .height(height = 208.dp)
                .alpha(alpha = imageAlpha)
                .border(
                    BorderStroke(5.dp, avatarBorderColor.copy(alpha = 0.5f)),
                    RoundedCornerShape(21.dp)
                )
                .padding(5.dp)
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClickAvatar)
                .align(alignment = Alignment.CenterHorizontally),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )

        // A null name drops the text row entirely, while an empty string still takes up its 16dp
        // vertical padding.
        if (memberName != null) {
            Text(
                modifier = Modifier
                    .alpha(alpha = imageAlpha)
                    .width(width = 146.dp)
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                text = memberName,
                color = memberNameColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
        }
    }
}

@Composable
@Preview(
    locale = "fr",
    showBackground = true,
    backgroundColor = 0xFF000000
)
private fun ProfileAvatarPreview() {
    AppTheme {
        ProfileAvatar(imageAlpha = 1f, link = photoUrl)
    }
}

/**
 * In inspection mode the static placeholder resource is used; otherwise Coil fetches the link and
 * shows the same placeholder until the image arrives.
 */
@Composable
fun painterPicture(link: String): Painter =
    if (LocalInspectionMode.current) {
        painterResource(R.drawable.avatar_placeholder)
    } else {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(link)
                .placeholder(R.drawable.avatar_placeholder)
                .build()
        )
    }
