/*
 * Shows the booster step of the cancellation flow, telling the user how many boosts remain, with
 * that count shown in bold and in the highlight colour. The count comes from the
 * ObteVanFlowViewData stored in the fragment arguments under ObteVanView.ARG_INFO_KEY. The
 * negative button calls onCancel, and the positive one calls onConfirm with TalnoRaFragment.
 */
package obtevan

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import app.fragment.util.FragmentUtils
import design.extensions.resolveAttributeColor
import net.jalvivia.android.legacy.arc.R
import net.jalvivia.android.legacy.arc.databinding.FragmentObtevanRedesignBoosterBinding
import payment.cancelflow.ObteVanFlowViewData
import spannable.formatStyledContent

class BoosterCancelFragment : BaseCancelFragment<FragmentObtevanRedesignBoosterBinding>(FragmentObtevanRedesignBoosterBinding::inflate) {

    override val screenName: String = "booster"

    /**
     * This getter reads the parcelable from the arguments again on every access rather than
     * caching it.
     */
    private val remainingBoostsCount get() = FragmentUtils.requireParcelable(arguments, ObteVanView.ARG_INFO_KEY, ObteVanFlowViewData::class.java).remainingBoostsCount

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.illustrationLayer.apply {
            // The count picks the plural form and also fills its placeholder. formatStyledContent
            // then styles the count's text, for example "3", inside the formatted sentence.
            setDescription(String.format(resources.getQuantityString(R.plurals.remainingBoosts, remainingBoostsCount), remainingBoostsCount).formatStyledContent(
                remainingBoostsCount.toString(),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(context.resolveAttributeColor(R.attr.colorHighlight))
            ))
            setNegativeButtonListener { cancelListener.onCancel() }
            setPositiveButtonListener { cancelListener.onConfirm(TalnoRaFragment::class.java) }
        }
    }
}
