/*
 * Holds three composable lambdas that each render ProfileSample with the same fixed sample name,
 * age and city, no picture URL and the placeholder drawable. They differ only in picture size (64,
 * 128 or 256 dp) and ProfileDetailsStyle. Each singleton object is wrapped once by
 * composableLambdaInstance under its own integer key, and the result is cast back to a Function2
 * taking a Composer and a changed mask. All three invoke bodies follow one path: skip the group
 * when allowed, otherwise open a trace section, emit ProfileSample, then close the trace section.
 */
package design.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designkit.R
import kotlin.jvm.internal.Lambda

internal object ProfileSampleSingletons {
  /**
   * This key is the same one ProfileSampleLambda1 passes to traceEventStart, so the wrapped
   * instance and its trace events share one identifier.
   */
  val sampleLambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1166999632,
    false,
    ProfileSampleLambda1
  ) as Function2<Composer, Int, Unit>

  val sampleLambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1873594454,
    false,
    ProfileSampleLambda2
  ) as Function2<Composer, Int, Unit>

  val sampleLambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    348000740,
    false,
    ProfileSampleLambda3
  ) as Function2<Composer, Int, Unit>

  /**
   * Holds no state, so one instance serves every composition; the 2 given to Lambda is the arity
   * that Function2 requires.
   */
  internal object ProfileSampleLambda1 : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
      // When the masked flags equal 2 and the composer reports skipping, the whole group is
      // skipped and ProfileSample is not called.
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // Both traceEventStart and traceEventEnd use the same isTraceInProgress check, so either
        // both run or neither does.
        if (isTraceInProgress()) {
          traceEventStart(-1166999632, changed, -1,
              "net.jalvivia.android.design.compose.ComposableSingletons\$ProfileSampleKt.lambda-1.<anonymous> (ProfileSample.kt:88)")
        }
        // Because pictureUrl is null, only the placeholder drawable is available; this variant
        // uses 64 dp with the SmallDefault style.
        ProfileSample(Modifier.background(getWhite()),
            ProfileSampleViewData("Beyoncé", "33 ans, Bagnolet", pictureUrl = null,
                picturePlaceholder = R.drawable.picture_placeholder,
                type = 64.dp),
            ProfileDetailsStyle.SmallDefault, composer, 384, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }

  internal object ProfileSampleLambda2 : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(1873594454, changed, -1,
              "net.jalvivia.android.design.compose.ComposableSingletons\$ProfileSampleKt.lambda-2.<anonymous> (ProfileSample.kt:102)")
        }
        // Uses the same sample data as ProfileSampleLambda1, but at 128 dp with the MediumAlt
        // style.
        ProfileSample(Modifier.background(getWhite()),
            ProfileSampleViewData("Beyoncé", "33 ans, Bagnolet", pictureUrl = null,
                picturePlaceholder = R.drawable.picture_placeholder,
                type = 128.dp),
            ProfileDetailsStyle.MediumAlt, composer, 384, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }

  internal object ProfileSampleLambda3 : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(348000740, changed, -1,
              "net.jalvivia.android.design.compose.ComposableSingletons\$ProfileSampleKt.lambda-3.<anonymous> (ProfileSample.kt:116)")
        }
        // The largest of the three variants: 256 dp with the LargeDefault style.
        ProfileSample(Modifier.background(getWhite()),
            ProfileSampleViewData("Beyoncé", "33 ans, Bagnolet", pictureUrl = null,
                picturePlaceholder = R.drawable.picture_placeholder,
                type = 256.dp),
            ProfileDetailsStyle.LargeDefault, composer, 384, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
}
