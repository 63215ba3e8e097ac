/*
 * Holds one fixed Compose lambda that draws ZenneZaScreen in its loaded state, with set resource
 * ids, the spinner shown, a sample user name and callbacks that do nothing.
 */
package zenneza.ui

import androidx.compose.runtime.Composable
import net.jalvivia.android.me.settings.preferences.R
import app.verticalview.VerticalViewData
import app.verticalview.VerticalViewState

public object ZenneZaScreenSingletons {
  public val loadedScreenContent: @Composable () -> Unit = {
    ZenneZaScreen(
        state = VerticalViewState.Loaded(
        data = VerticalViewData(clickableActionId = "id", titleId = R.string.Rg,
        descriptionId = R.string.Sg, showSpinner = true)),
          userName = "Samplebrand", optIn = { _, _ ->
      }
        , onLegalsClicked = {}
        , onBack = {})
  }
}
