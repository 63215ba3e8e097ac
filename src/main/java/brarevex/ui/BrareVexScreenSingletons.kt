/*
 * Holds one reassignable function value built by a3.c_2.c that either calls composer.b0() or
 * passes the button drawable with ColorsKt.white to n2_2.b.
 */
package brarevex.ui

import brarevex.R
import b4.f_2
import design.compose.ColorsKt
import g2.n2_2
import coroutines.t_2
import coroutines.x_2
import u1.a2_2

internal object BrareVexScreenSingletons {

    var buttonContent: (a2_2, t_2, Int) -> Unit = a3.c_2.c(
        1715758500, false
    ) { scope: a2_2, composer: t_2, changed: Int ->
        if ((changed and 81 == 16 && composer.s())) {
            composer.b0()
        } else {
            if (x_2.g0()) {
                x_2.w0(
                    1715758500,
                    changed,
                    -1,
                    "net.jalvivia.android.one.profile.view.audio.game.ui.ComposableSingletons\$BrareVexScreenKt.lambda-1.<anonymous> (BrareVexScreen.kt:77)"
                )
            }
            n2_2.b(
                f_2.d(R.drawable.audio_game_screen_button_icon, composer, 0),
                null,
                null,
                ColorsKt.white,
                composer,
                56,
                4
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        }
    } as (a2_2, t_2, Int) -> Unit
}
