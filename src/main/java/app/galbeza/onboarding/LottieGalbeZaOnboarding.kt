/*
 * Plays a raw-resource Lottie animation in an endless loop, at a size taken from dimension
 * resources. The composition is loaded and remembered from the resource id, and its progress is
 * animated as state. The animation reads that progress through a lambda.
 */
package app.galbeza.onboarding

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import galbeza.R

@Composable
fun LottieGalbeZaOnboarding(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.size(dimensionResource(R.dimen.super_message_onboarding_animation_size))
    )
}
