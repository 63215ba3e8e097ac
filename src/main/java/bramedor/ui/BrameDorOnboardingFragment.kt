/*
 * First onboarding screen, showing the picture link through coil and a title built from the brand
 * name. The next button asks the navigation listener to advance, while the skip button and toolbar
 * close ask it to close. brandResources is fetched in onAttach, and navigationListener is assigned
 * by the hosting container when this fragment attaches, so both must be set before the view is
 * used.
 */
package bramedor.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import app.brand.BrandResources
import app.databinding.FragmentBrameDorOnboardingBinding
import app.fragment.HashBindingFragment
import coil.load
import verified.R

class BrameDorOnboardingFragment :
    HashBindingFragment<FragmentBrameDorOnboardingBinding>(FragmentBrameDorOnboardingBinding::inflate)  {
    private val pictureLink: String
        get() = arguments?.getString(ARG_PICTURE_LINK) ?: throw IllegalAccessException("no pictureLink")

    /**
     * Set from outside by the container's attach listener; a click before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationListener: BrameDorNavigationListener
    lateinit var brandResources: BrandResources


    override fun onAttach(context: Context) {
        super.onAttach(context)
        brandResources=ServiceLocator.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            onCloseClick(it)
        }
        binding.onboardingMemberMePhoto.load(pictureLink)
        binding.secondButton.setOnClickListener {
            onNextClick(it)
        }
        binding.firstButton.setOnClickListener {
            onSkipClick(it)
        }
        // Relies on brandResources, assigned in onAttach, which runs before onViewCreated.
        binding.titleText.text= getString(R.string.X4,brandResources.getName())

    }

    private fun onCloseClick(view: View) {
        navigationListener.close()
    }

    private fun onNextClick(view: View) {
        navigationListener.showOnboarding()
    }

    /**
     * Skipping ends the flow the same way as the close button.
     */
    private fun onSkipClick(view: View) {
        navigationListener.close()
    }

    companion object {
        const val ARG_PICTURE_LINK = "picture_link"
        /**
         * Returns only a Bundle because the container passes the class and these arguments to the
         * transaction, which creates the instance itself.
         */
        fun createArguments(pictureLink: String): Bundle {
            return bundleOf(ARG_PICTURE_LINK to pictureLink)
        }
    }
}
