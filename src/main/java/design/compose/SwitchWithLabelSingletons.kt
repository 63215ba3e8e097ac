/*
 * Holds two fixed composable lambdas that differ only in checked state; both ignore value changes,
 * so their checked state never changes.
 */
package design.compose

import androidx.compose.runtime.Composable

// Sample content showing SwitchWithLabel unchecked and checked.
internal object SwitchWithLabelSingletons {
    val lambda1: @Composable () -> Unit = {
        SwitchWithLabel(checked = false, label = "Label", modifier = defaultSwitchModifier(), onValueChange = {})
    }
    val lambda2: @Composable () -> Unit = {
        SwitchWithLabel(checked = true, label = "Label", modifier = defaultSwitchModifier(), onValueChange = {})
    }
}
