package design.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import resources.R

/**
 * Font family built from the bundled font resources.
 */
public val FontFamilyText: FontFamily = FontFamily(
    Font(R.font.text_regular, FontWeight.W500),
    Font(R.font.text_strong, FontWeight.W400, FontStyle.Normal),
    Font(R.font.text_strong_alt, FontWeight.W400, FontStyle.Italic)
)

/**
 * The label family, used by the subtitle2 and overline slots; it reuses the regular text font.
 */
public val FontFamilyLabel: FontFamily = FontFamily(
    Font(R.font.text_regular, FontWeight.W500)
)

/**
 * Composition local whose default value is a fresh [AppTypography].
 */
public val LocalTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
