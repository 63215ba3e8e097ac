/*
 * Builds four ready-made composable lambdas, each made once with a fixed key, that draw EvbeRexH2l
 * from a hand-built ProfilePicturesViewState with empty callbacks. Each call to a lambda first
 * checks whether it may skip. If it may not, the lambda opens a trace section when tracing is on
 * and builds the picture data. It then gets or creates a remembered MutableState<Int> index
 * starting at 0, hands both to EvbeRexH2l along with the composer, and closes the trace section.
 * No state is shared between the lambdas, because each one keeps its own remembered index in its
 * own composition slot.
 */
package net.jalvivia.android.common.profile.full.photo.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.evberex.EvbeRexH2l
import app.profile.picture.ProfilePictureViewState
import app.profile.picture.ProfilePicturesViewState
import placeholder.ProfilePicturePlaceholder

// Preview content for EvbeRexH2l: several pictures, a single picture and no picture.
internal object EvbeRexComposableSingletons {
    /**
     * The suppression covers the cast at the end of this expression, which narrows the value from
     * composableLambdaInstance to a plain (Composer, Int) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda1: (Composer, Int) -> Unit =
        composableLambdaInstance(-1757319117, false, { composer: Composer, changed: Int ->
            // Nothing changed and the composer may skip: reuse the previous result
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Skipping leaves the earlier output in place, so the pictures are not rebuilt,
                // the remembered index is not read and EvbeRexH2l is not called.
                composer.skipToGroupEnd()
            } else {
                // traceEventStart and traceEventEnd must pair up; both are behind the same
                // isTraceInProgress check, so nothing is recorded when tracing is off.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1757319117,
                        changed,
                        -1,
                        "net.jalvivia.android.common.profile.full.photo.slider.ComposableSingletons\$EvbeRexH2lKt.lambda-1.<anonymous> (EvbeRexH2l.kt:175)"
                    )
                }
                // Four pictures with distinct ids and urls and a FEMALE placeholder, which gives
                // the slider three positions to move past the first.
                val pictures =
                    ProfilePicturesViewState(
                        "",
                        listOf(
                            ProfilePictureViewState("id1", "url1"),
                            ProfilePictureViewState("id2", "url2"),
                            ProfilePictureViewState("id3", "url3"),
                            ProfilePictureViewState("id4", "url4")
                        ),
                        ProfilePicturePlaceholder.FEMALE,
                    )
                // Wrapping the remember lookup in its own replaceable group keeps its slot at a
                // stable position, so later recompositions find the same stored value.
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                // On the first composition the slot holds the Composer.Empty marker. The identity
                // check then creates a new state at index 0 and stores it, and every later pass
                // reuses that same object.
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(0)
                    composer.updateRememberedValue(remembered)
                }
                // The group must be closed before EvbeRexH2l runs, so that the slider's own groups
                // are not nested inside the remember group.
                composer.endReplaceableGroup()
                // The MutableState object itself is passed rather than its current Int. Any index
                // written to it lives on in the remembered slot across recompositions. Both
                // callbacks are empty, so picture clicks and seek-end events change nothing here.
                EvbeRexH2l(
                    pictures = pictures,
                    indexPictureVisible = remembered as MutableState<Int>,
                    onPictureClicked = {
                        /* Do Nothing */
                    },
                    onProfilePictureSeekEnded = {
                        /* Do Nothing */
                    },
                    composer,
                    3512,
                )
                // Closes the trace section opened above, so begin and end events stay balanced for
                // this lambda.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Builds the same four-picture FEMALE data as lambda1, under a different key and trace label,
     * so the two are separate composable instances.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda2: (Composer, Int) -> Unit =
        composableLambdaInstance(388717535, false, { composer: Composer, changed: Int ->
            // Nothing changed and the composer may skip: reuse the previous result
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        388717535,
                        changed,
                        -1,
                        "net.jalvivia.android.common.profile.full.photo.slider.ComposableSingletons\$EvbeRexH2lKt.lambda-2.<anonymous> (EvbeRexH2l.kt:195)"
                    )
                }
                val pictures =
                    ProfilePicturesViewState(
                        "",
                        listOf(
                            ProfilePictureViewState("id1", "url1"),
                            ProfilePictureViewState("id2", "url2"),
                            ProfilePictureViewState("id3", "url3"),
                            ProfilePictureViewState("id4", "url4")
                        ),
                        ProfilePicturePlaceholder.FEMALE,
                    )
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(0)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                EvbeRexH2l(
                    pictures = pictures,
                    indexPictureVisible = remembered as MutableState<Int>,
                    onPictureClicked = {
                        /* Do Nothing */
                    },
                    onProfilePictureSeekEnded = {
                        /* Do Nothing */
                    },
                    composer,
                    3512,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Single-picture case: one entry and a MALE placeholder.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda3: (Composer, Int) -> Unit =
        composableLambdaInstance(-820917589, false, { composer: Composer, changed: Int ->
            // Nothing changed and the composer may skip: reuse the previous result
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -820917589,
                        changed,
                        -1,
                        "net.jalvivia.android.common.profile.full.photo.slider.ComposableSingletons\$EvbeRexH2lKt.lambda-3.<anonymous> (EvbeRexH2l.kt:215)"
                    )
                }
                // With one picture, index 0 is the only position that holds a picture, so the
                // remembered index cannot point past the list while it stays at its start value.
                val pictures =
                    ProfilePicturesViewState(
                        "",
                        listOf(
                            ProfilePictureViewState("id1", "url1")
                        ),
                        ProfilePicturePlaceholder.MALE,
                    )
                // Same remember pattern, but the slot belongs to this lambda's composition, so its
                // index starts at 0 independently of the other lambdas.
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(0)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                EvbeRexH2l(
                    pictures = pictures,
                    indexPictureVisible = remembered as MutableState<Int>,
                    onPictureClicked = {
                        /* Do Nothing */
                    },
                    onProfilePictureSeekEnded = {
                        /* Do Nothing */
                    },
                    composer,
                    3512,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * No-picture case: the list is empty and only the MALE placeholder is given.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda4: (Composer, Int) -> Unit =
        composableLambdaInstance(-255414927, false, { composer: Composer, changed: Int ->
            // Nothing changed and the composer may skip: reuse the previous result
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -255414927,
                        changed,
                        -1,
                        "net.jalvivia.android.common.profile.full.photo.slider.ComposableSingletons\$EvbeRexH2lKt.lambda-4.<anonymous> (EvbeRexH2l.kt:232)"
                    )
                }
                // The list is empty, so the remembered index of 0 below does not match any
                // picture.
                val pictures =
                    ProfilePicturesViewState(
                        "",
                        emptyList(),
                        ProfilePicturePlaceholder.MALE,
                    )
                // The index state is still created here with 0, exactly as in the cases that have
                // pictures.
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(0)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                // Same call shape as the other lambdas; only the picture data differs, so any
                // change in output comes from the list and the placeholder alone.
                EvbeRexH2l(
                    pictures = pictures,
                    indexPictureVisible = remembered as MutableState<Int>,
                    onPictureClicked = {
                        /* Do Nothing */
                    },
                    onProfilePictureSeekEnded = {
                        /* Do Nothing */
                    },
                    composer,
                    3512,
                )
                // Balances the trace start of this last lambda, which ends its non-skipped path.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit
}
