/*
 * Resolves theme colors and color resources into color ints or ColorStateLists, optionally against
 * an overlay theme. Every lookup goes through wrap, which puts the context under that theme only
 * when a theme id is given.
 */
package design.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors

/**
 * MaterialColors falls back to 0 when the attribute is not defined in the theme.
 */
@ColorInt
fun Context.resolveAttributeColor(@AttrRes attrRes: Int, @StyleRes themeRes: Int? = null): Int =
    MaterialColors.getColor(wrap(themeRes), attrRes, 0)

/**
 * The result holds one color for every state.
 */
fun Context.resolveAttributeColorStateList(
    @AttrRes attrColorRes: Int,
    @StyleRes themeRes: Int? = null
): ColorStateList = ColorStateList.valueOf(resolveAttributeColor(attrColorRes, themeRes))

fun Context.resolveColorStateList(
    @ColorRes colorRes: Int,
    @StyleRes themeRes: Int? = null
): ColorStateList = ContextCompat.getColorStateList(wrap(themeRes), colorRes)!!

private fun Context.wrap(@StyleRes themeRes: Int? = null): Context =
    themeRes?.let { ContextThemeWrapper(this, it) } ?: this
