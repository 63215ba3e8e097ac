/*
 * Runs the given content inside the theme chosen for the receiver role. SENIOR reuses AppTheme
 * with its colors switched to the secondary pair, and each other role has its own theme
 * composable.
 */
package design.compose

import androidx.compose.runtime.Composable

@Composable
fun ColorRole.Wrapper(content: @Composable () -> Unit) {
  when (this) {
    ColorRole.CORE -> AppTheme(content = content)
    ColorRole.SENIOR -> AppTheme(
      colors = AppTheme.colors.withSecondary(),
      content = content,
    )
    ColorRole.NEUTRAL -> NeutralTheme(content = content)
    ColorRole.NRC -> NrcTheme(content = content)
    ColorRole.PAYMENT -> PaymentTheme(content = content)
    ColorRole.ERROR -> ErrorTheme(content = content)
    ColorRole.SUCCESS -> SuccessTheme(content = content)
  }
}
