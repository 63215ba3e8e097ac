/*
 * Draws PhotoIndicator at index 0 with count 0 and a 600 ms delay, unless the composer can skip
 * it. ComposableSingletons2.lambda1 wraps it.
 */
package design.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object PhotoIndicatorLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  override fun invoke(composer: Composer, changed: Int) {
    // Skipping needs the masked bits to equal 0b0010 and a skipping composer. With changed = 2, 2
    // and 0b1011 gives 2, so the call may skip. With changed = 3, the result is 3, so the call
    // always runs.
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(647330365, changed, -1,
            "com.example.android.design.compose.ComposableSingletons"+
            "${'$'}PhotoIndicatorKt.lambda-1.<anonymous> (PhotoIndicator.kt:77)")
      }
      PhotoIndicator(index = 0, count = 0, delayMillis = 600, composer = composer,
          changed = 0b110110110)
     if (isTraceInProgress()) {
       traceEventEnd()
     }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
