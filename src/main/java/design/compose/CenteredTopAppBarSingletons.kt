/*
 * Builds eight shared lambdas once, each from an integer key and a singleton content object, so
 * every caller gets the same instance. Every content object's invoke takes the same path: a bit
 * test on changed picks the skip branch, and otherwise the body runs between a g0-guarded w0 call
 * and a closing v0 call. The w0 call carries the same key as the field and a trace label. Three
 * contents call CenteredTopAppBar with a no-op callback and different slots filled: lambda_5
 * passes lambda_4, and lambda_8 passes lambda_7, which in turn hands lambda_6 to m2_2.a. Those
 * fields are read when invoke runs, not when the object is built, so declaration order does not
 * constrain them.
 */
package design.compose

import androidx.compose.ui.platform.r2_2
import g2.m2_2
import g2.n2_2
import kotlin.jvm.internal.Lambda
import coroutines.v2_2
import coroutines.v3_2
import u1.a2_2
import u1.b2_2
import u1.e2_2

/**
 * Shared composable lambda instances used by CenteredTopAppBar and its previews.
 */
object CenteredTopAppBarSingletons {
    /**
     * Each field's key equals the key its content object passes to w0, so a field can be matched
     * with its trace label. The cast only narrows the result to the two- or three-argument
     * function shape that callers expect.
     */
    val lambda_1: Function2<q2.t_2, Int, Unit> = a3.c_2.c(
        -1790386621,
        false,
        TopAppBarContent1
    ) as Function2<q2.t_2, Int, Unit>
    /**
     * Three-argument form, because TopAppBarContent2 receives a scope value of type a2_2 before
     * the composer.
     */
    val lambda_2: Function3<a2_2, q2.t_2, Int, Unit> =
        a3.c_2.c(-1632355217, false, TopAppBarContent2) as Function3<a2_2, q2.t_2, Int, Unit>
    val lambda_3: Function2<q2.t_2, Int, Unit> = a3.c_2.c(
        465143745,
        false,
        TopAppBarContent3
    ) as Function2<q2.t_2, Int, Unit>
    val lambda_4: Function2<q2.t_2, Int, Unit> =
        a3.c_2.c(1758854140, false, TopAppBarContent4) as Function2<q2.t_2, Int, Unit>
    val lambda_5: Function2<q2.t_2, Int, Unit> =
        a3.c_2.c(-1598108190, false, TopAppBarContent5) as Function2<q2.t_2, Int, Unit>
    val lambda_6: Function2<q2.t_2, Int, Unit> = a3.c_2.c(
        1998923216,
        false,
        TopAppBarContent6
    ) as Function2<q2.t_2, Int, Unit>
    /**
     * Three-argument like lambda_2; TopAppBarContent8 passes this instance as argument 3 of
     * CenteredTopAppBar.
     */
    val lambda_7: Function3<a2_2, q2.t_2, Int, Unit> =
        a3.c_2.c(-1988757196, false, TopAppBarContent7) as Function3<a2_2, q2.t_2, Int, Unit>
    val lambda_8: Function2<q2.t_2, Int, Unit> =
        a3.c_2.c(-863466473, false, TopAppBarContent8) as Function2<q2.t_2, Int, Unit>

