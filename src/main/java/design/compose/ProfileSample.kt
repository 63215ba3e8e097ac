/*
 * Builds a profile block as a horizontally centred column: the picture, then a gap whose height
 * depends on the style, then the details. ProfileSample splits its single view data into separate
 * picture and details view data. The previews render only the details, through a private sample
 * filled with fixed values, in the LargeAlt, MediumDefault and SmallDefault styles.
 */
package design.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ProfileSampleLargePreview() {
    AppTheme {
        ProfileDetailsSample(
            style = ProfileDetailsStyle.LargeAlt
        )
    }
}

@Preview
@Composable
private fun ProfileSampleMediumPreview() {
    AppTheme {
        ProfileDetailsSample(
            style = ProfileDetailsStyle.MediumDefault
        )
    }
}

@Preview
@Composable
private fun ProfileSampleSmallPreview() {
    AppTheme {
        ProfileDetailsSample(
            style = ProfileDetailsStyle.SmallDefault
        )
    }
}

/**
 * The style defaults to MediumAlt. It sets both the spacer height, through ProfileSpacing, and the
 * style passed to ProfileDetails, so one value drives both the gap and the details.
 */
@Composable
fun ProfileSample(modifier: Modifier = Modifier, viewData: ProfileSampleViewData, style: ProfileDetailsStyle = ProfileDetailsStyle.MediumAlt) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Without a given picture size the picture keeps its own size
        ProfilePicture(
            modifier = viewData.pictureSize?.let { Modifier.size(it) } ?: Modifier.wrapContentSize(),
            viewData = ProfilePictureViewData(viewData.pictureUrl, viewData.pictureDescription, viewData.pictureBadge)
        )
        // The gap is looked up from ProfileSpacing for the current style, so switching styles also
        // changes the distance between picture and details.
        Spacer(modifier = Modifier.height(ProfileSpacing.of(style).value()))
        // The incoming modifier is applied to the column only; the picture, spacer and details
        // start from a fresh Modifier.
        ProfileDetails(modifier = Modifier, viewData = ProfileDetailsViewData(
            viewData.cityName, viewData.onlineMention, viewData.profilePictureUrl, viewData.username, viewData.tags), style)
    }
}

/**
 * This sample defaults to LargeAlt rather than ProfileSample's MediumAlt, and it draws no picture.
 */
@Composable
private fun ProfileDetailsSample(modifier: Modifier = Modifier, style: ProfileDetailsStyle = ProfileDetailsStyle.LargeAlt) {
    ProfileDetails(modifier = modifier, viewData = ProfileDetailsViewData(
        "Nantes", "Actif hier", true,
        false, listOf("Curieuse", "Jolie carnation", "Sportive")), style)
}
