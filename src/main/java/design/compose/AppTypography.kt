/*
 * Holds the app's text styles as one value and maps them onto Material's Typography slots. Each
 * field has a default TextStyle built on FontFamilyText, so callers can replace single styles
 * through constructor arguments or copy(). The material property then turns the current fields
 * into a Material Typography, which is how these styles reach Material components.
 */
package design.compose

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Defaults are evaluated in declaration order, so bodySmallStrong and captionStrong follow
 * whatever bodySmall and caption were passed. For example, passing a 13.sp bodySmall gives a 13.sp
 * bodySmallStrong with weight W400.
 */
data class AppTypography(
    val display: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W400,
        fontSize = 45.sp,
    ),
    val headline: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W400,
        fontSize = 34.sp,
    ),
    val title: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W400,
        fontSize = 24.sp,
    ),
    val subheadStrong: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W400,
        fontSize = 20.sp,
    ),
    val subhead: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W500,
        fontSize = 20.sp,
    ),
    val bodyStrong: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W400,
        fontSize = 16.sp,
    ),
    val body: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        lineHeight = 22.sp,
    ),
    val bodySmall: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W500,
        fontSize = 14.sp,
        lineHeight = 20.sp,
    ),
    val bodySmallStrong: TextStyle = bodySmall.copy(fontWeight = FontWeight.W400),
    val caption: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W500,
        fontSize = 12.sp,
    ),
    val captionStrong: TextStyle = caption.copy(fontWeight = FontWeight.W400),
    val button: TextStyle = TextStyle(
        fontFamily = FontFamilyText,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
    ),
) {
    // Built anew on every read rather than stored, so it reflects the current fields. bodyStrong
    // fills both h6 and subtitle1. subtitle2 and overline are fixed FontFamilyLabel styles that no
    // field can change.
    val material: Typography
        // Can only be read during composition; as a read-only composable it emits no UI.
        @Composable
        @ReadOnlyComposable
        get() = Typography(
            defaultFontFamily = FontFamilyText,
            h1 = display,
            h2 = headline,
            h3 = title,
            h4 = subheadStrong,
            h5 = subhead,
            h6 = bodyStrong,
            subtitle1 = bodyStrong,
            subtitle2 = TextStyle(
                fontFamily = FontFamilyLabel,
                fontWeight = FontWeight.W500,
                fontSize = 14.sp,
            ),
            body1 = body,
            body2 = bodySmall,
            button = button,
            caption = caption,
            overline = TextStyle(
                fontFamily = FontFamilyLabel,
                fontWeight = FontWeight.W500,
                fontSize = 12.sp,
            ),
        )
}
