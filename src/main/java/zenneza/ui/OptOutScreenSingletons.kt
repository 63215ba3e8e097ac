/*
 * Holds fixed Compose lambdas: two button labels read from string resources, drawn inside a Row
 * scope, and a VerticalOptOut whose confirm and cancel actions do nothing.
 */
package zenneza.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.jalvivia.android.me.settings.preferences.R

public object OptOutScreenSingletons {
  public val firstButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.yh))
  }

  public val secondButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.xh))
  }

  public val optOutContent: @Composable () -> Unit = {
    VerticalOptOut(onConfirm = {}, onCancel = {})
  }
}
