/*
 * A bottom sheet shown from the search feed that offers a profile verification flow and reports
 * its display, call-to-action and close taps under "SearchFeed". onCreate installs
 * ProfileVerifiedFragmentFactory on the parent fragment manager, and onViewCreated reports the
 * display and wires the two buttons. The call to action opens either the onboarding container or
 * the failed dialog, passing pictureLink to it, and then dismisses this sheet.
 */
package search.filters

import android.os.Bundle
import android.view.View
import app.fragment.BindingBottomSheetFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import remoteconfig.RemoteConfigProvider
import search.filters.databinding.FragmentProfileVerifiedBottomSheetDialogBinding
import bramedor.ui.BrameDorFailedDialogFragment
import bramedor.ui.BrameDorOnboardingContainerFragment

class ProfileVerifiedDialogFragment(
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val isVerifiedDialog: Boolean,
    private val pictureLink: String
) : BindingBottomSheetFragment<FragmentProfileVerifiedBottomSheetDialogBinding>(
    FragmentProfileVerifiedBottomSheetDialogBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that fragments restored or created by the parent manager go
        // through this factory, which supplies BrameDorFragment's constructor arguments.
        parentFragmentManager.fragmentFactory =
            ProfileVerifiedFragmentFactory(
                remoteConfig,
                router
            )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so a recreated view reports the display event again.
        appTracker.reportEvent(
            "SearchFeed",
            "ProfileVerifiedPopUp_Display"
        )
        // secondButton is the call to action and firstButton closes the sheet.
        binding.secondButton.setOnClickListener {
            onVerifiedCtaClick(it)
        }

        binding.firstButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onVerifiedCtaClick(view: View) {
        appTracker.reportEvent(
            "SearchFeed",
            "ProfileVerifiedCTAFlow_Tap"
        )

        // True opens the onboarding container and false opens the failed dialog, with the same
        // picture link passed either way.
        if (isVerifiedDialog) {
            // The dialog is shown on the parent manager rather than this fragment's child manager,
            // so it stays visible after this sheet is dismissed below.
            BrameDorOnboardingContainerFragment
                .newInstance(pictureLink)
                .show(
                    parentFragmentManager,
                    BrameDorOnboardingContainerFragment::class.java.simpleName
                )
        } else {
            BrameDorFailedDialogFragment
                .newInstance(pictureLink)
                .show(
                    parentFragmentManager,
                    BrameDorFailedDialogFragment::class.java.simpleName
                )
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        appTracker.reportEvent(
            "SearchFeed",
            "ProfileVerifiedCTAClose_Tap"
        )
        // Closing only reports the tap and dismisses, and it opens nothing.
        dismiss()
    }
}
