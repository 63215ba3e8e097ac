package design.compose

import g2.n5_2
import kotlin.jvm.internal.Lambda
import coroutines.k2_2
import coroutines.t2_2
import u1.e2_2

@q2.i_2
@q2.n_2(applier = "androidx.compose.ui.UiComposable")
fun NotificationBadge(
    modifier: g3.o_2?,
    count: Int,
    composer: q2.t_2?,
    changed: Int,
    defaultBits: Int
) {
    // The dirty bits accumulate per-parameter change state. Bits 1–3 belong to the modifier and
    // bits 4–6 belong to count.
    var dirty = changed
    val composer2 = composer!!.r(1575532568)
    val modifierDefault: Int = defaultBits and 0x1
    var resolvedModifier: g3.o_2?
    if (modifierDefault != 0) {
        // A defaulted modifier is marked static (6), so it is never compared.
        dirty = changed or 6
        resolvedModifier = modifier
    } else if ((changed and 0xe) == 0) {
        resolvedModifier = modifier
        // When the caller gives no info for the modifier, the previous value is compared: 4 means
        // changed and 2 means the same.
        dirty = (if (composer2.o0(modifier)) 4 else 2) or changed
    } else {
        resolvedModifier = modifier
    }
    if ((defaultBits and 0x2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // Same check for count in the next 3-bit slot: 32 means changed and 16 means the same.
        dirty = dirty or (if (composer2.g(count)) 32 else 16)
    }
    // Mask 0x5b covers both "same" flags plus the force bit; the value 18 means both parameters
    // are unchanged and the composer allows skipping.
    if ((dirty and 0x5b) == 18 && composer2.s()) {
        composer2.b0()
    } else {
        if (modifierDefault != 0) {
            // The default is substituted only after the skip check, so the restart lambda receives
            // the resolved modifier when the body runs. When the body is skipped, it receives
            // whatever was passed in.
            resolvedModifier = g3.o_2.t0
        }
        if (q2.x_2.g0()) {
            q2.x_2.w0(1575532568, changed, -1, "net.jalvivia.android.design.compose.NotificationBadge (NotificationBadge.kt:16)")
        }
        // Counts above 99 are shown as "99+"
        val text = if (count <= 0) {
            "0"
        } else if (count > 99) {
            "99+"
        } else {
            count.toString()
        }
        val size = 24f
        // The width is at least 24, wraps its content, and has a 24 minimum height, so 1–2 digits
        // stay circular while "99+" widens the badge.
        val modifier2 = e2_2.h(
            e2_2.P(e2_2.o(resolvedModifier, z4.g_2.p(size)), null, false, 3, null),
            size,
            0.0f,
            2,
            null
        )
        val device = BaseProjectTheme
        val modifier3 = p1.h_2.c(
            modifier2,
            device.colors(composer2, 6).j(),
            d2.o_2.k()
        )
        // Content is centered, with 8 units of horizontal padding on each side.
        val modifier4 = u1.j1_2.m(e2_2.L(modifier3, g3.c_2.a_2.l, false, 2, null), 8.0f, 0.0f, 2, null)
        val textAlign = r4.j_2(r4.j_2.a())
        val style: e4.w0_2 = device.typography(composer2, 6).k
        n5_2.c(text, modifier4, device.colors(composer2, 6).g(), 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style, composer2, 0, 0, 65016)
        if (q2.x_2.g0()) {
            q2.x_2.v0()
        }
    }
    // When the body reads state, the restart scope re-invokes this function with the same
    // arguments. The `or 1` forces it to run instead of skipping.
    val endRestartGroup: t2_2? = composer2.w()
    if (endRestartGroup != null) {
        val restartModifier = resolvedModifier
        endRestartGroup.a { composer3: q2.t_2?, _: Int ->
            NotificationBadge(
                restartModifier,
                count,
                composer3,
                k2_2.a(changed or 1),
                defaultBits
            )
        }
    }
}

@q2.i_2
@q2.n_2(applier = "androidx.compose.ui.UiComposable")
@x4.c_2
fun PreviewNotificationBadge(
    @x4.d_2(provider = BadgeCountPreviewProvider::class) count: Int,
    composer: q2.t_2?,
    changed: Int
) {
    val composer2 = composer!!.r(-1966993147)
    // Only count is a parameter here, so its state sits in the lowest slot.
    val dirty: Int = if ((changed and 0xe) == 0) {
        (if (composer2.g(count)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) != 2 || !composer2.s()) {
        if (q2.x_2.g0()) {
            q2.x_2.w0(
                -1966993147,
                dirty,
                -1,
                "net.jalvivia.android.design.compose.PreviewNotificationBadge (NotificationBadge.kt:42)"
            )
        }
        DesignTheme(
            null,
            null,
            a3.c_2.b(
                composer2,
                1504503598,
                true,
                object : Lambda<Unit>(2),
                    Function2<q2.t_2?, Int, Unit> {
                    @q2.i_2
                    @q2.n_2(applier = "androidx.compose.ui.UiComposable")
                    override fun invoke(composer3: q2.t_2?, changed3: Int) {
                        if ((changed3 and 0xb) == 2 && composer3!!.s()) {
                            composer3.b0()
                        } else {
                            if (q2.x_2.g0()) {
                                q2.x_2.w0(
                                    1504503598,
                                    changed3,
                                    -1,
                                    "net.jalvivia.android.design.compose.PreviewNotificationBadge.<anonymous> (NotificationBadge.kt:43)"
                                )
                            }
                            // Shifting count's bits from slot 1 into slot 2 matches
                            // NotificationBadge's layout. The default mask 1 makes the null
                            // modifier take its default.
                            NotificationBadge(null, count, composer3, (dirty shl 3) and 0x70, 1)
                            if (q2.x_2.g0()) {
                                q2.x_2.v0()
                            }
                        }
                    }
                }) as Function2<q2.t_2?, Int, Unit>,
            composer2,
            384,
            3
        )
        if (q2.x_2.g0()) {
            q2.x_2.v0()
        }
    } else {
        composer2.b0()
    }
    val endRestartGroup: t2_2? = composer2.w()
    if (endRestartGroup != null) {
        endRestartGroup.a(object : Lambda<Unit>(2),
            Function2<q2.t_2?, Int, Unit> {
            override fun invoke(composer3: q2.t_2?, changed3: Int) {
                PreviewNotificationBadge(count, composer3, k2_2.a(changed or 1))
            }
        })
    }
}
