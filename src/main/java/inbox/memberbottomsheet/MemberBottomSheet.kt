package inbox.memberbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The member's profile in a bottom sheet over the conversation. The profile screen is built by
 * the host's fragment factory (the conversation's ConversationFragmentFactory), from its class
 * name, with the member id and the origin as its arguments.
 */
class MemberBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.profile }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, MEMBER_FRAGMENT)
            fragment.arguments = bundleOf("aboId" to requireArguments().getString(ARG_ABO_ID), "origin" to requireArguments().getString(ARG_ORIGIN))
            childFragmentManager.beginTransaction().add(R.id.profile, fragment).commit()
        }
    }

    companion object {
        private const val ARG_ABO_ID = "aboId"
        private const val ARG_ORIGIN = "origin"
        private const val MEMBER_FRAGMENT = "app.member.MemberFragment"

        fun newInstance(aboId: String, origin: String) = MemberBottomSheet().apply {
            arguments = bundleOf(ARG_ABO_ID to aboId, ARG_ORIGIN to origin)
        }
    }
}
