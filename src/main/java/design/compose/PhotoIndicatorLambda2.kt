/*
 * Has the same skip-or-draw body as the other PhotoIndicatorLambda objects, but uses count 1 at
 * index 0 and a 600 ms delay. ComposableSingletons2.lambda2 wraps it, and its trace id is
 * 1814880039.
 */
package design.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches invoke's composer and changed parameters.
 */
internal object PhotoIndicatorLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1814880039, changed, -1,
            "com.example.android.design.compose.ComposableSingletons"+
            "${'$'}PhotoIndicatorKt.lambda-2.<anonymous> (PhotoIndicator.kt:85)")
      }
      PhotoIndicator(index = 0, count = 1, delayMillis = 600, composer = composer,
          changed = 0b110110110)
     if (isTraceInProgress()) {
       traceEventEnd()
     }
    } else {
      // Keeps what the previous composition emitted for this group rather than calling
      // PhotoIndicator again.
      composer.skipToGroupEnd()
    }
  }
}
