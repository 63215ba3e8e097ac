/*
 * Holds one shared composable lambda that renders nothing, created once so every use gets the same
 * instance.
 */
package app.compose

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@OptIn(ComposeCompilerApi::class)
internal object ComposableSingletons {
    // Empty composable content; skips when its input did not change
    @Suppress("UNCHECKED_CAST")
    val emptyContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-1627646060, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Reuses the previous result for this group instead of running the body.
                composer.skipToGroupEnd()
            } else {
                // When tracing is on, the body only records a start and an end event around no
                // content, and the event reuses the lambda's numeric key.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1627646060, changed, -1,
                        "androidx.compose.material.internal.ComposableSingletons\$ExposedDropdownMenuPopupKt.lambda-1.<anonymous> (ExposedDropdownMenuPopup.kt:285)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit
}
