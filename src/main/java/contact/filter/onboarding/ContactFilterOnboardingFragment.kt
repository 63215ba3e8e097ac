/*
 * A dialog-styled fragment that shows the contact filter onboarding. It builds its view model
 * lazily through the factory from ServiceLocator dependencies, observes view states once its view
 * exists, and asks for a load on every start. An Onboarding state fills the footer and body text,
 * reports a display event and arms the action button, which reports a tap and dismisses. An
 * Unavailable state dismisses the dialog at once.
 */
package contact.filter.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import api.endpoints.ContactFilterApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import brand.BrandResources
import contact.filter.onboarding.ContactFilterTracking.ContactFilterCategory.CATEGORY
import contact.filter.onboarding.ContactFilterTracking.OnboardingEvents.EVENT_DISPLAY
import contact.filter.onboarding.ContactFilterTracking.OnboardingEvents.EVENT_TAP
import app.binding.row.ButtonRowBinding as FragmentContactFilterOnboardingBinding
import net.jalvivia.android.core.dependency.get
import locator.ServiceLocator
import eligibility.EligibilityChecker
import video.call.onboarding.AccessViewState
import remoteconfig.RemoteConfigProvider

class ContactFilterOnboardingFragment :
    ViewBindingFragment<FragmentContactFilterOnboardingBinding>(FragmentContactFilterOnboardingBinding::inflate) {

    /**
     * Assigned in onViewCreated; renderState and onActionClicked depend on the view having been
     * created first, or this throws UninitializedPropertyAccessException.
     */
    private lateinit var appTracker: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for DialogFragment to apply
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ContactFilterOnboardingDialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment loads again, and each Onboarding
        // state posted reports another display event.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker = ServiceLocator.get()

        with(viewModel) {
            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and a recreated view registers a new one.
            liveData.observe(viewLifecycleOwner) {
                when (it) {
                    is AccessViewState.Onboarding -> forwardState(it)
                    AccessViewState.Unavailable -> dismissFragment()
                }
            }
        }
    }

    private fun dismissFragment() {
        dismiss()
    }

    private fun forwardState(viewState: AccessViewState.Onboarding) {
        renderState(viewState)
    }

    @Suppress("unused")
    fun close() = dismiss()

    /**
     * Built on the first access to viewModel, which happens after attachment because resources is
     * needed. The view model is a plain object owned by this fragment instance, so each new
     * fragment instance builds a new one.
     */
    private val viewModelLazy = lazy {
        val api = ServiceLocator.get<ApiFactory>()
            .create(ContactFilterApi::class.java)
        val eligibilityChecker: EligibilityChecker = ServiceLocator.get()
        val remoteConfigProvider: RemoteConfigProvider = ServiceLocator.get()
        val brandResource: BrandResources = ServiceLocator.get()
        val coroutineContext: DispatcherProvider = ServiceLocator.get()

        ContactFilterOnboardingFactory(
            contactFilterService = api,
            eligibilityChecker = eligibilityChecker,
            remoteConfig = remoteConfigProvider,
            resources = resources,
            brandResources = brandResource,
            coroutineContext = coroutineContext.defaultDispatcher()
        ).viewModel
    }

    private val viewModel: ContactFilterOnboardingViewModel by viewModelLazy

    private fun renderState(viewState: AccessViewState.Onboarding) {
        appTracker.reportEvent(
            category = CATEGORY,
            action = EVENT_DISPLAY,
            label = viewState.labelTracking
        )
        with(binding) {
            footerView.setText(viewState.toolbarTitle)
            bodyView.setText(viewState.title)
            // The listener is replaced on each render, so a tap reports the label of the latest
            // state.
            actionButton.setOnClickListener {
                onActionClicked(viewState, it)
            }
        }
    }

    private fun onActionClicked(viewState: AccessViewState.Onboarding, it: View) {
        appTracker.reportEvent(
            category = CATEGORY,
            action = EVENT_TAP,
            label = viewState.labelTracking
        )
        dismiss()
    }
}
