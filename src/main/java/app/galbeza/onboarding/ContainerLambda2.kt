/*
 * Row content that shows the onboarding button label as a single Text, read from string resources.
 */
package app.galbeza.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import galbeza.R

@Composable
fun RowScope.ContainerLambda2() {
    Text(
        text = stringResource(R.string.super_message_onboarding_button)
    )
}
