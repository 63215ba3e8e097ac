package popup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2

/**
 * Adds the dialog with the given tag in a single fragment transaction.
 */
fun n_2.showDialog(fragmentManager: FragmentManager, tag: String? = null) {
  fragmentManager.beginTransaction()
    .add(this, tag)
    .n()
}
