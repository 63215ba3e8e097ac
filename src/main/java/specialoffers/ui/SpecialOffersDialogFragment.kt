/*
 * Shows a special offer as a dialog-styled fragment. onAttach resolves the router, tracker, clock
 * and remote config from ServiceLocator, so they exist before onCreate reports the screen and
 * before onViewCreated hands the views to SpecialOffersLayerBinder. The binder calls back into
 * onSpecialOfferSelected when the action button is pressed. That callback launches the offer
 * screen and dismisses the dialog, and every dismissal reports the host activity's intent to the
 * tracker.
 */
package specialoffers.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import activityutil.getActivityIntent
import app.fragment.ViewBindingFragment
import app.layers.R
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.tracker.trackIntent
import locator.ServiceLocator
import logging.Logger
import remoteconfig.RemoteConfigProvider
import specialoffer.model.SpecialOfferData
import specialoffers.databinding.SoLayerPromoBinding
import specialoffers.ui.SpecialOffersLayerBinder.SpecialOffersLayerListener
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SpecialOffersDialogFragment :
        ViewBindingFragment<SoLayerPromoBinding>(SoLayerPromoBinding::inflate),
        SpecialOffersLayerListener {

    private lateinit var router: AppRouter
    private lateinit var tracker: EventTracker
    private lateinit var clock: Clock
    private lateinit var remoteConfig: RemoteConfigProvider

    /**
     * The offer is re-read from the arguments on every access. It throws if the fragment was
     * created without newInstance.
     */
    private val specialOfferData
        get() = arguments?.getParcelable<SpecialOfferData>(SPECIAL_OFFER_ARG)!!

    override fun onSpecialOfferSelected(specialOfferCode: String) {
        tracker.reportEvent("Layer", "Click", "SO")

        // The date comes from the system default clock, formatted day-month-year with dashes. A
        // formatting failure is logged and the date is passed on as null.
        val date = try {
            LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        } catch (e: Exception) {
            Logger.instance.withTag("SpecialOffers").logError(e)
            null
        }

        // The offer screen starts only while the fragment has an activity. The dialog is dismissed
        // either way.
        activity?.let {
            startActivityForResult(
                router.productNavigation.specialOffer(
                    specialOfferCode,
                    date,
                    "1060",
                ),
                REQUEST_CODE,
            )
        }

        dismiss()
    }

    /**
     * Lookups happen here because onAttach precedes onCreate, where tracker is first used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val serviceResolver = ServiceLocator
        router = serviceResolver.get(AppRouter::class.java)
        tracker = serviceResolver.get(EventTracker::class.java)
        clock = serviceResolver.get(Clock::class.java)
        remoteConfig = serviceResolver.get(RemoteConfigProvider::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SpecialOffersDialog)

        // The tracked screen name ends with the offer's type code.
        val screenName = "/layer/special-offer/%s".format(specialOfferData.type)

        tracker.openScreen(screenName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireActivity throws if the dismissal happens after detach.
        tracker.trackIntent(requireActivity().getActivityIntent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The comparison with true turns the flag into a plain Boolean, so only an explicit true
        // selects the "continue" button label.
        SpecialOffersLayerBinder(view.context, binding, remoteConfig.getNamespace("feature-flip")
            .getBoolean("cta_continue_layer_so") == true
        )
            .bind(this, specialOfferData)

        binding.imageButton.setOnClickListener { dismiss() }
    }

    companion object {
        private const val SPECIAL_OFFER_ARG = "SPECIAL_OFFER"

        private const val REQUEST_CODE = 9094

        /**
         * This is the only place that stores the offer argument that specialOfferData reads.
         */
        fun newInstance(specialOfferData: SpecialOfferData) =
            SpecialOffersDialogFragment().apply {
                arguments = bundleOf(SPECIAL_OFFER_ARG to specialOfferData)
            }
    }
}
