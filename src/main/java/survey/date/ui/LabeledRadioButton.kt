/*
 * Draws a full-width row with a radio button followed by its label. A tap anywhere on the row or
 * on the button itself runs the same optional onClick. Selection is not tracked here: the caller
 * supplies the selected flag and must change it in response to onClick.
 */
package survey.date.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import design.compose.AppTheme
import design.compose.info
import design.compose.onSurface

@Composable
fun LabeledRadioButton(
	modifier: Modifier = Modifier,
	selected: Boolean,
	label: String,
	textStyle: TextStyle,
	onClick: (() -> Unit)? = null,
) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.clickable {
				// When onClick is null, a tap on the row runs nothing, but the row still accepts
				// clicks.
				onClick?.invoke()
			}
			.padding(8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The button gets the same nullable onClick, so a tap on it runs the callback directly
		// rather than going through the row.
		RadioButton(
			selected = selected,
			onClick = onClick,
			modifier = modifier.size(20.dp),
			colors = RadioButtonDefaults.colors(
				selectedColor = AppTheme.colors.info,
				unselectedColor = onSurface
			)
		)
		Spacer(Modifier.width(8.dp))
		Text(
			text = label,
			style = textStyle
		)
	}
}
