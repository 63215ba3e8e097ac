/*
 * Builds five shared composable lambdas, one per PhotoIndicatorLambda object, so callers reuse a
 * single instance instead of creating one on each composition. Every value is set once, when the
 * object is first accessed.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.UiComposable

internal object ComposableSingletons2 {
  /**
   * Each key is distinct and equals the id its block passes to traceEventStart, here 647330365 for
   * PhotoIndicatorLambda1; false is the tracked flag.
   */
  internal val lambda1: @[Composable UiComposable] Function2<Composer, Int, Unit> =
      composableLambdaInstance(647330365, false, PhotoIndicatorLambda1) as Function2<Composer, Int, Unit>

  internal val lambda2: @[Composable UiComposable] Function2<Composer, Int, Unit> =
      composableLambdaInstance(1814880039, false, PhotoIndicatorLambda2) as Function2<Composer, Int, Unit>

  internal val lambda3: @[Composable UiComposable] Function2<Composer, Int, Unit> =
      composableLambdaInstance(-983146211, false, PhotoIndicatorLambda3) as Function2<Composer, Int, Unit>

  internal val lambda4: @[Composable UiComposable] Function2<Composer, Int, Unit> =
      composableLambdaInstance(-892280305, false, PhotoIndicatorLambda4) as Function2<Composer, Int, Unit>

  internal val lambda5: @[Composable UiComposable] Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1622831974, false, PhotoIndicatorLambda5) as Function2<Composer, Int, Unit>
}
