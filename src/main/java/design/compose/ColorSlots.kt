package design.compose

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

// Named colour slots that screens read from AppTheme.colors. Brand slots follow the palette's
// primary pair, so the senior, NRC, payment, error and success themes recolour them; text and
// state slots are fixed palette colours, like the get*Of helpers in ColorsKt.

/** Brand accent, for highlights and call-to-action text. */
val Colors.accent: Color get() = primary

/** Second accent, for illustration backgrounds. */
val Colors.accentB: Color get() = primaryVariant

/** Light brand tint, the background of primary buttons. */
val Colors.primaryLight: Color get() = primaryVariant

/** Selected navigation item. */
val Colors.selected: Color get() = primary

/** Unselected navigation item. */
val Colors.unselected: Color get() = warning

/** Highlighted list rows; greyed like the other row colours when the row is disabled. */
@Composable
fun Colors.highlightedState(enabled: Boolean): State<Color> = rememberUpdatedState(
    if (enabled) primary else getInfoOf(),
)

/** Default text colour. */
val Colors.text: Color get() = onBackground

val Colors.textPrimary: Color get() = onBackground

val Colors.titleText: Color get() = onBackground

val Colors.textSecondary: Color get() = warning

val Colors.secondaryText: Color get() = warning

/** Content drawn on a brand-coloured surface. */
val Colors.onColor: Color get() = onPrimary

val Colors.info: Color get() = design.compose.info

val Colors.neutral: Color get() = design.compose.neutral

/** Content of a disabled solid button. */
val Colors.disabledContent: Color get() = white

val Colors.checkedContent: Color get() = onPrimary

val Colors.checkedBackground: Color get() = primary

val Colors.chipBackground: Color get() = design.compose.onSecondary

val Colors.iconTint: Color get() = primary

val Colors.iconBackground: Color get() = primaryVariant

val Colors.badgeOnBackground: Color get() = primary

val Colors.badgeOnContent: Color get() = onPrimary

val Colors.badgeOffContent: Color get() = primary

val Colors.badgeOffDisabledContent: Color get() = design.compose.info

/** Background of disabled controls. */
val disabledBackground: Color = design.compose.onSurface

/** Surface of disabled secondary buttons, drawn at reduced alpha. */
val disabledSurface: Color = design.compose.onSurface

/** Background of disabled transparent buttons. */
val disabledTransparent: Color = transparent

/** The dot shown next to the name of a member who is online. */
val OnlineStatusColor: Color = success

/** Backdrop behind full-screen photos. */
val GalleryBackground: Color = black

/** Backdrop of ordinary screens. */
val DefaultBackground: Color = white

/** Where gradients over pictures end, so text on them stays legible. */
val GradientEndColor: Color = black
