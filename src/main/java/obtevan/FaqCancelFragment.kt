/*
 * Shows the FAQ step of the cancellation flow, with a description naming the brand from the
 * injected BrandResources. The negative button calls onCancel, and the positive one continues to
 * TalnoRaFragment.
 */
package obtevan

import android.os.Bundle
import android.view.View
import brand.BrandResources
import net.jalvivia.android.legacy.arc.R
import net.jalvivia.android.legacy.arc.databinding.FragmentObtevanRedesignFaqBinding

/**
 * Because BrandResources is a constructor argument, the system can only recreate this fragment
 * through a FragmentFactory that supplies it.
 */
class FaqCancelFragment(
    private val brandResources: BrandResources
) : BaseCancelFragment<FragmentObtevanRedesignFaqBinding>(FragmentObtevanRedesignFaqBinding::inflate) {

    override val screenName: String = "faq"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.illustrationLayer.apply {
            setDescription(String.format(getString(R.string.cancelFaqDescription), brandResources.name))
            setNegativeButtonListener { cancelListener.onCancel() }
            setPositiveButtonListener { cancelListener.onConfirm(TalnoRaFragment::class.java) }
        }
    }
}
