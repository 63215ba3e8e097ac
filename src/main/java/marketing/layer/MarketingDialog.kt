/*
 * Shows the marketing opt-in layer as a dialog fragment and sends the user's choice to the account
 * service. newInstance stores three opt-in flags in the fragment arguments. onCreate gets the
 * tracker, navigation and view model from the ServiceLocator. onViewCreated reports a display
 * event and wires the two buttons. The opt-in button reports a click, rebuilds an opt-in map from
 * the stored flags, hands it to UpdateSettingsAlertsViewModel for an asynchronous update and
 * closes the dialog, while cancel only closes it.
 */
package marketing.layer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import locator.ServiceLocator
import net.jalvivia.android.core.dependency.get
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.navigation.StoreNavigation
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker
import marketing.layer.databinding.MarketingDialogBinding
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins

internal class MarketingDialog :
    ViewBindingFragment<MarketingDialogBinding>(MarketingDialogBinding::inflate) {

    private lateinit var sessionStore: StoreNavigation
    private lateinit var appTracker: EventTracker
    private lateinit var marketingState: MarketingLayerState
    private lateinit var viewModel: UpdateSettingsAlertsViewModel

    /**
     * Read once on first use. A missing arguments bundle, a missing key or a null value all give
     * false, because getBoolean falls back to false. The two flags below work the same way.
     */
    private val personalizedSearchArg by lazy {
        arguments?.getBoolean(MarketingPopupPolicy.PERSONALIZED_SEARCH_KEY) ?: false
    }

    private val promotionalOfferArg by lazy {
        arguments?.getBoolean(MarketingPopupPolicy.PROMOTIONAL_OFFER_KEY) ?: false
    }

    private val socialEventArg by lazy {
        arguments?.getBoolean(MarketingPopupPolicy.SOCIAL_EVENT_KEY) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is set here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.MarketingDialogTheme)
        sessionStore = ServiceLocator.get(AppRouter::class.java).storeNavigation
        appTracker = ServiceLocator.get(EventTracker::class.java)
        val sharedPreferencesProvider: SharedPreferencesProvider = ServiceLocator.get()
        // The preferences file is only opened when a property is first read or written, because
        // PreferencesMarketingLayerState loads it lazily.
        marketingState = PreferencesMarketingLayerState {
            sharedPreferencesProvider.getPreferences("marketing_layers_state")
        }
        // The factory takes a dispatcher provider and an API factory from the locator.
        // ViewModelProvider scopes the view model to this fragment, so it survives configuration
        // changes.
        viewModel = ViewModelProvider(
            this,
            UpdateSettingsAlertsViewModelFactory(
                ServiceLocator.get(),
                ServiceLocator.get()
            )
        )[UpdateSettingsAlertsViewModel::class.java]
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view reports another display.
        appTracker.reportEvent(
            AnalyticsNames.CategoryNames.LAYER,
            AnalyticsNames.ActionNames.DISPLAY,
            AnalyticsNames.LabelNames.OPTOUT_MARKETING_GENERIC
        )
        binding.optInButton.setOnClickListener { onOptInClicked() }
        binding.cancelButton.setOnClickListener { onCancelClicked() }

    }

    private fun onOptInClicked(){
        appTracker.reportEvent(
            AnalyticsNames.CategoryNames.LAYER,
            AnalyticsNames.ActionNames.CLICK,
            AnalyticsNames.LabelNames.OPTOUT_MARKETING_GENERIC
        )
        // Uses the same keys the policy reads from the server response, so the map repeats the
        // flags the dialog was created with.
        val optin = mapOf(
            MarketingPopupPolicy.PERSONALIZED_SEARCH_KEY to personalizedSearchArg,
            MarketingPopupPolicy.PROMOTIONAL_OFFER_KEY to promotionalOfferArg,
            MarketingPopupPolicy.SOCIAL_EVENT_KEY to socialEventArg
        )
        // The update is only launched here; dismiss() runs right after without waiting for the
        // request.
        viewModel.updateOptIn(JsonOptins(optin))
        dismiss()
    }

    private fun onCancelClicked(){
        dismiss()
    }

    companion object {


        /**
         * Null values are put into the bundle as null and read back as false by the lazy arguments
         * above.
         */
        fun newInstance(
            personalizedSearchValue: Boolean?,
            promotionalOfferValue: Boolean?,
            socialEventValue: Boolean?
        ) = MarketingDialog().apply {
            arguments = bundleOf(
                MarketingPopupPolicy.PERSONALIZED_SEARCH_KEY to personalizedSearchValue,
                MarketingPopupPolicy.PROMOTIONAL_OFFER_KEY to promotionalOfferValue,
                MarketingPopupPolicy.SOCIAL_EVENT_KEY to socialEventValue
            )
        }
    }
}
