/*
 * Holds nine keyed composable lambda instances, each rendering ItemList with one fixed
 * ListViewData sample that varies the icon, subtitle, subtitle flag and trailing action. Every
 * lambda follows the same flow. It tests the changed bits and the composer's skipping state, then
 * either skips to the end of its group or runs. When it runs, it wraps the ItemList call in a
 * start and end trace pair. As object-level vals, the instances are created once, and each integer
 * key passed to composableLambdaInstance is reused as that lambda's trace key.
 */
package design.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.R

// Keyed composable lambda instances, each rendering one item list sample.
internal object ItemListComposables {
  /**
   * @suppress
   */
  val lambda1 = composableLambdaInstance(1751618313, false) { composer: Composer, changed: Int ->
    if ((changed and 0xb) != 2 || !composer.skipping) {
      // The test above is the inverse of the one in the other lambdas, with the same result: the
      // body runs unless the masked changed bits equal 2 while the composer is skipping. For
      // example, changed = 2 gives 2 and 0xb = 2, so a skipping composer jumps to the group end,
      // while changed = 3 keeps 3 and always runs.
      if (isTraceInProgress())
        traceEventStart(1751618313, changed, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-1.<anonymous> (ItemList.kt:127)")
      // This is the minimal sample: a title plus a plain subtitle, with no icon or action passed,
      // so ListViewData's defaults fill those parameters.
      ItemList(null, ListViewData(
        title = "Title",
        subtitle = ListViewData.Subtitle(value = "Subtitle")
      ), false, null, composer, 0, 13)
      // The end event is guarded by the same check as the start, so the two stay paired around the
      // ItemList call.
      if (isTraceInProgress())
        traceEventEnd()
    } else
      composer.skipToGroupEnd()
  }

  /**
   * @suppress
   */
  val lambda2 = composableLambdaInstance(1349506512, false) { composer: Composer, i: Int ->
    if ((i and 0xb) == 2 && composer.skipping)
      // This branch is taken when the masked bits equal 2 and the composer is skipping, so the
      // ItemList call below is not repeated.
      composer.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(1349506512, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-2.<anonymous> (ItemList.kt:137)")
      // Adds the list-item drawable resource as the second positional argument, next to the plain
      // subtitle.
      ItemList(null, ListViewData("Title", R.drawable.ic_list_item, ListViewData.Subtitle("Subtitle")), false, null, composer, 0, 13)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }

  /**
   * @suppress
   */
  val lambda3 = composableLambdaInstance(-669273466, false) { composer: Composer, i: Int ->
    if ((i and 0xb) == 2 && composer.skipping)
      composer.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(-669273466, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-3.<anonymous> (ItemList.kt:149)")
      // Same as the previous sample, except the subtitle is built with true as its second argument
      // and different text.
      ItemList(null, ListViewData("Title", R.drawable.ic_list_item, ListViewData.Subtitle("Highlight Subtitle", true)), false, null, composer, 0, 13)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }

  /**
   * @suppress
   */
  val lambda4 = composableLambdaInstance(-858607649, false) { composer: Composer, i: Int ->
    if ((i and 0xb) == 2 && composer.skipping)
      composer.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(-858607649, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-4.<anonymous> (ItemList.kt:163)")
      // Icon with no subtitle. The action is passed by name because the subtitle position is left
      // to its default.
      ItemList(null, ListViewData("Title", R.drawable.ic_list_item, action = ListViewData.Action.NoAction), false, null, composer, 0, 13)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }

  /**
   * @suppress
   */
  val lambda5 = composableLambdaInstance(1611947915, false) { composer: Composer, i: Int ->
    if ((i and 0xb) == 2 && composer.skipping)
      composer.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(1611947915, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-5.<anonymous> (ItemList.kt:175)")
      // Sets all four fields: icon, subtitle built with true, and an explicit NoAction.
      ItemList(null, ListViewData("Title", R.drawable.ic_list_item, ListViewData.Subtitle("Subtitle", true), ListViewData.Action.NoAction), false, null, composer, 0, 13)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }

  /**
   * @suppress
   */
  val lambda6 = composableLambdaInstance(2018891655, false) { it: Composer, k: Int ->
    if ((k and 0xb) == 2 && it.skipping)
      it.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(2018891655, k, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-6.<anonymous> (ItemList.kt:188)")
      // Same as lambda5, but the action is a Switch constructed with true.
      ItemList(null, ListViewData("Title", R.drawable.ic_list_item, ListViewData.Subtitle("Subtitle", true), ListViewData.Action.Switch(true)), false, null, it, 0, 13)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }

  /**
   * @suppress
   */
  val lambda7 = composableLambdaInstance(-466960285, false) { it: Composer, k: Int ->
    if ((k and 0xb) == 2 && it.skipping)
      it.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(-466960285, k, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-7.<anonymous> (ItemList.kt:203)")
      // Switch action without a subtitle, again passed by name so the subtitle keeps its default.
      ItemList(null, ListViewData("Title", R.drawable.ic_list_item, action = ListViewData.Action.Switch(true)), false, null, it, 0, 13)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }

  /**
   * @suppress
   */
  val lambda8 = composableLambdaInstance(-654256154, false) { it: Composer, k: Int ->
    if ((k and 0xb) == 2 && it.skipping)
      it.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(-654256154, k, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-8.<anonymous> (ItemList.kt:215)")
      // This is the only sample wrapped in a Column, using top arrangement and start alignment.
      // Its Badge is given 100 while both texts read "99+".
      Column(Modifier, Arrangement.Top, Alignment.Start, {
        ItemList(null, ListViewData("Title 99+", R.drawable.ic_list_item, ListViewData.Subtitle("Subtitle 99+"), ListViewData.Action.Badge(100)), false, null, it, 0, 13)
      }, it, 0, 0)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }

  /**
   * @suppress
   */
  val lambda9 = composableLambdaInstance(1832982052, false) { composer: Composer, i: Int ->
    if ((i and 0xb) == 2 && composer.skipping)
      composer.skipToGroupEnd()
    else {
      if (isTraceInProgress())
        traceEventStart(1832982052, i, -1, "net.jalvivia.android.design.compose.ComposableSingletons\$ItemListKt.lambda-9.<anonymous> (ItemList.kt:232)")
      // Badge with a count of 1 and no subtitle, the low-count counterpart to the 100 case above.
      ItemList(null, ListViewData("Title 1", R.drawable.ic_list_item, action = ListViewData.Action.Badge(1)), false, null, composer, 0, 13)
      if (isTraceInProgress())
        traceEventEnd()
    }
  }
}
