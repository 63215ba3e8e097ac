/*
 * Holds a reassignable composable that by default shows an ErrorCard whose retry does nothing.
 */
package design.compose

import androidx.compose.runtime.Composable

internal object ErrorCardSingletons {

  internal var errorCard: @Composable () -> Unit = {
    ErrorCard(onRetry = {})
  }
}
