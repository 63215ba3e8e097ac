/*
 * Immutable holder for one step's Android resource ids and status icon mode, produced by
 * IxleNorStepThemeFactory.
 */
package app.profile.capture

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Fields are private and read through explicit getters that carry resource annotations; data class
 * equality and copy still cover all seven.
 */
data class IxleNorTheme(

    @ColorRes private val statusBarColor: Int,
    @DrawableRes private val navigationIcon: Int,
    private val statusIconIsDark: Boolean,
    @ColorRes private val menuIconColor: Int,
    @ColorRes private val textColor: Int,
    @ColorRes private val buttonBackgroundColor: Int,
    @ColorRes private val buttonTintColor: Int
) {

    @ColorRes
    fun getStatusBarColor() = statusBarColor

    @DrawableRes
    fun getNavigationIcon() = navigationIcon

    fun isStatusIconDark() = statusIconIsDark

    @ColorRes
    fun getMenuIconColor() = menuIconColor

    @ColorRes
    fun getTextColor() = textColor

    @ColorRes
    fun getButtonBackgroundColor() = buttonBackgroundColor

    @ColorRes
    fun getButtonTintColor() = buttonTintColor
}
