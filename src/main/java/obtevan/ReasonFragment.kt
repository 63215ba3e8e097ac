/*
 * Lets the user say why they are cancelling. Each change of the radio selection sends a tracking
 * event to the listener. The submit button maps the checked button to a CancellationReason,
 * reports it, and then asks the listener to open the screen for that reason. The close button ends
 * the flow through onCancel. One option's label has the brand name filled in.
 */
package obtevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import brand.BrandResources
import app.fragment.util.FragmentUtils
import databinding.FragmentObtevanRedesignReasonBinding
import res.R
import payment.cancelflow.ObteVanFlowViewData
import payment.cancelflow.CancellationReason

class ReasonFragment(
    private val brandResources: BrandResources
) : BaseCancelFragment<FragmentObtevanRedesignReasonBinding>(ReasonBindingInflater) {

    override val screenName: String
        get() = "reasons"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindReasonListener()
        // The brand name is substituted into radioTwo's format string.
        binding!!.radioTwo.text =
            String.format(getString(R.string.reasons_incomprehension), brandResources.getName())
        binding!!.button.setOnClickListener { onSubmitClick(it) }
        binding!!.secondButton.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Reads the flow data stored under "ARG_AR_CANCEL_INFO". The !! throws if it is missing, and
     * the value is read only on the NOT_ENOUGH_CONTACTS path of submitReason.
     */
    val remainingBoostsCount: Int
        get() {
            return FragmentUtils.getParcelable(
                arguments,
                "ARG_AR_CANCEL_INFO",
                ObteVanFlowViewData::class.java
            )!!.remainingBoostsCount
        }

    /**
     * Needs the binding, so it is called from onViewCreated. Every change of the checked button
     * goes through onReasonChecked.
     */
    fun bindReasonListener() {
        binding!!.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onReasonChecked(group, checkedId)
        }
    }

    private fun onReasonChecked(group: RadioGroup, checkedId: Int) {
        val screen = "ARcancellation"
        // Any id not listed, including -1 when the group's check is cleared, yields the "other"
        // action.
        val action: String = when (checkedId) {
            R.id.reason_met_someone -> {
                "ARcancellation_why_metSomeone_tap"
            }
            R.id.reason_too_expensive -> {
                "ARcancellation_why_tooexpensive_tap"
            }
            R.id.reason_dont_like -> {
                "ARcancellation_why_dontlike_tap"
            }
            R.id.reason_not_enough_activity -> {
                "ARcancellation_why_notenoughactivity_tap"
            }
            R.id.reason_dont_understand_pass -> {
                "ARcancellation_why_dont_understand_pass_tap"
            }
            else -> {
                "ARcancellation_why_other_tap"
            }
        }
        // Every event goes out under the single screen name "ARcancellation", whichever option was
        // tapped.
        listener.onEventTracked(screen, action)
    }

    private fun onSubmitClick(view: View) {
        submitReason()
    }

    private fun onCloseClick(view: View) {
        listener.onCancel()
    }

    /**
     * Maps the checked id the same way onReasonChecked does, but to a reason. With nothing
     * checked, checkedRadioButtonId is -1, so the reason is OTHER and the user is sent to
     * GoodbyeFragment.
     */
    fun submitReason() {
        val checkedId = binding!!.radioGroup.checkedRadioButtonId

        val reason: CancellationReason = when (checkedId) {
            R.id.reason_met_someone -> {
                CancellationReason.MET_SOMEONE
            }
            R.id.reason_too_expensive -> {
                CancellationReason.TOO_EXPENSIVE
            }
            R.id.reason_dont_like -> {
                CancellationReason.DON_T_LIKE_PRODUCT
            }
            R.id.reason_not_enough_activity -> {
                CancellationReason.NOT_ENOUGH_CONTACTS
            }
            R.id.reason_dont_understand_pass -> {
                CancellationReason.DON_T_UNDERSTAND_PASS
            }
            else -> CancellationReason.OTHER
        }
        // The reason is reported before any navigation request is made.
        listener.onReasonSelected(reason)

        when (reason) {
            CancellationReason.MET_SOMEONE -> {
                listener.navigateTo(MetSomeoneFragment::class.java)
            }
            // Three reasons share the goodbye screen, so TOO_EXPENSIVE, DON_T_LIKE_PRODUCT and
            // OTHER all lead to the same next step.
            CancellationReason.TOO_EXPENSIVE,
            CancellationReason.DON_T_LIKE_PRODUCT,
            CancellationReason.OTHER -> {
                listener.navigateTo(GoodbyeFragment::class.java)
            }
            CancellationReason.DON_T_UNDERSTAND_PASS -> {
                listener.navigateTo(FaqCancelFragment::class.java)
            }
            // Example: with remainingBoostsCount 3 the booster screen opens, while 0 or a negative
            // count opens CompletionProfileCancelFragment.
            CancellationReason.NOT_ENOUGH_CONTACTS -> {
                if (remainingBoostsCount > 0) {
                    listener.navigateTo(BoosterCancelFragment::class.java)
                } else {
                    listener.navigateTo(CompletionProfileCancelFragment::class.java)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Stateless singleton that lets the base class inflate this screen's generated binding.
     */
    private object ReasonBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentObtevanRedesignReasonBinding> {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ) =
            FragmentObtevanRedesignReasonBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
