/*
 * Shows the profile-completion step of the cancellation flow as a static icon layer whose two
 * buttons report the user's choice to cancelListener. It reads no arguments.
 */
package obtevan

import android.os.Bundle
import android.view.View
import net.jalvivia.android.legacy.arc.databinding.FragmentObtevanRedesignCompletionProfileBinding

class CompletionProfileCancelFragment : BaseCancelFragment<FragmentObtevanRedesignCompletionProfileBinding>(FragmentObtevanRedesignCompletionProfileBinding::inflate) {

    /**
     * This name identifies the step through the ObteVanView contract.
     */
    override val screenName: String = "profile-completion"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconLayer.apply {
            // Negative keeps the subscription, positive continues the cancellation flow with
            // TalnoRaFragment.
            setNegativeButtonListener { cancelListener.onCancel() }
            setPositiveButtonListener { cancelListener.onConfirm(TalnoRaFragment::class.java) }
        }
    }
}