    /**
     * Two-argument content whose body emits nothing; only the trace calls run.
     */
    object TopAppBarContent1 : Lambda<Unit>(2), Function2<q2.t_2?, Int, Unit> {
        @q2.i_2
        override fun invoke(composer: q2.t_2?, changed: Int) {
            // Because of short-circuiting, composer is dereferenced only when the mask matches.
            // With changed = 2, 2 and 0xb gives 2, so s() decides whether b0() runs. With changed
            // = 3, the result is 3, so the else branch runs without touching composer.
            if ((changed and 0xb) == 2 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -1790386621,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-1.<anonymous> (CenteredTopAppBar.kt:25)"
                    )
                }
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }
    }

    object TopAppBarContent2 : Lambda<Unit>(3),
        Function3<a2_2, q2.t_2?, Int, Unit> {
        @q2.i_2
        override fun invoke(
            scope: a2_2,
            composer: q2.t_2?,
            changed: Int
        ) {
            // 0x51 is binary 1010001, so only bits 0, 4 and 6 are tested, and they must read 0, 1,
            // 0. changed = 16 and changed = 18 both give 16 and can take the skip path, while
            // changed = 17 gives 17 and always runs the else branch.
            if ((changed and 0x51) == 16 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -1632355217,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-2.<anonymous> (CenteredTopAppBar.kt:26)"
                    )
                }
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }
    }

    object TopAppBarContent3 : Lambda<Unit>(2), Function2<q2.t_2?, Int, Unit> {
        @q2.i_2
        @q2.n_2(applier = "androidx.compose.ui.UiComposable")
        override fun invoke(composer: q2.t_2?, changed: Int) {
            if ((changed and 0xb) == 2 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        465143745,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-3.<anonymous> (CenteredTopAppBar.kt:48)"
                    )
                }
                // The last two integers are bit masks over argument positions. 6 is binary 110,
                // bits 1 and 2, the group for argument 0, the callback. 14 is binary 1110, bits 1
                // to 3, one bit for each of positions 1, 2 and 3, which hold the placeholders 0,
                // null and null.
                CenteredTopAppBar(TopAppBarContent3Callback, 0, null, null, composer, 6, 14)
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }

        /**
         * Invoking it does nothing, so the action handed to CenteredTopAppBar has no effect.
         */
        object TopAppBarContent3Callback : Lambda<Unit>(0),
            Function0<Unit> {
            override fun invoke() {}
        }
    }

    object TopAppBarContent4 : Lambda<Unit>(2), Function2<q2.t_2?, Int, Unit> {
        @q2.i_2
        @q2.n_2(applier = "androidx.compose.ui.UiComposable")
        override fun invoke(composer: q2.t_2?, changed: Int) {
            if ((changed and 0xb) == 2 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        1758854140,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-4.<anonymous> (CenteredTopAppBar.kt:58)"
                    )
                }
                // The result becomes the receiver of the next call, so the two modifier steps
                // apply in this order.
                val fillModifier: g3.o_2 = e2_2.l(g3.o_2.t0, 0.0f, 1, null)
                val modifier: g3.o_2 = p1.h_2.d(
                    fillModifier,
                    androidx.compose.ui.graphics.l0_2.h(),
                    null,
                    2,
                    null
                )
                // From here on composer must be non-null; if it is null, the !! throws before any
                // node work starts.
                composer!!.N(693286680)
                val horizontalArrangement: u1.l_2.e_2 = u1.l_2.b
                val rowMeasurePolicy: androidx.compose.ui.layout.o0_2 = u1.z1_2.d(
                    horizontalArrangement,
                    g3.c_2.a_2.k,
                    composer,
                    0
                )
                // Density, layout direction and view configuration are read before the node is
                // emitted, because they are written onto it afterwards.
                val density: z4.d_2 = l1.l_2.a(composer, -1323940314) as z4.d_2
                val layoutDirection: z4.s_2 =
                    composer.g0(androidx.compose.ui.platform.s0_2.k_4)
                val viewConfiguration: r2_2 =
                    composer.g0(androidx.compose.ui.platform.s0_2.p_4)
                val nodeCompanion: y3.g_2.a_2 = y3.g_2.o1
                val nodeConstructor: Function0<y3.g_2> = y3.g_2.a_2.b_5
                val materialized: Function3<v2_2<y3.g_2>, q2.t_2, Int, Unit> =
                    androidx.compose.ui.layout.z_2.f(modifier)
                // The row node can only be emitted into a UI applier
                if (composer.v() !is q2.e_2<*>) {
                    q2.p_2.n()
                }
                // Between U() and the value writes, exactly one of W(nodeConstructor) or D() runs,
                // chosen by m().
                composer.U()
                if (composer.m()) {
                    composer.W(nodeConstructor)
                } else {
                    composer.D()
                }
                l1.f_2.a(composer, composer, "composer", nodeCompanion)
                // Each write pairs one value with its own key on y3.g_2.a_2: the measure policy
                // with f_4, density with e_4 and layout direction with g. View configuration goes
                // through l1.d_2.a with key h just below.
                v3_2.j(composer, rowMeasurePolicy, y3.g_2.a_2.f_4)
                v3_2.j(composer, density, y3.g_2.a_2.e_4)
                v3_2.j(composer, layoutDirection, y3.g_2.a_2.g)
                // materialized was derived from modifier before emission, so the fill and
                // background settings reach this call as a function rather than being applied
                // again here.
                l1.m_2.a(
                    0,
                    materialized,
                    l1.d_2.a(composer, viewConfiguration, y3.g_2.a_2.h, composer, "composer", composer),
                    composer,
                    2058660585
                )
                val rowScope: b2_2 = b2_2.a
                // Unlike the other contents, the closing v0 here is guarded by g2.k_2.a(composer)
                // rather than g0.
                if (g2.k_2.a(composer)) {
                    q2.x_2.v0()
                }
            }
        }
    }

    object TopAppBarContent5 : Lambda<Unit>(2), Function2<q2.t_2?, Int, Unit> {
        @q2.i_2
        @q2.n_2(applier = "androidx.compose.ui.UiComposable")
        override fun invoke(composer: q2.t_2?, changed: Int) {
            if ((changed and 0xb) == 2 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -1598108190,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-5.<anonymous> (CenteredTopAppBar.kt:56)"
                    )
                }
                val function: TopAppBarContent5Callback = TopAppBarContent5Callback
                // 390 is binary 110000110: bits 1–2 for argument 0, and bits 7–8, the group at 3 ×
                // 2 + 1, for argument 2, lambda_4. The mask 10, binary 1010, sets bits 1 and 3,
                // the two positions holding the placeholders 0 and null.
                CenteredTopAppBar(
                    function,
                    0,
                    CenteredTopAppBarSingletons.lambda_4,
                    null,
                    composer,
                    390,
                    10
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }

        object TopAppBarContent5Callback : Lambda<Unit>(0),
            Function0<Unit> {
            override fun invoke() {}
        }
    }

    object TopAppBarContent6 : Lambda<Unit>(2), Function2<q2.t_2?, Int, Unit> {
        @q2.i_2
        @q2.n_2(applier = "androidx.compose.ui.UiComposable")
        override fun invoke(composer: q2.t_2?, changed: Int) {
            if ((changed and 0xb) == 2 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        1998923216,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-6.<anonymous> (CenteredTopAppBar.kt:79)"
                    )
                }
                // 48 is binary 110000, bits 4 and 5, the group for argument 1, the null. 12 is
                // binary 1100, bits 2 and 3, matching the null and 0L at positions 2 and 3.
                n2_2.c(i2.a1_2.a(h2.a_2.b), null, null, 0L, composer, 48, 12)
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }
    }

    /**
     * Receives the scope but never reads it; it only forwards to m2_2.a.
     */
    object TopAppBarContent7 : Lambda<Unit>(3),
        Function3<a2_2, q2.t_2?, Int, Unit> {
        @q2.i_2
        @q2.n_2(applier = "androidx.compose.ui.UiComposable")
        override fun invoke(
            scope: a2_2,
            composer: q2.t_2?,
            changed: Int
        ) {
            if ((changed and 0x51) == 16 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -1988757196,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-7.<anonymous> (CenteredTopAppBar.kt:76)"
                    )
                }
                // 24582 is 16384 + 8192 + 6: bits 1–2 for argument 0, the callback, and bits
                // 13–14, the group at 3 × 4 + 1, for argument 4, lambda_6. The mask 14 sets bits 1
                // to 3 for the null, false and null placeholders.
                m2_2.a(
                    TopAppBarContent7Callback, null, false, null, CenteredTopAppBarSingletons.lambda_6, composer, 24582,
                    14
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }

        object TopAppBarContent7Callback : Lambda<Unit>(0),
            Function0<Unit> {
            override fun invoke() {}
        }
    }

    object TopAppBarContent8 : Lambda<Unit>(2), Function2<q2.t_2?, Int, Unit> {
        @q2.i_2
        @q2.n_2(applier = "androidx.compose.ui.UiComposable")
        override fun invoke(composer: q2.t_2?, changed: Int) {
            if ((changed and 0xb) == 2 && composer!!.s()) {
                composer.b0()
            } else {
                if (q2.x_2.g0()) {
                    q2.x_2.w0(
                        -863466473,
                        changed,
                        -1,
                        "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopAppBarKt.lambda-8.<anonymous> (CenteredTopAppBar.kt:73)"
                    )
                }
                val function: TopAppBarContent8Callback = TopAppBarContent8Callback
                // 3078 is 3072 + 6: bits 1–2 for the callback, and bits 10–11, the group at 3 × 3
                // + 1, for argument 3, lambda_7. The mask 6, binary 110, sets bits 1 and 2 over
                // the placeholders 0 and null.
                CenteredTopAppBar(
                    function,
                    0,
                    null,
                    CenteredTopAppBarSingletons.lambda_7,
                    composer,
                    3078,
                    6
                )
                if (q2.x_2.g0()) {
                    q2.x_2.v0()
                }
            }
        }

        object TopAppBarContent8Callback : Lambda<Unit>(0),
            Function0<Unit> {
            override fun invoke() {}
        }
    }
}
