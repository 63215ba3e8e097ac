/*
 * Draws one onboarding page as a centred, padded column with a drawable illustration, a fixed gap
 * and a caption, both looked up from resource ids the caller passes in.
 */
package incognito.onboarding.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import design.compose.AppTheme
import design.compose.textSecondary
import incognito.R

@Preview(name = "Onboarding", widthDp = 480)
@Composable
private fun GalbeZaOnboardingPreview() {
    AppTheme {
        IncognitoOnboardingSwipeItem(illustration = 0, text = 0)
    }
}

@Composable
fun IncognitoOnboardingSwipeItem(modifier: Modifier = Modifier, illustration: Int, text: Int) {
    Column(
            modifier = modifier.padding(
                    vertical = dimensionResource(R.dimen.incognito_onboarding_item_vertical_padding),
                    horizontal = dimensionResource(R.dimen.incognito_onboarding_item_horizontal_padding)
                    ),
            horizontalAlignment = Alignment.CenterHorizontally
            ) {
        // With a null contentDescription, accessibility services treat the illustration as
        // decorative, so only the caption below is read out.
        Image(painter = painterResource(illustration), contentDescription = null)

        // One dimension sets both width and height, but inside a Column only the height separates
        // image and caption.
        Spacer(Modifier.size(dimensionResource(R.dimen.incognito_onboarding_item_spacing)))

        // With minLines = 2, a one-line caption still takes two lines of height, so pages whose
        // captions differ in length keep the same height.
        Text(
                text = stringResource(text),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                minLines = 2,
                style = AppTheme.typography.body
                )
    }
}
