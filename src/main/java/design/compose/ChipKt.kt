/*
 * Draws a pill-shaped chip that flips its own checked state when tapped and reports the new value
 * through a callback, plus a demo screen built from it. Chip asks its ChipStyle for border,
 * background, content and trailing-icon colors for the current enabled and checked pair. A toggle
 * therefore recomposes it with new colors, and for SecondaryStyle with a new trailing icon.
 * ChipItem shows one style in up to three variants, Chips stacks those rows above fixed examples,
 * and the preview renders Chips.
 */
package design.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import design.core.R

@Composable
fun Chip(
        label: String,
        onChecked: (Boolean) -> Unit,
        modifier: Modifier = Modifier ,
        style: ChipStyle = ChipStyle.QuinaryStyle ,
        clickable: Boolean = true ,
        enabled: Boolean = true ,
        initiallyChecked: Boolean = false ,
        @DrawableRes icon: Int? = null
) {
    // The remembered state takes initiallyChecked only on first composition. After that, a caller
    // passing a different initiallyChecked does not change the chip; only taps do.
    val checked = remember { mutableStateOf(initiallyChecked) }
    // All three colors are read from checked.value, so flipping it in the click handler recomposes
    // the chip with the checked or unchecked palette.
    val borderColor = style.borderColor(enabled , checked.value).value
    val bgColor = style.bgColor(enabled , checked.value).value
    val mainColor = style.mainColor(enabled , checked.value).value
    // This shadows the parameter. QuinaryStyle is never clickable, whatever is passed. For
    // example, clickable = true, enabled = true with QuinaryStyle still yields false, so such a
    // chip stays in its initial state.
    val clickable = clickable && enabled && style != ChipStyle.QuinaryStyle
    val chipShape = CircleShape
    // Border and background use the same CircleShape, so the outline and the fill match. Clip
    // comes before clickable, which keeps the press feedback inside the pill. Padding comes after
    // clickable, so the padded area is part of the touch target.
    Row(
            modifier = modifier
                    .height(32.dp)
                    .border(2.dp, borderColor, chipShape)
                    .background(bgColor, chipShape)
                    .clip(chipShape)
                    .clickable(enabled = clickable) {
                        // The state is flipped before the callback runs, so onChecked gets the
                        // value after the toggle: an unchecked chip reports true.
                        checked.value = !checked.value
                        onChecked(checked.value)
                    }
                    .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon appears only when a drawable id is given, and it uses the same tint as
        // the label.
        if (icon != null) {
            Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = mainColor
            )
        }

        Text(
                text = label,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = mainColor,
                style = AppTheme.typography.captionStrong
        )

        // Trailing icon depends on the chip style
        val trailingIcon = when (style) {
            is ChipStyle.SecondaryStyle -> if (checked.value) R.drawable.ic_chip_checked else R.drawable.ic_chip_unchecked
            // Only SecondaryStyle swaps its trailing icon with the checked state. The other styles
            // keep a fixed icon however often they are toggled.
            ChipStyle.PrimaryStyle -> R.drawable.ic_chip_add
            ChipStyle.TertiaryStyle -> R.drawable.ic_chip_open_more
            ChipStyle.QuaternaryStyle -> R.drawable.ic_chip_remove
            // A null here takes the Spacer branch below instead of drawing a trailing icon.
            ChipStyle.QuinaryStyle -> null
            else -> throw NoWhenBranchMatchedException()
        }

        if (trailingIcon != null) {
            // The trailing icon has its own color from iconColor rather than mainColor, still
            // keyed on enabled and checked.
            Icon(
                    painter = painterResource(id = trailingIcon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = style.iconColor(enabled , checked.value).value
            )
        } else {
            // Without a trailing icon, this 4dp gap keeps the end spacing close to the start side,
            // where the label already has 4dp of its own padding.
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

 
/**
 * Shows a bold title above a centered row of sample chips for one style. Every chip starts
 * unchecked, and the callbacks do nothing. Only the first chip gets the leading icon; the
 * "Enabled" and "Disabled" chips show only the style's trailing icon.
 */
@Composable
private fun ChipItem(
        label: String,
        style: ChipStyle ,
        icon: Int? = null
) {
    Column(modifier = Modifier.padding(top = 16.dp).fillMaxWidth()) {
        Text(
                text = label,
                modifier = Modifier.padding(8.dp),
                fontWeight = FontWeight.Bold
        )
        Row(modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally)) {
           // QuinaryStyle has no trailing icon, so a "Both icons" sample would not apply; that
           // style shows only the other two chips.
           if (style != ChipStyle.QuinaryStyle) Chip(
                        "Both icons",
                        {},
                        modifier = Modifier.padding(horizontal = 8.dp),
                        style = style,
                        enabled = true,
                        initiallyChecked = false,
                        icon = icon
                )
                Chip(
                        "Enabled",
                        {},
                        modifier = Modifier.padding(horizontal = 8.dp),
                        style = style,
                        enabled = true,
                        initiallyChecked = false
                )
                Chip(
                        "Disabled",
                        {},
                        modifier = Modifier.padding(horizontal = 8.dp),
                        style = style,
                        enabled = false,
                        initiallyChecked = false
                )
        }
    }
}


/**
 * Lists every ChipStyle through ChipItem, then fixed examples in which clickable = false pins each
 * chip to its initial checked state.
 */
@Composable
fun Chips() {
    Column(
            modifier = Modifier.fillMaxWidth()
    ) {
 
        ChipItem(
                label = "Simple" ,
                style = ChipStyle.QuinaryStyle ,
                icon = null
        )

        ChipItem(
                label = "Checkbox" ,
                style = ChipStyle.SecondaryStyle ,
                icon = R.drawable.ic_chip_sample
        )

        ChipItem(
                label = "Open more" ,
                style = ChipStyle.TertiaryStyle ,
                icon = R.drawable.ic_chip_sample
        )

        ChipItem(
                label = "Removing" ,
                style = ChipStyle.QuaternaryStyle ,
                icon = R.drawable.ic_chip_sample
        )

        ChipItem(
                label = "Add" ,
                style = ChipStyle.PrimaryStyle ,
                icon = R.drawable.ic_chip_sample
        )


        Text(
                modifier = Modifier.padding(start = 8.dp , top = 16.dp),
                text = "Gartevex",
                fontWeight = FontWeight.Bold
        )

        // QuinaryStyle can never toggle, so initiallyChecked = true shows its checked palette
        // permanently.
        Chip(
                label = "A real relationship",
                onChecked = {},
                modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally).padding(horizontal = 8.dp),
                style = ChipStyle.QuinaryStyle,
                clickable = false,
                initiallyChecked = true,
                icon = R.drawable.ic_dealbreaker
        )

        // Shows the same QuinaryStyle chip unchecked and checked side by side, for comparing the
        // two palettes.
        Row(modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally)) {
            Chip(
                    label = "A real relationship",
                    onChecked = {},
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = ChipStyle.QuinaryStyle,
                    clickable = false,
                    initiallyChecked = false,
                    icon = R.drawable.ic_dealbreaker
            )

            Chip(
                    label = "A real relationship",
                    onChecked = {},
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = ChipStyle.QuinaryStyle,
                    clickable = false,
                    initiallyChecked = true,
                    icon = R.drawable.ic_dealbreaker
            )
        }

        // With clickable = false and initiallyChecked = true, these chips show the checked look of
        // PrimaryStyle and TertiaryStyle, which cannot be changed by tapping.
        Row(modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally)) {
            Chip(
                    label = "Relationship wanted",
                    onChecked = {},
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = ChipStyle.PrimaryStyle,
                    clickable = false,
                    initiallyChecked = true,
                    icon = R.drawable.ic_dealbreaker
            )

            Chip(
                    label = "A real relationship",
                    onChecked = {},
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = ChipStyle.TertiaryStyle,
                    clickable = false,
                    initiallyChecked = true,
                    icon = R.drawable.ic_dealbreaker
            )
        }
    }
}

/**
 * Renders the whole Chips demo in the IDE preview.
 */
@Preview
@Composable
private fun ChipsPreviewEnable() {
    Chips()
}
