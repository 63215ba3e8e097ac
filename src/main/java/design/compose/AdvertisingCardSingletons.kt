/*
 * Holds six prebuilt lambdas for the advertising card examples: two draw section titles as text,
 * and four draw AdvertisingCard with fixed text and an icon. Each is built once through a3.c_2.c
 * with its own fixed integer key, then cast to a plain function type, so every access returns the
 * same instance. The first four take an item parameter they never read, and the last two take only
 * the composer and the changed flags. Every body runs in the same order: a bit test on changed may
 * route to composer.b0(); otherwise it runs an optional w0 start marker, then the content, then
 * the matching v0 end marker.
 */
package design.compose

import resources.R

/**
 * Composable lambdas for the advertising card examples.
 */
public object AdvertisingCardSingletons {

    /**
     * Section title "Advertising Card".
     */
    public val advertisingCardLambda: (w1.g_2, q2.t_2, Int) -> Unit =
        a3.c_2.c(696171112, false, { item: w1.g_2, composer: q2.t_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                // This branch runs only when changed masked with 0x51 equals 16 and composer.s()
                // is true. For example, changed = 16 gives 16 and may skip, while changed = 17
                // gives 17, so the content is always drawn.
                composer.b0()
            } else {
                // w0 and v0 are each called only when g0() is true, which keeps this start marker
                // and the end marker after the content paired. w0 gets the same key passed to
                // a3.c_2.c, the incoming changed flags, -1 and a descriptive string.
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        696171112,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$AdvertisingCardKt.lambda-1.<anonymous> (AdvertisingCard.kt:26)"
                    )
                }
                // The title text takes its style from the title slot of the typography that
                // AppTheme.getTypography returns.
                val style: e4.w0_2 = AppTheme.getTypography(composer, 6).title
                // The modifier matches the other title lambda, built by u1.j1_2.k from g3.o_2.t0
                // and a 16f value, and the trailing integers pass through unchanged.
                g2.n5_2.c(
                    "Advertising Card", u1.j1_2.k(g3.o_2.t0, z4.g_2.p(16f)), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65532
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }) as (w1.g_2, q2.t_2, Int) -> Unit

    /**
     * Contact filter advertising card.
     */
    public val contactFilterLambda: (w1.g_2, q2.t_2, Int) -> Unit =
        a3.c_2.c(1981669713, false, { item: w1.g_2, composer: q2.t_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        1981669713,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$AdvertisingCardKt.lambda-2.<anonymous> (AdvertisingCard.kt:34)"
                    )
                }
                val icon: m3.e_2 = b4.f_2.d(R.drawable.ic_contact_filter, composer, 0)
                // Passes a title and a subtitle with null in the seventh slot, while the upgrade
                // cards pass a null title and a button label; the trailing 36272 and 97 differ
                // from their 1608752 and 37.
                AdvertisingCard(
                    null, {}, "Contact Filter", "You decide who can contact you", icon, null, null,
                    composer, 36272, 97
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }) as (w1.g_2, q2.t_2, Int) -> Unit

    /**
     * Section title "Advertising Card with CTA".
     */
    public val advertisingCardCtaLambda: (w1.g_2, q2.t_2, Int) -> Unit =
        a3.c_2.c(-1366130640, false, { item: w1.g_2, composer: q2.t_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -1366130640,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$AdvertisingCardKt.lambda-3.<anonymous> (AdvertisingCard.kt:43)"
                    )
                }
                val style: e4.w0_2 = AppTheme.getTypography(composer, 6).title
                g2.n5_2.c(
                    "Advertising Card with CTA", u1.j1_2.k(g3.o_2.t0, z4.g_2.p(16f)), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65532
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }) as (w1.g_2, q2.t_2, Int) -> Unit

    /**
     * Mutual like card with an upgrade call to action.
     */
    public val mutualUpgradeLambda: (w1.g_2, q2.t_2, Int) -> Unit =
        a3.c_2.c(-418963697, false, { item: w1.g_2, composer: q2.t_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -418963697,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$AdvertisingCardKt.lambda-4.<anonymous> (AdvertisingCard.kt:51)"
                    )
                }
                val icon: m3.e_2 = b4.f_2.d(R.drawable.ic_mutual_like, composer, 0)
                // The title slot is null, and the seventh argument carries the call to action
                // label; the subtitle uses escaped typographic apostrophe and dash characters.
                AdvertisingCard(
                    null, {}, null, "It\u2019s mutual \u2013 message them now", icon, null, "Upgrade to Connect",
                    composer, 1608752, 37
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }) as (w1.g_2, q2.t_2, Int) -> Unit

    /**
     * Contact filter advertising card, without an item scope.
     */
    public val contactFilterPreviewLambda: (q2.t_2, Int) -> Unit =
        a3.c_2.c(-962666947, false, { composer: q2.t_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.s()) {
                // With no item parameter the mask is 0xb and the expected value is 2. For example,
                // changed = 2 gives 2 and may skip, while changed = 3 gives 3 and always draws.
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -962666947,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$AdvertisingCardKt.lambda-5.<anonymous> (AdvertisingCard.kt:136)"
                    )
                }
                // Uses the same arguments as contactFilterLambda, so both draw the same card.
                val icon: m3.e_2 = b4.f_2.d(R.drawable.ic_contact_filter, composer, 0)
                AdvertisingCard(
                    null, {}, "Contact Filter", "You decide who can contact you", icon, null, null,
                    composer, 36272, 97
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }) as (q2.t_2, Int) -> Unit

    /**
     * Mutual like card with an upgrade call to action, without an item scope.
     */
    public val mutualUpgradePreviewLambda: (q2.t_2, Int) -> Unit =
        a3.c_2.c(1915611157, false, { composer: q2.t_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        1915611157,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$AdvertisingCardKt.lambda-6.<anonymous> (AdvertisingCard.kt:151)"
                    )
                }
                // Matches mutualUpgradeLambda, apart from having no item parameter.
                val icon: m3.e_2 = b4.f_2.d(R.drawable.ic_mutual_like, composer, 0)
                AdvertisingCard(
                    null, {}, null, "It\u2019s mutual \u2013 message them now", icon, null, "Upgrade to Connect",
                    composer, 1608752, 37
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }) as (q2.t_2, Int) -> Unit
}
