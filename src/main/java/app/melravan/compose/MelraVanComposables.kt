/*
 * Holds four composable content blocks as properties of one object, each wrapped once by c_2.c
 * with its own integer key. Every block tests its changed bitmask and composer.s(), then either
 * runs its content between x_2.w0 and x_2.v0 calls or calls composer.b0(). The content is the
 * onboarding title, a ctaLabel text, or GalbeZaMelraVan with empty callbacks and a fixed message.
 */
package app.melravan.compose

import a3.c_2
import g2.n5_2
import coroutines.n_2
import coroutines.t_2
import coroutines.x_2
import supermessageres.R
import app.galbeza.onboarding.GalbeZaOnboardingTitle
import u1.a2_2

// region inabox onboarding
object MelraVanComposables {
    /**
     * The body runs unless changed masked with 0xb equals 0x2 and composer.s() returns true; for
     * example changed 0 masks to 0, which is not 2, so the title is called, while changed 2 masks
     * to 2 and then depends on composer.s().
     */
    val `lambda-1`: (t_2, Int) -> Unit =
        c_2.c(721719935, false) @q2.i_2 @n_2(applier = "androidx.compose.ui.UiComposable") { composer: t_2, changed: Int ->
            if ((changed and 0x0000000b) != 0x00000002 || !composer.s()) {
                // The w0 and v0 calls share the same x_2.g0() guard and bracket the content call;
                // w0 gets this block's key, changed and a text naming a source location.
                if (x_2.g0()) {
                    x_2.w0(
                        721719935,
                        changed,
                        -1,
                        "net.jalvivia.android.galbeza.melravan.ui.compose.ComposableSingletons\$GalbeZaMelraVanKt.lambda-1.<anonymous> (GalbeZaMelraVan.kt:35)"
                    )
                }
                GalbeZaOnboardingTitle(null, composer, 0, 1)
                if (x_2.g0()) {
                    x_2.v0()
                }
            } else {
                // Reached only when the mask matched and composer.s() returned true, so the
                // content call is skipped.
                composer.b0()
            }
        } as (t_2, Int) -> Unit

    /**
     * Same pattern with mask 0x51 against 0x10, plus a scope argument the body never reads;
     * changed 0x11 masks to 0x11, not 0x10, so the body runs.
     */
    val `lambda-2`: (a2_2, t_2, Int) -> Unit =
        c_2.c(-1359797366, false) @q2.i_2 @n_2(applier = "androidx.compose.ui.UiComposable") { scope: a2_2, composer: t_2, changed: Int ->
            if ((changed and 0x00000051) != 0x00000010 || !composer.s()) {
                if (x_2.g0()) {
                    x_2.w0(
                        -1359797366,
                        changed,
                        -1,
                        "net.jalvivia.android.galbeza.melravan.ui.compose.ComposableSingletons\$GalbeZaMelraVanKt.lambda-2.<anonymous> (GalbeZaMelraVan.kt:87)"
                    )
                }
                // The first argument is the ctaLabel string resource, looked up through b4.i_2.d
                // with the composer; every other argument is null, 0, 0L or false, apart from the
                // trailing integers passed as given.
                n5_2.c(
                    b4.i_2.d(R.string.ctaLabel, composer, 0),
                    null,
                    0L,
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
                    null,
                    composer,
                    0,
                    0,
                    0x0001FFFE
                )
                if (x_2.g0()) {
                    x_2.v0()
                }
            } else {
                composer.b0()
            }
        } as (a2_2, t_2, Int) -> Unit

    val `lambda-3`: (t_2, Int) -> Unit =
        c_2.c(718680920, false) @q2.i_2 @n_2(applier = "androidx.compose.ui.UiComposable") { composer: t_2, changed: Int ->
            if ((changed and 0x0000000b) != 0x00000002 || !composer.s()) {
                if (x_2.g0()) {
                    x_2.w0(
                        718680920,
                        changed,
                        -1,
                        "net.jalvivia.android.galbeza.melravan.ui.compose.ComposableSingletons\$GalbeZaMelraVanKt.lambda-3.<anonymous> (GalbeZaMelraVan.kt:100)"
                    )
                }
                // Both callbacks are empty lambdas and the message is a fixed literal rather than
                // a resource.
                GalbeZaMelraVan(
                    null,
                    {},
                    {},
                    "La Love note vous permet d\\&#39;envoyer un message prioritaire",
                    composer,
                    3504,
                    1
                )
                if (x_2.g0()) {
                    x_2.v0()
                }
            } else {
                composer.b0()
            }
        } as (t_2, Int) -> Unit

    val `lambda-4`: (t_2, Int) -> Unit =
        c_2.c(1996595183, false) @q2.i_2 @n_2(applier = "androidx.compose.ui.UiComposable") { composer: t_2, changed: Int ->
            if ((changed and 0x0000000b) != 0x00000002 || !composer.s()) {
                if (x_2.g0()) {
                    x_2.w0(
                        1996595183,
                        changed,
                        -1,
                        "net.jalvivia.android.galbeza.melravan.ui.compose.ComposableSingletons\$GalbeZaMelraVanKt.lambda-4.<anonymous> (GalbeZaMelraVan.kt:112)"
                    )
                }
                // Same call as in lambda-3; only the key and location text differ.
                GalbeZaMelraVan(
                    null,
                    {},
                    {},
                    "La Love note vous permet d\\&#39;envoyer un message prioritaire",
                    composer,
                    3504,
                    1
                )
                if (x_2.g0()) {
                    x_2.v0()
                }
            } else {
                composer.b0()
            }
        } as (t_2, Int) -> Unit
}
// endregion
