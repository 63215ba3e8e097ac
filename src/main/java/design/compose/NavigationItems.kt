package design.compose

import resources.R

/**
 * Font family built from the bundled font resources.
 */
public val navigationItems: k4.z_2 = k4.a0_2.c(
    k4.f0_2.f(R.font.text_regular, k4.p0_2.y(), 0, 0, 12, null),
    k4.f0_2.f(R.font.text_strong, k4.p0_2.z(), k4.l0_2.a(), 0, 8, null),
    k4.f0_2.f(R.font.text_strong_alt, k4.p0_2.z(), k4.l0_2.b(), 0, 8, null)
)

/**
 * Composition local whose default value is a fresh [AppComponents].
 */
public val itemsProvider: q2.e2_2<AppComponents> = q2.f0_2.e { AppComponents() }
