/*
 * Wraps composable content in the app's Material theme. AppTheme publishes a palette and
 * typography through composition locals, hands the same values to MaterialTheme along with shapes,
 * and installs a custom ripple theme inside. Each variant theme transforms the incoming colors
 * with one helper and then delegates to AppTheme. isSeniorTheme reads a boolean resource that
 * decides whether AppTheme swaps the default primary palette.
 */
@file:Suppress("DEPRECATION_ERROR")

package design.compose

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.booleanResource
import config.R

@Composable
fun AppTheme(
    colors: Colors = AppTheme.colors,
    typography: AppTypography = AppTheme.typography,
    content: @Composable () -> Unit
) {
    // Read from a boolean resource, so its value follows whichever resource set the device
    // configuration selects.
    val isSenior = isSeniorTheme()
    // The senior variant only replaces the default palette and is recomputed when its inputs change.
    val seniorTheme = remember(colors, isSenior) {
        // remember is keyed on colors and the senior flag; only the default primary palette is
        // swapped.
        if (colors.primary == primary && isSenior) colors.withSecondary() else colors
    }
    // The custom locals and MaterialTheme receive the same palette, so both colour lookups agree
    // inside content.
    CompositionLocalProvider(
        LocalColors provides seniorTheme,
        LocalTypography provides typography
    ) {
        MaterialTheme(
            colors = seniorTheme,
            typography = typography.material,
            shapes = shape
        ) {
            // Provided inside MaterialTheme so it overrides the ripple theme MaterialTheme itself
            // supplies.
            CompositionLocalProvider(LocalRippleTheme provides AppRippleTheme, content = content)
        }
    }
}

/**
 * The transformed palette still passes through AppTheme's senior check, which acts only when
 * primary still equals the default primary.
 */
@Composable
fun ErrorTheme(
    colors: Colors = AppTheme.colors,
    typography: AppTypography = AppTheme.typography,
    content: @Composable () -> Unit
) = AppTheme(colors.withError(), typography, content)

@Composable
fun NeutralTheme(
    colors: Colors = AppTheme.colors,
    typography: AppTypography = AppTheme.typography,
    content: @Composable () -> Unit
) = AppTheme(colors.withOnPrimary(), typography, content)

@Composable
fun NrcTheme(
    colors: Colors = AppTheme.colors,
    typography: AppTypography = AppTheme.typography,
    content: @Composable () -> Unit
) = AppTheme(colors.withOnBackground(), typography, content)

@Composable
fun PaymentTheme(
    colors: Colors = AppTheme.colors,
    typography: AppTypography = AppTheme.typography,
    content: @Composable () -> Unit
) = AppTheme(colors.withNeutral(), typography, content)

@Composable
fun SuccessTheme(
    colors: Colors = AppTheme.colors,
    typography: AppTypography = AppTheme.typography,
    content: @Composable () -> Unit
) = AppTheme(colors.withSuccess(), typography, content)

fun Context.resolveAttributeData(
    @AttrRes attr: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // With resolveRefs true, references are followed so data holds the final value rather than a
    // resource id.
    theme.resolveAttribute(attr, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * ReadOnlyComposable fits here because it only reads a resource and emits no UI.
 */
@ReadOnlyComposable
@Composable
fun isSeniorTheme(): Boolean = booleanResource(R.bool.is_senior_theme)
