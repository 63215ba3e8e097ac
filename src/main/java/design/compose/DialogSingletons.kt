/*
 * Holds four prebuilt two-argument content lambdas, each wrapped once by c_2.c with its own
 * numeric key and a shared singleton instance. Each invoke forwards to content, which either calls
 * composer.b0() or runs a body between an x_2.w0 and x_2.v0 call, both guarded by x_2.g0(). The
 * empty body draws nothing, the text body draws the dialog icon, and the preview body passes a
 * fixed string to n5_2.c. The nested body shows ClosableDialogLayout with a no-op close action and
 * the preview lambda as its content.
 */
package design.compose

import a3.c_2
import g2.n5_2
import kotlin.jvm.internal.Lambda
import coroutines.i_2
import coroutines.n_2
import coroutines.t_2
import coroutines.x_2
import resources.R

// Shared composable lambdas used by the dialog components and their previews.
internal object DialogSingletons {
  /**
   * The key -1983939432 is the same one passed to x_2.w0 in EmptyContentLambda.content, so keep
   * both in step when editing.
   */
  val emptyContent: Function2<t_2?, Int, Unit> =
    c_2.c(-1983939432, false, EmptyContentLambda.instance)
  val textContent: Function2<t_2?, Int, Unit> =
    c_2.c(-130629792, false, TextContentLambda.instance)
  val closablePreview: Function2<t_2?, Int, Unit> =
    c_2.c(671397733, false, ClosablePreviewLambda.instance)
  /**
   * Declared after closablePreview. NestedLambda reads closablePreview only when it runs, after
   * this object is fully initialized.
   */
  val nestedLambda: Function2<t_2?, Int, Unit> =
    c_2.c(-2103163522, false, NestedLambda.instance)
  /**
   * Lambda<Unit>(2) declares arity 2, matching the composer and changed arguments of Function2.
   */
  internal class EmptyContentLambda : Lambda<Unit>(2), Function2<t_2?, Int, Unit> {
    override fun invoke(composer: t_2?, changed: Int) {
      content(composer, changed)
    }
    // Example of the mask: changed = 6 gives 0110 and 1011 = 0010 = 2, so composer.s() is
    // consulted. changed = 3 gives 3, so the body runs. The !! means composer must be non-null
    // whenever the mask yields 2.
    @i_2
    fun content(composer: t_2?, changed: Int) {
      // Skip the body when nothing changed and the composer allows skipping.
      if ((changed and 0b1011) == 2 && composer!!.s()) {
        composer.b0()
      } else {
        // Each end of the w0/v0 pair has its own g0() check. The body between them is empty here,
        // so the lambda renders nothing.
        if (x_2.g0()) {
          x_2.w0(
            -1983939432,
            changed,
            -1,
            "net.jalvivia.android.design.compose.ComposableSingletons\$DialogKt.lambda-1.<anonymous> (Dialog.kt:60)"
          )
        }
        if (x_2.g0()) {
          x_2.v0()
        }
      }
    }
    companion object {
      @JvmStatic
      val instance: DialogSingletons.EmptyContentLambda = DialogSingletons.EmptyContentLambda()
    }
  }
  internal class TextContentLambda : Lambda<Unit>(2), Function2<t_2?, Int, Unit> {
    override fun invoke(composer: t_2?, changed: Int) {
      content(composer, changed)
    }
    @i_2
    @n_2(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: t_2?, changed: Int) {
      if ((changed and 0b1011) == 2 && composer!!.s()) {
        composer.b0()
      } else {
        if (x_2.g0()) {
          x_2.w0(
            -130629792,
            changed,
            -1,
            "net.jalvivia.android.design.compose.ComposableSingletons\$DialogKt.lambda-2.<anonymous> (Dialog.kt:69)"
          )
        }
        // The icon painter, description string and theme colour are all looked up through the
        // passed composer, so this path also needs a non-null composer.
        p1.l0_2.b(
            b4.f_2.d(R.drawable.dialog_icon, composer, 0),
            b4.i_2.d(R.string.dialog_icon_description, composer, 0),
            null,
            null,
            null,
            0f,
            androidx.compose.ui.graphics.m0_2.a_2.d(
              androidx.compose.ui.graphics.m0_2.b,
              g2.m0_2.b(AppTheme.colors(composer, 6).iconColor(), composer, 0),
              0,
              2,
              null
            ),
            composer,
            8,
            60
          )
        if (x_2.g0()) {
          x_2.v0()
        }
      }
    }
    companion object {
      @JvmStatic
      val instance: DialogSingletons.TextContentLambda = DialogSingletons.TextContentLambda()
    }
  }
  internal class ClosablePreviewLambda : Lambda<Unit>(2), Function2<t_2?, Int, Unit> {
    override fun invoke(composer: t_2?, changed: Int) {
      content(composer, changed)
    }
    @i_2
    @n_2(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: t_2?, changed: Int) {
      if ((changed and 0b1011) == 2 && composer!!.s()) {
        composer.b0()
      } else {
        if (x_2.g0()) {
          x_2.w0(
            671397733,
            changed,
            -1,
            "net.jalvivia.android.design.compose.ComposableSingletons\$DialogKt.lambda-3.<anonymous> (Dialog.kt:88)"
          )
        }
        // Only the preview text and composer vary here. Every other argument is null or zero, and
        // the trailing 6, 0 and 131070 are passed as given.
        n5_2.c(
            "Preview of ClosableDialogLayout",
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
            6,
            0,
            131070,
          )
        if (x_2.g0()) {
          x_2.v0()
        }
      }
    }
    companion object {
      @JvmStatic
      val instance: DialogSingletons.ClosablePreviewLambda = DialogSingletons.ClosablePreviewLambda()
    }
  }
  internal class NestedLambda : Lambda<Unit>(2), Function2<t_2?, Int, Unit> {
    override fun invoke(composer: t_2?, changed: Int) {
      content(composer, changed)
    }
    @i_2
    @n_2(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: t_2?, changed: Int) {
      if ((changed and 0b1011) == 2 && composer!!.s()) {
        composer.b0()
      } else {
        if (x_2.g0()) {
          x_2.w0(
            -2103163522,
            changed,
            -1,
            "net.jalvivia.android.design.compose.ComposableSingletons\$DialogKt.lambda-4.<anonymous> (Dialog.kt:87)"
          )
        }
        // Running this body also runs ClosablePreviewLambda.content, since closablePreview is
        // passed as content. EmptyActionLambda makes closing do nothing.
        ClosableDialogLayout(
            onClosed = DialogSingletons.NestedLambda.EmptyActionLambda.instance,
            content = closablePreview,
            composer,
            54,
            0,
          )
        if (x_2.g0()) {
          x_2.v0()
        }
      }
    }
    /**
     * A no-op Function0 of arity 0. Its single companion instance is reused on every recomposition
     * of NestedLambda.
     */
    internal class EmptyActionLambda : Lambda<Unit>(0), Function0<Unit> {
      override fun invoke() {
      }
      companion object {
        @JvmStatic
        val instance: DialogSingletons.NestedLambda.EmptyActionLambda = DialogSingletons.NestedLambda.EmptyActionLambda()
      }
    }
    /**
     * Created once when the class loads. This same instance is the one handed to c_2.c for
     * nestedLambda.
     */
    companion object {
      @JvmStatic
      val instance: DialogSingletons.NestedLambda = DialogSingletons.NestedLambda()
    }
  }
}
