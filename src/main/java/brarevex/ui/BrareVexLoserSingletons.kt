/*
 * Holds five reassignable function values, each built by a3.c_2.c from a fixed integer key and
 * false, that a caller invokes with a composer and a changed bitmask. Every lambda first uses
 * those bits and composer.s() to choose between running its body and calling composer.b0(). Around
 * the body it makes paired x_2.w0 and x_2.v0 calls, each behind its own x_2.g0() check. Four
 * lambdas take an a2_2 scope and pass resource text, drawables and colours to n5_2.c and n2_2.b;
 * the last passes a BrareVexState.Loser to BrareVexLoser with no-op callbacks.
 */
package brarevex.ui

import app.brarevex.BrareVexState
import brarevex.R
import b4.f_2
import b4.i_2
import design.compose.AppTheme
import design.compose.ColorsKt
import g2.n2_2
import g2.n5_2
import g3.c_2
import g3.o_2
import coroutines.t_2
import coroutines.x_2
import rw.v_2
import u1.a2_2
import u1.e2_2
import u1.j1_2
import z4.g_2

object BrareVexLoserSingletons {

    /**
     * Each key given to a3.c_2.c is distinct within this object and reappears as the first
     * argument of x_2.w0 in the same lambda, so change both together.
     */
    var smallButtonFirst: (a2_2, t_2, Int) -> Unit = a3.c_2.c(
        -1224090827, false
    ) { scope: a2_2, composer: t_2, changed: Int ->
        // Ask the composer about the scope when the caller left its state undecided
        var dirty = changed
        // Ask only when the bits 14 (binary 1110) are all clear: changed = 18 masks to 2, so dirty
        // stays 18 and composer.o0 is never called, while changed = 0 gives dirty 4 or 2.
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.o0(scope)) 4 else 2
        }
        // Skip only when dirty masked by 91 is exactly 18 and composer.s() is true; dirty 18 keeps
        // 18 and depends on composer.s(), while dirty 2 or 4 masks to 2 or 0 and always runs.
        if ((dirty and 91 != 18 || !composer.s())) {
            // An early return between this call and x_2.v0 below would leave w0 without its paired
            // v0.
            if (x_2.g0()) {
                x_2.w0(
                    -1224090827,
                    changed,
                    -1,
                    "net.jalvivia.android.one.profile.view.audio.game.ui.ComposableSingletons\$BrareVexLoserKt.lambda-1.<anonymous> (BrareVexLoser.kt:70)"
                )
            }
            // The colour is fixed to ColorsKt.white rather than read from the theme; only the
            // typography comes from AppTheme.
            n5_2.c(
                i_2.d(R.string.audio_game_loser_first_button_text, composer, 0),
                scope.f(o_2.t0, c_2.a_2.l),
                ColorsKt.white,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.INSTANCE.getTypography(composer, AppTheme.stable).bodySmallStrong,
                composer,
                0,
                0,
                65528
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (a2_2, t_2, Int) -> Unit

    /**
     * Same argument list as smallButtonFirst apart from its key, label and string resource, so
     * shared edits belong in both.
     */
    var smallButtonSecond: (a2_2, t_2, Int) -> Unit = a3.c_2.c(
        -1679487010, false
    ) { scope: a2_2, composer: t_2, changed: Int ->
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.o0(scope)) 4 else 2
        }
        if ((dirty and 91 != 18 || !composer.s())) {
            if (x_2.g0()) {
                x_2.w0(-1679487010, changed, -1, "net.jalvivia.android.one.profile.view.audio.game.ui.ComposableSingletons\$BrareVexLoserKt.lambda-2.<anonymous> (BrareVexLoser.kt:90)")
            }
            n5_2.c(
                i_2.d(R.string.audio_game_loser_second_button_text, composer, 0),
                scope.f(o_2.t0, c_2.a_2.l),
                ColorsKt.white,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.INSTANCE.getTypography(composer, AppTheme.stable).bodySmallStrong,
                composer,
                0,
                0,
                65528
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (a2_2, t_2, Int) -> Unit

    /**
     * The icon comes before the text, and both take the theme's contentColor, so they change
     * colour together with the theme.
     */
    var iconTextRow: (a2_2, t_2, Int) -> Unit = a3.c_2.c(
        363267642, false
    ) { scope: a2_2, composer: t_2, changed: Int ->
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.o0(scope)) 4 else 2
        }
        if ((dirty and 91 != 18 || !composer.s())) {
            if (x_2.g0()) {
                x_2.w0(363267642, changed, -1, "net.jalvivia.android.one.profile.view.audio.game.ui.ComposableSingletons\$BrareVexLoserKt.lambda-3.<anonymous> (BrareVexLoser.kt:106)")
            }
            n2_2.b(
                f_2.d(R.drawable.audio_game_loser_icon_text_row_icon, composer, 0),
                null,
                scope.f(e2_2.C(o_2.t0, g_2.p(20.0f)), c_2.a_2.l),
                AppTheme.INSTANCE.getColors(composer, AppTheme.stable).contentColor,
                composer,
                56,
                0
            )
            // Of the four floats passed to j1_2.o, only the first (8.0f) is nonzero; the icon
            // above instead uses g_2.p(20.0f).
            n5_2.c(
                i_2.d(R.string.audio_game_loser_icon_text_row_text, composer, 0),
                scope.f(j1_2.o(o_2.t0, 8.0f, 0.0f, 0.0f, 0.0f, 14, null), c_2.a_2.l),
                AppTheme.INSTANCE.getColors(composer, AppTheme.stable).contentColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.INSTANCE.getTypography(composer, AppTheme.stable).bodySmallStrong,
                composer,
                0,
                0,
                65528
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (a2_2, t_2, Int) -> Unit

    /**
     * Mirrors iconTextRow in order and sizes but with fixed colours: ColorsKt.white for the icon
     * and ColorsKt.textColor for the text, so neither follows the theme's contentColor.
     */
    var textIconRow: (a2_2, t_2, Int) -> Unit = a3.c_2.c(
        -906445059, false
    ) { scope: a2_2, composer: t_2, changed: Int ->
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.o0(scope)) 4 else 2
        }
        if ((dirty and 91 != 18 || !composer.s())) {
            if (x_2.g0()) {
                x_2.w0(-906445059, changed, -1, "net.jalvivia.android.one.profile.view.audio.game.ui.ComposableSingletons\$BrareVexLoserKt.lambda-4.<anonymous> (BrareVexLoser.kt:133)")
            }
            n2_2.b(
                f_2.d(R.drawable.audio_game_loser_text_icon_row_icon, composer, 0),
                null,
                scope.f(e2_2.C(o_2.t0, g_2.p(20.0f)), c_2.a_2.l),
                ColorsKt.white,
                composer,
                56,
                0
            )
            n5_2.c(
                i_2.d(R.string.audio_game_loser_text_icon_row_text, composer, 0),
                scope.f(j1_2.o(o_2.t0, 8.0f, 0.0f, 0.0f, 0.0f, 14, null), c_2.a_2.l),
                ColorsKt.textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.INSTANCE.getTypography(composer, AppTheme.stable).bodySmallStrong,
                composer,
                0,
                0,
                65528
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (a2_2, t_2, Int) -> Unit

    /**
     * Takes no scope and does no composer.o0 check; with mask 11, changed = 2 skips if
     * composer.s() is true, while changed = 3 masks to 3 and always runs.
     */
    var loserStateContent: (t_2, Int) -> Unit = a3.c_2.c(
        -816741669, false
    ) { composer: t_2, changed: Int ->
        if (changed and 11 != 2 || !composer.s()) {
            if (x_2.g0()) {
                x_2.w0(
                    -816741669,
                    changed,
                    -1,
                    "net.jalvivia.android.one.profile.view.audio.game.ui.ComposableSingletons\$BrareVexLoserKt.lambda-5.<anonymous> (BrareVexLoser.kt:163)"
                )
            }
            // The third preview sample is the loser state
            val loser = v_2.m0(BrareVexPreviewProvider().C0(), 2) as BrareVexState.Loser
            // The `as` cast above throws ClassCastException for any sample that is not Loser, so
            // this call is reached only with a real Loser.
            BrareVexLoser(
                loser,
                { _, _ -> },
                {},
                {},
                null,
                composer,
                3512,
                16
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            // On this path BrareVexPreviewProvider is never built and BrareVexLoser is never
            // called.
            composer.b0()
        }
    } as (t_2, Int) -> Unit
}
