/*
 * Goodbye screen of the cancellation flow. Once the view exists, it builds the illustration
 * layer's description from two string resources and wires the layer's two buttons to the parent
 * listener. The negative button closes the flow through onCancel, and the positive button asks the
 * listener to show NextStepFragment.
 */
package obtevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentObtevanRedesignGoodbyeBinding
import res.R

class GoodbyeFragment() : BaseCancelFragment<FragmentObtevanRedesignGoodbyeBinding>(GoodbyeBindingInflater) {

    /**
     * Reported to the listener from the base class's onStart.
     */
    override val screenName: String = "goodbye"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.illustrationLayer.apply {
            // The argument string fills the format placeholder in the description resource.
            setDescription(String.format(
                getString(R.string.goodbye_description),
                getString(R.string.goodbye_description_argument)
            ))
            setNegativeButtonListener {
                listener.onCancel()
            }
            setPositiveButtonListener {
                listener.navigateTo(NextStepFragment::class.java)
            }
        }
    }

    /**
     * Stateless singleton handed to the base constructor so the binding comes from the generated
     * inflate method.
     */
    private object GoodbyeBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentObtevanRedesignGoodbyeBinding> {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ) = FragmentObtevanRedesignGoodbyeBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
