/*
 * Renders a labeled switch whose whole row is one toggle target. The caller passes in the checked
 * value and receives each change through onValueChange. A locally remembered copy lets the switch
 * show the new position at once, and that copy is rebuilt whenever the caller passes a different
 * checked. The row's toggleable modifier handles the interaction, while the Switch only displays
 * the state. The previews show it with and without AppTheme and defaultSwitchModifier.
 */
package design.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun SwitchWithLabel(
    label: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onValueChange: (Boolean) -> Unit,
) {
    // Tracks the last toggle and is reset whenever checked from the caller changes.
    var isChecked by remember(checked) {
        mutableStateOf(checked)
    }
    // Because toggleable comes before the caller's modifier, any padding from that modifier lies
    // inside the touch area. For example, with defaultSwitchModifier a tap in the 16dp side
    // padding still toggles. On each toggle the local state is set first and then onValueChange
    // gets the new value, so the switch flips even if the caller never passes a new checked.
    Row(
        modifier = Modifier
            .toggleable(
                value = isChecked,
                onValueChange = {
                    isChecked = it
                    onValueChange(isChecked)
                },
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1 gives the label all the width the switch leaves free, which pushes the
        // switch to the row's end. Long labels wrap instead of squeezing the switch, and the 8dp
        // end padding keeps them apart.
        Text(
            text = label,
            modifier = Modifier
                .weight(1F)
                .padding(end = 8.dp),
            style = AppTheme.typography.body,
        )
        // Toggling is handled by the row's toggleable modifier.
        Switch(
            checked = isChecked,
            onCheckedChange = null,
            colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.primary),

            )
    }
}

/**
 * Renders without AppTheme around it and without the default modifier, so the row takes only its
 * content's size.
 */
@Preview(name = "Switch Raw")
@Composable
private fun SwitchRawPreview(
) {
    SwitchWithLabel(
        label = "Label",
        checked = false,
        onValueChange = {},
    )
}

@Preview(name = "Switch Off")
@Composable
private fun SwitchOffPreview() {
    AppTheme {
        SwitchWithLabel(
            label = "Label",
            checked = false,
            modifier = defaultSwitchModifier(),
            onValueChange = {},
        )
    }
}

@Preview(name = "Switch Onn")
@Composable
private fun SwitchOnPreview() {
    AppTheme {
        SwitchWithLabel(
            label = "Label",
            checked = true,
            modifier = defaultSwitchModifier(),
            onValueChange = {},
        )
    }
}

/**
 * Gives a switch row at least 52dp of height plus 16dp horizontal and 8dp vertical padding. When
 * passed as SwitchWithLabel's modifier, all of this space falls inside the toggle area.
 */
fun defaultSwitchModifier(): Modifier {
    return Modifier
        .heightIn(min = 52.dp)
        .padding(horizontal = 16.dp, vertical = 8.dp)
}
