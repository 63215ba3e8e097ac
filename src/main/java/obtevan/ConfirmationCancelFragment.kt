/*
 * Shows the final confirmation of the cancellation flow. The description is built from the
 * nickname and the remaining time, with the time in bold. Its only button calls onCancel.
 */
package obtevan

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import app.fragment.util.FragmentUtils
import net.jalvivia.android.legacy.arc.R
import net.jalvivia.android.legacy.arc.databinding.FragmentObtevanRedesignConfirmationBinding
import payment.cancelflow.ObteVanFlowViewData
import spannable.formatStyledContent

class ConfirmationCancelFragment : BaseCancelFragment<FragmentObtevanRedesignConfirmationBinding>(FragmentObtevanRedesignConfirmationBinding::inflate) {

    override val screenName: String = "confirmation"

    /**
     * Both getters read the flow data from the arguments again on each access, so building the
     * description parses it three times.
     */
    private val primaryText get() = FragmentUtils.requireParcelable(arguments, ObteVanView.ARG_INFO_KEY, ObteVanFlowViewData::class.java).nickName
    private val secondaryText get() = FragmentUtils.requireParcelable(arguments, ObteVanView.ARG_INFO_KEY, ObteVanFlowViewData::class.java).timeLeft

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondLayer.apply {
            // The placeholders are filled in order, nickname first and then time.
            // formatStyledContent then bolds the time text within the result.
            setDescription(String.format(getString(R.string.cancelConfirmationDescription), primaryText, secondaryText).formatStyledContent(secondaryText, StyleSpan(Typeface.BOLD)))
            setPositiveButtonListener { cancelListener.onCancel() }
        }
    }
}
