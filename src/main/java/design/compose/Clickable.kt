/*
 * Builds a tap modifier that reports which side of a split line was tapped, and feeds press,
 * release and cancel events into the given interaction source so the indication can show feedback.
 * onSizeChanged records the component's size in remembered state, and the pointer handler reads
 * that size when a tap arrives. pointerInput is keyed on the interaction source, so passing a new
 * source restarts gesture detection.
 */
package design.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.Indication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * modifier 中的 clickable 是无法判断按压在组件的具体位置
 * 这里根据点击位置相对于组件宽度的比例，分别触发 onClickStart 或 onClickEnd
 */
@SuppressLint("UnnecessaryComposedModifier, ModifierFactoryUnreferencedReceiver")
fun Modifier.splitClickable(
    splitRatio: Float,
    onClickStart: () -> Unit,
    onClickEnd: () -> Unit,
    indication: Indication?,
    interactionSource: MutableInteractionSource
) = composed(
    factory = {

        var componentSize by remember { mutableStateOf(IntSize.Zero) }

        this.onSizeChanged { newSize ->
            componentSize = newSize
        }.pointerInput(interactionSource) {
            detectTapGestures(
                onPress = {
                    val press = PressInteraction.Press(it)
                    interactionSource.emit(press)
                    coroutineScope {
                        // coroutineScope waits for this child, so onPress returns only after the
                        // press ends, and every emitted Press is followed by exactly one Release
                        // or Cancel.
                        launch {
                            if (tryAwaitRelease()) {
                                interactionSource.emit(PressInteraction.Release(press))
                            } else {
                                interactionSource.emit(PressInteraction.Cancel(press))
                            }
                        }
                    }
                },
                onTap = {
                    if (it.x < (componentSize.width * splitRatio)) {
                        // With width 300 and splitRatio 0.5 the boundary is x = 150, so a tap at
                        // 149.9 lands here and a tap at 150 lands in onClickEnd. While the width
                        // is still zero, every tap goes to onClickEnd.
                        onClickStart.invoke()
                    } else {
                        onClickEnd.invoke()
                    }
                },
            )
        }.indication(interactionSource, indication)
    },
)
