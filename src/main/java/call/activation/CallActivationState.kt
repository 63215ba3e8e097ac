/*
 * Two-state value telling whether calling is enabled or disabled.
 */
package call.activation

sealed class CallActivationState {
    object Enabled : CallActivationState()

    object Disabled : CallActivationState()
}
