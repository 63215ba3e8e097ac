package design.compose

import androidx.compose.ui.text.TextStyle

// Named text styles that screens read from AppTheme.typography, each one a slot of the type scale.

val AppTypography.label: TextStyle get() = captionStrong

val AppTypography.link: TextStyle get() = bodySmallStrong

val AppTypography.heading: TextStyle get() = headline

val AppTypography.formTitle: TextStyle get() = title

val AppTypography.buttonMedium: TextStyle get() = button

val AppTypography.buttonLarge: TextStyle get() = bodyStrong
