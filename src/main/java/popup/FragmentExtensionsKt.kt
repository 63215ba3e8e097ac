/*
 * Shows a dialog fragment by adding it, under an optional tag, in a new transaction that is then
 * committed.
 */
package popup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment

fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String? = null) {
  fragmentManager.beginTransaction()
    .add(this, tag)
    .commit()
}
