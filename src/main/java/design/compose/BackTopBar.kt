package design.compose

import androidx.compose.runtime.Composable
import resources.R

/**
 * A top bar holding only the back arrow.
 */
@Composable
fun BackTopBar(onBack: () -> Unit) {
    CenteredTopAppBar(onNavigation = onBack, navigationIcon = R.drawable.ic_back)
}
