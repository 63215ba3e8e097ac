/*
 * Blocks text selection on an EditText. Returning false from onCreateActionMode cancels the
 * selection action mode, and turning off long-click stops a long press from starting selection.
 */
package view.extensions

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

internal fun EditText.disableTextSelection() {

  customSelectionActionModeCallback = object : ActionMode.Callback {

    override fun onActionItemClicked(
      mode: ActionMode?,
      item: MenuItem?
    ): Boolean = false

    override fun onCreateActionMode(
      mode: ActionMode?,
      menu: Menu?
    ): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}

    override fun onPrepareActionMode(
      mode: ActionMode?,
      menu: Menu?
    ): Boolean = false
  }

  isLongClickable = false
}
