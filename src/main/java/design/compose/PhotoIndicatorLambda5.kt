/*
 * Calls PhotoIndicator with index 2, count 3 and a 600 ms delay, matching PhotoIndicatorLambda4,
 * but also passes the modifier argument. ComposableSingletons2.lambda5 shares it.
 */
package design.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object PhotoIndicatorLambda5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1622831974, changed, -1,
            "com.example.android.design.compose.ComposableSingletons"+
            "${'$'}PhotoIndicatorKt.lambda-5.<anonymous> (PhotoIndicator.kt:110)")
      }
      // Unlike the other four variants, modifier is passed explicitly as null, and the constant
      // changed mask has three more binary digits.
      PhotoIndicator(index = 2, count = 3, delayMillis = 600, modifier = null, composer = composer,
          changed = 0b110110110110)
     if (isTraceInProgress()) {
       traceEventEnd()
     }
    } else {
      // Jumps past this group, keeping the output from the last composition.
      composer.skipToGroupEnd()
    }
  }
}
