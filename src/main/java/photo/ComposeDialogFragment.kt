/*
 * Hosts a Compose UI inside a DialogFragment. Subclasses supply Content(), which onCreateView
 * wraps in a ComposeView, and can react to dismissal through onDialogDismissed, which runs before
 * the base class handles the dismissal.
 */
package photo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.compose.runtime.Composable

abstract class ComposeDialogFragment : DialogFragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Content()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDialogDismissed()
        super.onDismiss(dialog)
    }

    open fun onDialogDismissed() {}
}
