/*
 * Holds ten composable lambdas, each built through c with its own key, and that same key is passed
 * to w0 inside the lambda. Seven of them (lambda1, 2, 4, 5, 7, 8 and 9) have no content besides
 * the g0 checks. lambda3, lambda6 and lambda10 call d0_2.b one, two and three times. Each call
 * takes a color from l0_2 and passes one of the empty lambdas as content. Every lambda uses its
 * Int argument and composer.s() to choose between running its body and calling composer.b0().
 */
package design.compose

import a3.c_2.c
import androidx.compose.ui.graphics.l0_2
import g2.d0_2
import g3.o_2
import coroutines.t_2
import q2.x_2.g0
import q2.x_2.v0
import q2.x_2.w0
import u1.e2_2
import z4.g_2

// Composable lambdas of StackRow, created once and shared; each skips its body when nothing changed.
internal object StackRowSingletons {

    /**
     * The mask 11 keeps bits 0, 1 and 3 of i. The body is skipped, and b0() called instead, only
     * when the result is exactly 2 and s() returns true. For example, i = 2 and i = 6 both give 2,
     * so s() decides. i = 3 gives 3, so the body runs.
     */
    val lambda1: Function2<t_2, Int, Unit> = c(-2070395731, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            // w0 and v0 each run only when g0() returns true, and they sit before and after any
            // drawing code, as in lambda3.
            if (g0()) {
                w0(-2070395731, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-1.<anonymous> (StackRow.kt:42)")
            }
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    /**
     * Has no content of its own; lambda3 passes it as the content argument of d0_2.b.
     */
    val lambda2: Function2<t_2, Int, Unit> = c(1511911094, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(1511911094, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-2.<anonymous> (StackRow.kt:47)")
            }
            if (g0()) {
                v0()
            }
        } else composer.b0()
    } as Function2<t_2, Int, Unit>

    val lambda3: Function2<t_2, Int, Unit> = c(-1673213703, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-1673213703, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-3.<anonymous> (StackRow.kt:46)")
            }
            // l0_2.i() is read on each run of the body, not once when the object is created.
            val color = l0_2.i()
            // The first argument chains e2_2.C onto o_2.t0 with g_2.p(48f). Every other argument,
            // including the two trailing Ints, is the same in each d0_2.b call in this object,
            // apart from the color and the lambda.
            d0_2.b(e2_2.C(o_2.t0, g_2.p(48f)), null, color, 0, null, 0f, lambda2, composer, 1573254, 58)
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    /**
     * lambda4 and lambda5 are the content of lambda6's first and second d0_2.b calls,
     * respectively.
     */
    val lambda4: Function2<t_2, Int, Unit> = c(-1699367524, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-1699367524, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-4.<anonymous> (StackRow.kt:53)")
            }
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    val lambda5: Function2<t_2, Int, Unit> = c(-1452935611, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-1452935611, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-5.<anonymous> (StackRow.kt:54)")
            }
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    val lambda6: Function2<t_2, Int, Unit> = c(-589525025, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-589525025, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-6.<anonymous> (StackRow.kt:52)")
            }
            val color = l0_2.i()
            d0_2.b(e2_2.C(o_2.t0, g_2.p(48f)), null, color, 0, null, 0f, lambda4, composer, 1573254, 58)
            val dotsColor = l0_2.f()
            // This call differs from the one above in its color, its content lambda, and in
            // passing 48f straight to e2_2.C.
            d0_2.b(e2_2.C(o_2.t0, 48f), null, dotsColor, 0, null, 0f, lambda5, composer, 1573254, 58)
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    /**
     * lambda7, lambda8 and lambda9 are the content of lambda10's three calls, in that order.
     */
    val lambda7: Function2<t_2, Int, Unit> = c(-2094181138, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-2094181138, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-7.<anonymous> (StackRow.kt:60)")
            }
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    val lambda8: Function2<t_2, Int, Unit> = c(-1496314025, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-1496314025, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-8.<anonymous> (StackRow.kt:61)")
            }
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    val lambda9: Function2<t_2, Int, Unit> = c(-1788699850, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-1788699850, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-9.<anonymous> (StackRow.kt:62)")
            }
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

    val lambda10: Function2<t_2, Int, Unit> = c(-687429007, false) { composer: t_2, i: Int ->
        if (i and 11 != 2 || !composer.s()) {
            if (g0()) {
                w0(-687429007, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$StackRowKt.lambda-10.<anonymous> (StackRow.kt:59)")
            }
            // The three calls take their colors from l0_2.i(), l0_2.f() and l0_2.b(), in that
            // order.
            val color = l0_2.i()
            d0_2.b(e2_2.C(o_2.t0, g_2.p(48f)), null, color, 0, null, 0f, lambda7, composer, 1573254, 58)
            val dotsColor = l0_2.f()
            d0_2.b(e2_2.C(o_2.t0, 48f), null, dotsColor, 0, null, 0f, lambda8, composer, 1573254, 58)
            val boostColor = l0_2.b()
            d0_2.b(e2_2.C(o_2.t0, 48f), null, boostColor, 0, null, 0f, lambda9, composer, 1573254, 58)
            if (g0()) {
                v0()
            }
        } else {
            composer.b0()
        }
    } as Function2<t_2, Int, Unit>

}
