/*
 * Draws a row of equal-width bars, one per photo. The bar whose zero-based index equals selected
 * is solid white, and the others are half-transparent white. An optional vertical gradient can sit
 * behind the row. Each bar runs its own transition keyed to its index, and its colour is tweened
 * over durationMillis. The previews cover the empty, single, middle, out-of-range and no-gradient
 * cases.
 */
package design.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * ## Индикатор фотографий.
 *
 * Данный компонент является **public**.
 *
 * Отображает **count** маленьких полосочек, разделенных между собой пробелами,
 * полосочка с номером **selected** по цвету отличается от остальных.
 *
 * @param selected номер полосочки, которой следует выделить
 *
 * @param count общее количество полосочек
 *
 * @param durationMillis длительность анимации, когда выделится следующая полосочка
 *
 * @param colors цвета полосочек на градиентном фоне (в случае, если он нужен)
 * */
@Composable
fun PhotoIndicator(
    selected: Int,
    count: Int,
    durationMillis: Int,
    colors: List<Color>? = listOf(Color(0x4D000000), Color(0x0F000000), Color.Transparent)
) {
    // The background comes before the padding, so the gradient fills the whole 40dp strip while
    // only the bars are inset by 16dp on each side. A null colors list leaves out the background
    // entirely.
    val modifier = colors?.let {
        Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(brush = Brush.verticalGradient(it), alpha = 0.5f)
            .padding(horizontal = 16.dp)
    }
        ?: Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 16.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A count of zero or less draws no bars, and a selected value outside 0 until count
        // highlights none of them.
        repeat(count) {
            val position by remember { mutableStateOf(it) }
            val motionScheme = updateTransition(position, label = "Position")
            // Inside targetValueByState, it is the transition state, which is the bar's index, and
            // it is compared with selected. For example, with selected = 1 and count = 3, bar 1 is
            // White and bars 0 and 2 are White at alpha 0.5.
            val color by motionScheme.animateColor(
                transitionSpec = { tween(durationMillis) },
                label = "Color",
                targetValueByState = { if (it == selected) White else White.copy(alpha = 0.5f) }
            )
            // weight(1f) shares the width left after the 4dp gaps equally among the bars. The clip
            // comes before the background, so the 50 percent corner shape gives the fill rounded
            // ends.
            Spacer(
                Modifier
                    .height(4.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(50))
                    .background(color)
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFEEF0F5)
@Composable
private fun PhotoIndicatorFirstPreview() {
    AppTheme {
        // With count 0 no bars are drawn, so only the gradient strip shows.
        PhotoIndicator(7, 0, 50)
    }
}


@Preview(showBackground = true, backgroundColor = 0xFFEEF0F5)
@Composable
private fun PhotoIndicatorZeroPreview() {
    AppTheme {
        PhotoIndicator(0, 1, 50)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFEEF0F5)
@Composable
private fun PhotoIndicatorOnePreview() {
    AppTheme {
        PhotoIndicator(1, 3, 50)
    }
}


@Preview(showBackground = true, backgroundColor = 0xFFEEF0F5)
@Composable
private fun PhotoIndicatorLastPreview() {
    AppTheme {
        // Indices run 0 and 1, so selected 2 matches no bar and both stay dimmed.
        PhotoIndicator(2, 2, 50)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFEEF0F5)
@Composable
private fun PhotoIndicatorPreviewNotBrushBackground() {
    AppTheme {
        // Shows the same bars with no gradient behind them.
        PhotoIndicator(2, 2, 50, colors = null)
    }
}
