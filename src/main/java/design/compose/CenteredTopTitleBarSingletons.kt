/*
 * Builds five composable lambdas once, each wrapped by c_2.c with its own integer key and a false
 * flag, and exposes them as fields of a singleton. Every lambda has the same shape: it tests
 * changed against a mask together with composer.s(), runs its body between a g0-guarded w0 call
 * and a g0-guarded v0 call, and otherwise calls composer.b0(). The fields nest: titleActionLambda
 * passes actionLambda to CenteredTopTitleBar, actionLambda passes iconLambda to m2_2.a, and
 * iconLambda calls n2_2.c.
 */
package design.compose

import a3.c_2
import g2.m2_2
import g2.n2_2
import h2.a_2
import graphics.path.a1_2
import coroutines.t_2
import coroutines.x_2
import u1.a2_2

// Shared composable lambdas used by CenteredTopTitleBar.
object CenteredTopTitleBarSingletons {
    /**
     * Between its w0 and v0 calls this lambda makes no other call, and it never reads display.
     */
    val emptyTopBarLambda: (a2_2, t_2, Int) -> Unit = c_2.c(
        1129928490,
        false
    ) { display: a2_2, composer: t_2, changed: Int ->
        // Skip the group when the composer reports nothing changed
        if ((changed and 81) != 16 || !composer.s()) {
            // Trace of the test above: changed = 16 gives 16 and 81 = 16, so the body runs only if
            // composer.s() returns false; changed = 0 gives 0, so the body runs.
            if (x_2.g0()) {
                x_2.w0(
                    1129928490,
                    changed,
                    -1,
                    "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopTitleBarKt.lambda-1.<anonymous> (CenteredTopTitleBar.kt:23)"
                )
            }
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            // Reached only when changed and 81 equals 16 and composer.s() returns true.
            composer.b0()
        }
    } as (a2_2, t_2, Int) -> Unit

    /**
     * Calls CenteredTopTitleBar with null in the slot where titleActionLambda passes actionLambda.
     */
    val titleLambda: (t_2, Int) -> Unit = c_2.c(
        -198236703,
        false
    ) { composer: t_2, changed: Int ->
        if ((changed and 11) != 2 || !composer.s()) {
            // The two-argument lambdas test mask 11 against 2 instead of 81 against 16; for
            // example, changed = 3 gives 3 and 11 = 3, which is not 2, so the body runs.
            if (x_2.g0()) {
                x_2.w0(
                    -198236703,
                    changed,
                    -1,
                    "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopTitleBarKt.lambda-2.<anonymous> (CenteredTopTitleBar.kt:44)"
                )
            }
            CenteredTopTitleBar(
                "Title",
                { },
                0,
                null as Function3<a2_2, t_2, Int, Unit>?,
                composer,
                54,
                12
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (t_2, Int) -> Unit

    /**
     * Passes a1_2.a(a_2.b) as the first argument to n2_2.c, with null, null and 0 for the next
     * three.
     */
    val iconLambda: (t_2, Int) -> Unit = c_2.c(
        919217497,
        false
    ) { composer: t_2, changed: Int ->
        if ((changed and 11) != 2 || !composer.s()) {
            if (x_2.g0()) {
                x_2.w0(
                    919217497,
                    changed,
                    -1,
                    "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopTitleBarKt.lambda-3.<anonymous> (CenteredTopTitleBar.kt:58)"
                )
            }
            n2_2.c(
                a1_2.a(a_2.b),
                null,
                null,
                0,
                composer,
                48,
                12
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (t_2, Int) -> Unit

    /**
     * Never reads display; passes an empty lambda as the first argument to m2_2.a and iconLambda
     * as the fifth.
     */
    val actionLambda: (a2_2, t_2, Int) -> Unit = c_2.c(
        -1176511043,
        false
    ) { display: a2_2, composer: t_2, changed: Int ->
        if ((changed and 81) != 16 || !composer.s()) {
            if (x_2.g0()) {
                x_2.w0(
                    -1176511043,
                    changed,
                    -1,
                    "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopTitleBarKt.lambda-4.<anonymous> (CenteredTopTitleBar.kt:55)"
                )
            }
            m2_2.a(
                { },
                null,
                false,
                null,
                iconLambda,
                composer,
                24582,
                14
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (a2_2, t_2, Int) -> Unit

    val titleActionLambda: (t_2, Int) -> Unit = c_2.c(
        -1265079817,
        false
    ) { composer: t_2, changed: Int ->
        if ((changed and 11) != 2 || !composer.s()) {
            if (x_2.g0()) {
                x_2.w0(
                    -1265079817,
                    changed,
                    -1,
                    "net.jalvivia.android.design.compose.ComposableSingletons\$CenteredTopTitleBarKt.lambda-5.<anonymous> (CenteredTopTitleBar.kt:52)"
                )
            }
            // actionLambda is read when this body runs, not when the object is built, so the order
            // of the field declarations does not affect this call.
            CenteredTopTitleBar(
                "Title",
                { },
                0,
                actionLambda,
                composer,
                3126,
                4
            )
            if (x_2.g0()) {
                x_2.v0()
            }
        } else {
            composer.b0()
        }
    } as (t_2, Int) -> Unit
}
