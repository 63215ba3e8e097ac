/*
 * Hosts the onboarding screens inside a dialog, in the container view Qa. The first view creation
 * adds BrameDorOnboardingFragment. The attach listener registered in onCreate hands each known
 * child a reference to this fragment as its navigation listener. showOnboarding swaps in
 * BrameDorStepFragment and records the swap on the back stack, so goBack returns to the first
 * screen, and close dismisses the whole dialog. Every child receives the picture link taken from
 * this fragment's own arguments.
 */
package bramedor.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.FragmentOnboardingBrameDorBinding
import app.fragment.ViewBindingFragment
import verified.R

class BrameDorOnboardingContainerFragment:ViewBindingFragment<FragmentOnboardingBrameDorBinding>(
    FragmentOnboardingBrameDorBinding::inflate
), BrameDorNavigationListener {
    /**
     * Throws when the fragment was built without newInstance, because the arguments then lack the
     * link.
     */
    private val pictureLink:String
    get() = arguments?.getString(ARG_PICTURE_LINK) ?: throw IllegalAccessException("no pictureLink")



    override fun showOnboarding() {
        // In setCustomAnimations the first two animations play on this replace, and the last two
        // play when goBack pops it.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.o0,
                R.anim.r0,
                R.anim.n0,
                R.anim.s0
            )
            .replace(
                R.id.Qa,
                BrameDorStepFragment::class.java,
                BrameDorStepFragment.createArguments(pictureLink)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun goBack() {
        // With only the first screen shown the back stack is empty, so this does nothing; close is
        // the way to leave that screen.
        childFragmentManager.popBackStack()
    }

    override fun close() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.M7)
        // Registered here, before onViewCreated adds the first screen, so that screen's attach is
        // caught and it gets its listener.
        childFragmentManager.addFragmentOnAttachListener { fragmentManager: FragmentManager, fragment: Fragment ->
            onFragmentAttached(
                fragmentManager,
                fragment
            )
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, but adds the first screen only when the container holds no
        // child, since after recreation the restored child is already in the container.
        if (childFragmentManager.findFragmentById(R.id.Qa) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.Qa,
                    BrameDorOnboardingFragment::class.java,
                    BrameDorOnboardingFragment.createArguments(pictureLink)
                )
                .commit()
        }
    }



    // Child fragments navigate through this container.
    private fun onFragmentAttached(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        // The two child types expose the listener differently, one as a property and one through a
        // setter; other fragments are left alone.
        if (fragment is BrameDorOnboardingFragment) {
            fragment.navigationListener = this
        } else if(fragment is BrameDorStepFragment) {
            fragment.setNavigationListener(this)
        }
    }


    companion object {
        const val ARG_PICTURE_LINK = "picture_link"
        const val DIALOG_TAG = "ONBOARDING_VERIFIED_PROFILE_DIALOG_FRAGMENT"
        /**
         * Puts the link in the arguments under the key the pictureLink getter reads.
         */
        fun newInstance(pictureLink: String)=
            BrameDorOnboardingContainerFragment().apply {
                arguments = bundleOf(ARG_PICTURE_LINK to pictureLink)
            }
    }
}
