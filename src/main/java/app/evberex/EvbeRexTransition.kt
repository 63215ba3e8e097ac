/*
 * Crossfade that EvbeRexMany's AnimatedContent plays when the shown picture changes.
 */
package app.evberex

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import app.profile.picture.ProfilePictureViewState

internal object EvbeRexTransition : (
        AnimatedContentTransitionScope<ProfilePictureViewState?>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<ProfilePictureViewState?>)
    : ContentTransform {
        // The incoming picture fades in over 600 ms while the outgoing one fades out over 400 ms.
        return fadeIn(animationSpec = tween(600)) togetherWith fadeOut(tween(400))
    }

}
