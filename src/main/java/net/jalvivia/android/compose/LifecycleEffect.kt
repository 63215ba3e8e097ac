/*
 * Runs onStart and onStop when the lifecycle owner emits ON_START or ON_STOP and ignores its other
 * events. A DisposableEffect keyed on the owner registers the observer and removes it on dispose,
 * so passing a new owner moves the observer to it.
 */
package net.jalvivia.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEffect(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onStart: () -> Unit = {},
    onStop: () -> Unit = {}
) {

    // Lets the observer call the latest lambdas after recomposition without registering again.
    val onStartState = rememberUpdatedState(newValue = onStart)
    val onStopState = rememberUpdatedState(newValue = onStop)

    DisposableEffect(key1 = lifecycleOwner) {

        val lifecycleEventObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_START -> onStartState.value()
                Lifecycle.Event.ON_STOP -> onStopState.value()
                else -> Unit
            }
        }
        // An observer added to an already-started lifecycle is brought up to its current state, so
        // onStart runs at once here.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}
