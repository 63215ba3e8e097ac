/*
 * Styles a Snackbar in place with an icon, an optional icon tint and a background color, then
 * returns the same Snackbar so calls can be chained. The four apply functions only choose
 * arguments for builder. builder replaces the view background, tints it and puts the icon at the
 * start of the message text. alignToTop moves the bar to the top of the screen when its parent is
 * a CoordinatorLayout.
 */
@file:JvmName("SnackbarExtensionKt")

package design.extensions

import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.Snackbar
import design.R

fun Snackbar.applyDefaultStyle(): Snackbar =
    builder(R.drawable.ic_arg_tick)

/**
 * The icon tint and the background share one color resource.
 */
fun Snackbar.applyAccentStyle(): Snackbar =
    builder(
        R.drawable.ic_cancel,
        R.color.snackbar_foreground_white,
        R.color.snackbar_foreground_white,
    )

fun Snackbar.applyCompactStyle(): Snackbar =
    builder(iconTint = R.color.black, background = R.color.black)

fun Snackbar.applySuccessStyle(): Snackbar =
    builder(R.drawable.ic_arg_tick, background = R.color.snackbar_success)

fun Snackbar.builder(
    @DrawableRes icon: Int = R.drawable.ic_snackbar_default,
    @ColorRes iconTint: Int? = null,
    @ColorRes background: Int = R.color.main_yellow,
): Snackbar {
    view.setBackgroundResource(R.drawable.background_snackbar)
    setBackgroundTint(ContextCompat.getColor(context, background))
    // mutate() gives this drawable its own state, so the tint below does not change other uses of
    // the same drawable resource.
    val iconDrawable = AppCompatResources.getDrawable(context, icon)?.mutate()
    // Without iconTint the icon keeps its own colors.
    iconDrawable?.let { iconTint?.let { color -> DrawableCompat.setTint(iconDrawable, ContextCompat.getColor(context, color)) } }
    val tvSnackBar = view.findViewById<TextView>(R.id.snackbar_text)
    tvSnackBar.gravity = Gravity.CENTER_VERTICAL
    tvSnackBar.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null)
    tvSnackBar.setPadding(0, 0, 0, 0)
    tvSnackBar.setLineSpacing(0f, 1.1f)
    tvSnackBar.maxLines = Int.MAX_VALUE
    tvSnackBar.compoundDrawablePadding =
        tvSnackBar.context.resources.getDimensionPixelOffset(R.dimen.snackbar_icon_padding)
    return this
}

fun Snackbar.alignToTop(): Snackbar {
    (view.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
        gravity = Gravity.TOP
        topMargin =
            view.resources.getDimensionPixelOffset(R.dimen.snackbar_top_margin)
        // Assigning layoutParams back makes the view apply the new gravity and margin.
        view.layoutParams = this
    }
    return this
}
