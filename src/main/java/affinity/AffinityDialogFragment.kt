package affinity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView

/**
 * Shows, over a member's profile, the answers of the affinity questionnaire that the user and the
 * member share: a dialog around the affinity answers screen, which gets the same arguments.
 */
class AffinityDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.affinityDialogContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog gets its answers screen back from the fragment manager.
        if (savedInstanceState == null) {
            val answers = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, ANSWERS_FRAGMENT)
            answers.arguments = requireArguments()
            childFragmentManager.beginTransaction().replace(R.id.affinityDialogContainer, answers).commit()
        }
    }

    companion object {
        // The answers screen (affinity.answers, questionnaire part) is built by its class name.
        private const val ANSWERS_FRAGMENT = "affinity.answers.AffinityAnswersFragment"
        private const val ARG_ABOID = "AFFINITY.ARGS.ABOID"
        private const val ARG_ORIGIN = "AFFINITY.ARGS.ORIGIN"

        fun newInstance(aboId: String, origin: String) = AffinityDialogFragment().apply {
            arguments = bundleOf(ARG_ABOID to aboId, ARG_ORIGIN to origin)
        }
    }
}
