/*
 * Maps three profile sample sizes to spacing through composable getters. Large gives 32dp, while
 * Medium and Small both give 8dp, so spacing alone does not tell those two apart.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface ProfileSampleSize {

    val spacing: Dp
        @Composable get

    object Large : ProfileSampleSize {
        override val spacing: Dp
            @Composable get() = 32.dp
    }

    object Medium : ProfileSampleSize {
        override val spacing: Dp
            @Composable get() = 8.dp
    }

    object Small : ProfileSampleSize {
        override val spacing: Dp
            @Composable get() = 8.dp
    }
}
