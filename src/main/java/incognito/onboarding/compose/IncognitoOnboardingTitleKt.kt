/*
 * Shows the onboarding title as a horizontally centered row with an icon, an 8dp gap and a text
 * label styled from AppTheme. A preview renders it inside NrcTheme.
 */
package incognito.onboarding.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import design.compose.AppTheme
import design.compose.text
import design.compose.NrcTheme
import incognito.R

/**
 * Represent the title of the onboarding screen.
 */
@Composable
fun IncognitoOnboardingTitle(
    modifier: Modifier = Modifier
){
    // The box fills the width and centers its content, so the row sits in the middle however wide
    // the parent is.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.incognito_onboarding_title_icon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.incognito_onboarding_title),
                color = AppTheme.colors.text,
                style = AppTheme.typography.subheadStrong
            )
        }

    }
}


/**
 * This is a design-time preview only, and it uses the default modifier.
 */
@Preview(name = "Incognito Onboarding Title")
@Composable
fun IncognitoOnboardingTitlePreview(){
    NrcTheme {
        IncognitoOnboardingTitle()
    }
}
