/*
 * Holds a fixed palette of top-level colors and builds a light Material Colors from it.
 * createColors fills every slot from the palette and lets only the primary pair be chosen. The
 * with* extensions copy a Colors and swap just that pair for a palette pair. The get*Of helpers
 * return a palette constant, and the *State helpers pick a receiver slot, or info when disabled,
 * as remembered State.
 */
package design.compose

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val primary: Color = Color(0xFFED147D)

val primaryVariant: Color = Color(0xFFFFEDF4)

val secondary: Color = Color(0xFFDF415F)

val secondaryVariant: Color = Color(0xFFFDF2F4)

val onPrimary: Color = Color(0xFF1F2F49)

val shadow: Color = Color(2043721)

val outline: Color = Color(0x881F2F49)

val border: Color = Color(0xFFE94268)

val success: Color = Color(0xFF00C2AB)

val successVariant: Color = Color(0xFFEBFBF9)

val error: Color = Color(0xFFC60B2E)

val errorVariant: Color = Color(0xFFFBECEF)

val disabled: Color = Color(0xFF2E93FF)

val warning: Color = Color(0xFF6D7691)

val info: Color = Color(0xFFC5C8D2)

val onSurface: Color = Color(0xFFEEF0F5)

val onSecondary: Color = Color(0xFFF6F7FA)

val white: Color = Color(0xFFFFFFFF)

val onBackground: Color = Color(0xFF8179CE)

val surfaceVariant: Color = Color(0xFFE9E6FF)

val surface: Color = Color(0xFFFFBB93)

val neutral: Color = Color(0xFF39B900)

val surfaceHover: Color = Color(0xFFF0FFEA)

val black: Color = Color(0xFF000000)

val transparent: Color = Color(0x00000000)

val gray: Color = Color(0x1A000000)

val grayLight: Color = Color(0xFF6D64FA)

val transparentDark: Color = Color(0)

/**
 * Only primary and primaryVariant vary; secondary, onBackground and onSurface all reuse the dark
 * onPrimary constant, and onPrimary, onSecondary and onError are white.
 */
fun createColors(primaryColor: Color = primary, primaryVariantColor: Color = primaryVariant): Colors {
  val colors = Colors(
    primary = primaryColor,
    primaryVariant = primaryVariantColor,
    secondary = onPrimary,
    secondaryVariant = warning,
    background = white,
    surface = white,
    error = error,
    onPrimary = white,
    onSecondary = white,
    onBackground = onPrimary,
    onSurface = onPrimary,
    onError = white,
    isLight = true,
  )
  return colors
}

// The top-level colors are qualified where Colors has a member of the same name.
internal fun Colors.getOnPrimaryOf(): Color {
  // Returns the same palette constant for every receiver; the receiver's own onPrimary slot is
  // never read.
  return design.compose.onPrimary
}

internal fun Colors.getOnSecondaryOf(): Color {
  return design.compose.onSecondary
}

internal fun Colors.getOnSurfaceOf(): Color {
  return design.compose.onSurface
}

/**
 * Like every with* helper, keeps all slots except the primary pair from the receiver.
 */
fun Colors.withOnPrimary(): Colors = copy(
  primary = design.compose.onPrimary,
  primaryVariant = design.compose.onSecondary,
)

internal fun Colors.withOnBackground(): Colors = copy(
  primary = design.compose.onBackground,
  primaryVariant = surfaceVariant,
)

/**
 * Unqualified onSurface resolves to the receiver's member, not the top-level constant;
 * rememberUpdatedState keeps one State across recompositions and updates its value when enabled or
 * the colors change.
 */
@Composable
internal fun Colors.onSurfaceState(enabled: Boolean): State<Color> = rememberUpdatedState(
  if (enabled) onSurface else getInfoOf(),
)

internal fun Colors.withNeutral(): Colors = copy(
  primary = neutral,
  primaryVariant = surfaceHover,
)

@Composable
internal fun Colors.primaryState(enabled: Boolean): State<Color> = rememberUpdatedState(
  if (enabled) primary else getInfoOf(),
)

/**
 * With createColors defaults, enabled yields the warning constant, because createColors puts it in
 * secondaryVariant.
 */
@Composable
internal fun Colors.secondaryVariantState(enabled: Boolean): State<Color> = rememberUpdatedState(
  if (enabled) secondaryVariant else getInfoOf(),
)

fun Colors.withSecondary(): Colors = copy(
  primary = design.compose.secondary,
  primaryVariant = design.compose.secondaryVariant,
)

fun Colors.withSuccess(): Colors = copy(
  primary = success,
  primaryVariant = successVariant,
)

/**
 * Static local: changing the provided value recomposes the whole subtree below it, and readers
 * with no provider get createColors().
 */
val LocalColors = staticCompositionLocalOf { createColors() }

internal fun Colors.getInfoOf(): Color {
  return info
}

internal fun Colors.getPrimaryVariantOf(): Color {
  return design.compose.primaryVariant
}

internal fun Colors.getOnSurfaceFor(): Color {
  return design.compose.onSurface
}

/**
 * Restores the default pair, so createColors(a, b).withPrimary() has the palette's primary and
 * primaryVariant again.
 */
fun Colors.withPrimary(): Colors = copy(
  primary = design.compose.primary,
  primaryVariant = design.compose.primaryVariant,
)

internal fun Colors.withError(): Colors = copy(
  primary = design.compose.error,
  primaryVariant = errorVariant,
)
