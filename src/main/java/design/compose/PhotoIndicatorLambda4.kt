/*
 * Calls PhotoIndicator with index 2 and count 3, the highest index below that count, and a 600 ms
 * delay, or skips when allowed. ComposableSingletons2.lambda4 shares it.
 */
package design.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object PhotoIndicatorLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      // Tracing runs only while a trace is in progress. The start here is paired with the end
      // below under the same check, so events stay balanced.
      if (isTraceInProgress()) {
        traceEventStart(-892280305, changed, -1,
            "com.example.android.design.compose.ComposableSingletons"+
            "${'$'}PhotoIndicatorKt.lambda-4.<anonymous> (PhotoIndicator.kt:102)")
      }
      PhotoIndicator(index = 2, count = 3, delayMillis = 600, composer = composer,
          changed = 0b110110110)
     if (isTraceInProgress()) {
       traceEventEnd()
     }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
