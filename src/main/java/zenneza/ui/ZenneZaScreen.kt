/*
 * Renders a settings screen with one toggle, whose body depends on a three-way VerticalViewState:
 * a loading spinner, an error layout with a retry button, or the toggle with its header and
 * description. ZenneZaScreen owns the top bar and picks the body. In the loaded case it binds the
 * item's id into the change callback, so the body reports only a Boolean. Turning the switch on is
 * forwarded at once, while turning it off goes through a confirmation dialog and is forwarded only
 * after the user confirms.
 */
package zenneza.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.verticalview.VerticalViewData
import app.verticalview.VerticalViewState
import design.compose.AppTheme
import design.compose.CenteredTopTitleBar
import design.compose.ErrorLayout
import design.compose.ErrorLayoutData
import design.compose.SwitchWithLabel
import logging.Logger
import net.jalvivia.android.me.settings.preferences.R

/**
 * Shows the header, the labelled switch and a description for one loaded item. The caller's
 * onValueChange gets true straight from the switch tap, but gets false only from the dialog's
 * confirm action.
 */
@Composable
fun ZenneZaData(
    innerPadding: PaddingValues,
    data: VerticalViewData,
    verticalBrandName: String,
    onValueChange: (Boolean) -> Unit,
) {
    // Controls only whether the opt-out dialog is shown. It has no key, so it keeps its value when
    // data changes, and plain remember means it is not restored after the activity is recreated.
    var isSwitchOn by remember { mutableStateOf(false) }
    // Seeded from data.checked, and seeded again whenever data.checked changes.
    var isSwitchChecked by remember(data.checked) { mutableStateOf(data.checked) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 32.dp),
    ) {
        // The header string is used as a format pattern, with a second string resource as its only
        // argument.
        Text(
            text = stringResource(R.string.sharing_liquidity_header).format(stringResource(R.string.sharing_liquidity_header_argument)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = AppTheme.colors.textPrimary(),
            style = AppTheme.typography.subheadStrong,
        )
        // The switch shows the local isSwitchChecked rather than data.checked, so a tap can change
        // what is shown before the caller's data catches up.
        SwitchWithLabel(
            label = stringResource(data.text),
            checked = isSwitchChecked,
            modifier = Modifier
                .padding(top = 12.dp),
            onValueChange = { isChecked: Boolean ->
                Logger.log("SwitchWithLabel - onValueChange = $isChecked")

                if (isChecked) {
                    // Turning on is reported straight away with no confirmation, and the switch
                    // is shown as on.
                    isSwitchChecked = true
                    onValueChange(isChecked)
                } else {
                    // Switching off asks for confirmation first
                    isSwitchChecked = true
                    // isSwitchChecked stays true, so the switch is still shown on while the dialog
                    // is open. It only turns off in onConfirm, and closing the dialog leaves it
                    // on.
                    isSwitchOn = true
                }

            },
        )
        // The description is formatted with the brand name as its only argument, for example
        // "Brand" in the preview.
        Text(
            text = stringResource(data.textMore).format(verticalBrandName),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = AppTheme.colors.textPrimary(),
            style = AppTheme.typography.body,
        )

        if (isSwitchOn) {
            // Example: the switch is on and the user taps it off, so the dialog opens with the
            // switch still on. On confirm, the dialog hides, the switch turns off and
            // onValueChange(false) is called. On close, the dialog hides and nothing is reported.
            VerticalOptOutDialog(
                onConfirm = {
                    isSwitchOn = false
                    isSwitchChecked = false
                    onValueChange(false)
                },
                onClose = {
                    isSwitchOn = false
                },
            )
        }
    }
}

/**
 * Fills the padded content area with an error layout whose button calls onClick; ZenneZaScreen
 * passes onRetry here.
 */
@Composable
fun ZenneZaError(
    innerPadding: PaddingValues,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.TopCenter,
    ) {
        ErrorLayout(
            data = ErrorLayoutData(
                title = stringResource(R.string.sharing_liquidity_error_title),
                subtitle = stringResource(R.string.sharing_liquidity_error_subtitle),
                button = stringResource(R.string.sharing_liquidity_error_retry),
            ),
            onClick = onClick,
        )
    }
}

/**
 * Centres an indeterminate progress indicator in the padded content area.
 */
@Composable
fun ZenneZaLoading(
    innerPadding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Draws the top bar with back navigation and picks the body from state. The Loaded branch wraps
 * onValueChange so that each change is reported with state.data.id, for example ("id", false) in
 * the preview.
 */
@Composable
fun ZenneZaScreen(
    state: VerticalViewState,
    verticalBrandName: String,
    onValueChange: (String, Boolean) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    // The innerPadding from Scaffold makes room for the top bar and is passed to every body, so
    // content is not drawn beneath the bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenteredTopTitleBar(
                title = stringResource(R.string.sharing_liquidity_toolbar_title),
                onBack = onBack,
            )
        },
    ) { innerPadding ->
        when (state) {
            is VerticalViewState.Loaded -> ZenneZaData(
                innerPadding = innerPadding,
                data = state.data,
                verticalBrandName = verticalBrandName,
                onValueChange = { onValueChange(state.data.id, it) },
            )

            is VerticalViewState.Error -> ZenneZaError(innerPadding = innerPadding, onClick = onRetry)
            is VerticalViewState.Loading -> ZenneZaLoading(innerPadding = innerPadding)
        }
    }
}

/**
 * Previews the Loaded state with checked set to true, so the switch starts on. All of the
 * callbacks do nothing.
 */
@Preview
@Composable
fun ZenneZaScreenPreview() {
    AppTheme {
        ZenneZaScreen(
            state = VerticalViewState.Loaded(
                data = VerticalViewData(
                    text = R.string.sharing_liquidity_switch_label,
                    textMore = R.string.sharing_liquidity_description,
                    isActive = true,
                    checked = true,
                    id = "id",
                ),
            ),
            verticalBrandName = "Brand",
            onRetry = {},
            onValueChange = { _, _ -> },
            onBack = {},
        )
    }
}
