/*
 * Maps three size levels to a title and subtitle text style, each read from AppTheme.typography at
 * composition time, so the styles follow whatever typography is current. Medium and Large share
 * bodySmall for the subtitle and differ only in their title style, while Small uses the caption
 * pair. ProfileDetailsStyle delegates its style calls to one of these objects.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

sealed interface ProfileDetailsSize {

    @Composable
    fun getTitleStyle(): TextStyle

    @Composable
    fun getSubtitleStyle(): TextStyle

    object Small : ProfileDetailsSize {
        @Composable
        override fun getTitleStyle(): TextStyle = AppTheme.typography.captionStrong

        @Composable
        override fun getSubtitleStyle(): TextStyle = AppTheme.typography.caption
    }

    object Medium : ProfileDetailsSize {
        @Composable
        override fun getTitleStyle(): TextStyle = AppTheme.typography.bodyStrong

        @Composable
        override fun getSubtitleStyle(): TextStyle = AppTheme.typography.bodySmall
    }

    object Large : ProfileDetailsSize {
        @Composable
        override fun getTitleStyle(): TextStyle = AppTheme.typography.title

        @Composable
        override fun getSubtitleStyle(): TextStyle = AppTheme.typography.bodySmall
    }
}
