/*
 * Draws a row of tappable stars for picking a rating: StarRatingBar keeps the rating in local
 * state, fills stars below it, and gives each Star a handler that updates that state and reports
 * the new value.
 */
package design.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import design.R

@Composable
private fun Star(filled: Boolean, color: Color, onClick: () -> Unit) {
    val icon = if (filled) R.drawable.ic_star_filled else R.drawable.ic_star_outlined
    val text = if (filled) "Filled star" else "Outlined star"
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier.padding(4.dp),
            tint = color,
        )
    }
}

@Composable
fun StarRatingBar(
    modifier: Modifier = Modifier,
    rating: Int = 0,
    color: Color = Color(0xFFFFD80A),
    count: Int = 5,
    onRatingChanged: (Int) -> Unit,
) {
    // The rating argument is read only on first composition; with no key here, later changes to it
    // are ignored and the bar keeps its own value.
    val ratingState = remember { mutableStateOf(rating) }
    Row(
        modifier = modifier.fillMaxWidth().wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (i in 0 until count) {
            // For rating 3 and count 5, indices 0 to 2 are filled and 3 to 4 outlined; a count of
            // zero draws nothing.
            val filled = i < ratingState.value
            // Star i sets the rating to i + 1, so the first star gives 1 and the last gives count;
            // the handler is rebuilt only when a key changes.
            val onClick = remember(ratingState, i, onRatingChanged) {
                {
                    ratingState.value = i + 1
                    onRatingChanged(i + 1)
                }
            }
            Star(filled, color, onClick)
        }
    }
}

@Preview
@Composable
private fun RatingPreview() {
    AppTheme {
        StarRatingBar(rating = 3, onRatingChanged = {})
    }
}
