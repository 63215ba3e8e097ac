/*
 * A callback that does nothing, used as InteractionButton's default onClick.
 */
package design.compose.interactions_button

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
