package design.theme

import androidx.compose.ui.graphics.Color
import design.compose.white

/** Frame drawn around a member's picture on the dark game screens. */
val avatarBorderColor: Color = white

/** A member's name under the picture on the dark game screens. */
val memberNameColor: Color = white
