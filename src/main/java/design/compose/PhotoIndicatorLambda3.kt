/*
 * Calls PhotoIndicator with index 0, count 3 and a 600 ms delay whenever the composer cannot skip
 * it. ComposableSingletons2.lambda3 holds its shared instance.
 */
package design.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object PhotoIndicatorLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-983146211, changed, -1,
            "com.example.android.design.compose.ComposableSingletons"+
            "${'$'}PhotoIndicatorKt.lambda-3.<anonymous> (PhotoIndicator.kt:94)")
      }
      // All arguments are literals, so a fixed changed mask is passed on every call rather than
      // one built from the caller's flags.
      PhotoIndicator(index = 0, count = 3, delayMillis = 600, composer = composer,
          changed = 0b110110110)
     if (isTraceInProgress()) {
       traceEventEnd()
     }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
