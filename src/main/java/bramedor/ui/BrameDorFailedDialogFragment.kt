/*
 * Shows a failure dialog with the profile picture whose link comes from the fragment arguments,
 * and offers three ways out. The toolbar's navigation button only dismisses the dialog. The
 * primary button dismisses it and starts the preferences screen built by the router. The secondary
 * button opens the onboarding container dialog with the same picture link, then dismisses this
 * one. The router is fetched in onAttach, so it is set before any click listener added in
 * onViewCreated can run.
 */
package bramedor.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import app.databinding.FragmentBrameDorFailedBinding
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import liveroom.load
import verified.R

class BrameDorFailedDialogFragment :
    ViewBindingFragment<FragmentBrameDorFailedBinding>(FragmentBrameDorFailedBinding::inflate) {
    private lateinit var router: AppRouter
    /**
     * Read from the arguments on every access, so an instance not created through newInstance
     * throws as soon as the view loads the picture.
     */
    private val pictureLink: String
        get() = arguments?.getString(ARG_PICTURE_LINK) ?: throw IllegalAccessException("no pictureLink")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned here rather than in onViewCreated so the lateinit router is ready before the
        // primary button can be clicked.
        router = ServiceLocator.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.M7)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.profilePicture.load(pictureLink, 0)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.primaryButton.setOnClickListener {
            dismiss()
            startActivity(router.preferencesNavigation.preferences())
        }
        binding.secondaryButton.setOnClickListener {
            // The follow-up dialog goes on the parent's manager, not this fragment's child
            // manager, so dismissing this dialog right after does not take it down too.
            BrameDorOnboardingContainerFragment
                .newInstance(pictureLink)
                .show(parentFragmentManager, "ONBOARDING_VERIFIED_PROFILE_FAILED_DIALOG_FRAGMENT")
            dismiss()
        }

    }

    companion object {

        const val ARG_PICTURE_LINK = "picture_link"

        /**
         * Stores the link under ARG_PICTURE_LINK, the key the pictureLink getter reads back.
         */
        fun newInstance(pictureLink: String): BrameDorFailedDialogFragment {
            return BrameDorFailedDialogFragment()
                .apply {
                    arguments = bundleOf(ARG_PICTURE_LINK to pictureLink)
                }
        }
    }
}
