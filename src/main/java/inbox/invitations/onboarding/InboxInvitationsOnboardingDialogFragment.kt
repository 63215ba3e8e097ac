/*
 * Dialog that shows a welcome message about the user's received invitations, or closes itself when
 * there is nothing to show. The view model is created lazily from objects in the service locator.
 * Its load is triggered in onStart. The state it publishes is observed from onViewCreated: a Count
 * state puts its message into the view, and an Idle state dismisses the dialog and navigates back.
 * The close button only dismisses.
 */
package inbox.invitations.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.fragment.ViewBindingFragment
import app.invitations.onboarding.InboxInvitationsOnboardingViewModel
import app.invitations.onboarding.OnboardingViewModelHolder
import app.invitations.onboarding.R
import app.navigation.AppRouter
import databinding.FragmentInboxInvitationsOnboardingBinding
import invitations4.InvitationCountState
import invitations4.InboxInvitationOnboardingViewModel as InvitationOnboardingViewModel
import net.jalvivia.android.api.xl.services.InvitationsService
import locator.ServiceLocator

/**
 * Shows introductory message on the user's received invitations inbox
 */
class InboxInvitationsOnboardingDialogFragment :
    ViewBindingFragment<FragmentInboxInvitationsOnboardingBinding>(FragmentInboxInvitationsOnboardingBinding::inflate) {
    /**
     * Created on first access. onViewCreated runs before onStart, so the state observation creates
     * it. It is built from the invitations service, the fragment's resources and the default
     * dispatcher.
     */
    private val inboxInvitationsOnboardingViewModel: InboxInvitationsOnboardingViewModel by lazy {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        val invitationsService =
            apiFactory.create(InvitationsService::class.java)

        OnboardingViewModelHolder(
            invitationsService = invitationsService,
            resources = resources,
            coroutineContext = ServiceLocator.get(DispatcherProvider::class.java).defaultDispatcher()
        ).viewModel
    }

    /**
     * Assigned in onViewCreated before the state observer is registered, so navigateAway always
     * finds it set.
     */
    private lateinit var router: AppRouter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InboxInvitationsOnboardingDialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the invitation count is requested again each time the fragment
        // becomes visible.
        inboxInvitationsOnboardingViewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        router = ServiceLocator.get(AppRouter::class.java)
        // Tied to the view lifecycle owner, so updates arrive only while the view exists.
        inboxInvitationsOnboardingViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is InvitationCountState.Count -> showMessage(it.viewModel)
                is InvitationCountState.Idle -> {
                    // An Idle state means there is no message, so the dialog closes and the router
                    // goes back from the hosting activity.
                    navigateAway()
                }
            }
        }

        /** Set button listeners  */
        binding!!.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Display of welcoming message
     */
    private fun showMessage(onboardingViewModel: InvitationOnboardingViewModel) {
        binding!!.message.text = onboardingViewModel.stringToDisplay
    }

    private fun navigateAway() {
        dismiss()
        router.navigateBack(activity)
    }
}
