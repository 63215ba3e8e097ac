/*
 * Shows one event's details in a view flipper with loading, content and error children, driven by
 * the states that `EventDetailViewModel` publishes through `liveData`. The event id comes from the
 * fragment arguments and is requested again on every resume, on an error retry and when the
 * unsubscribe dialog calls back. Each `Success` state rebinds the whole content view: list rows,
 * texts, the rounded and optionally grayscale image, the call-to-action button, the banner and an
 * attendee section in one of two layouts. Clicks go through `AppRouter` to start other activities,
 * and the pass screen is started for a result with `REQUEST_PASS`.
 */
package eventdetail

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import coil.load
import coil.transform.RoundedCornersTransformation
import databinding2.DiscoverFlipperBinding
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import net.jalvivia.android.design.ListItemView
import subscription.UnsubscribeViewData
import app.tracker.EventTracker
import unsubscribe.UnsubscribeDialog
import app.eventdetail.CtaLayout
import app.eventdetail.CtaViewData
import app.eventdetail.EventDetailState
import app.eventdetail.EventDetailViewData

class EventDetailFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    viewModelFactory: ViewModelProvider.Factory
) : HashBindingFragment<DiscoverFlipperBinding>(DiscoverFlipperBinding::inflate) {

    /**
     * Read on first access, which is normally `onResume`. If the arguments hold no string under
     * `ARG_ID`, that first access throws instead of loading anything.
     */
    private val eventId by lazy {
        arguments?.getString(ARG_ID)
            ?: throw IllegalArgumentException("EventId should not be null")
    }

    /**
     * `viewModels` scopes the view model to this fragment, and the factory passed to the
     * constructor builds it.
     */
    private val viewModel: EventDetailViewModel by viewModels { viewModelFactory }

    /**
     * `getDimension` returns pixels as a Float, and this value becomes the radius of all four
     * rounded image corners.
     */
    private val imageHeight by lazy { resources.getDimension(R.dimen.imageHeight) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.errorBinding.run {
            errorToolbar.setNavigationOnClickListener { router.navigateBack(activity) }
            // Retry shows the loading child first, so the failed page is replaced until the next
            // state arrives.
            errorPage.setRetryListener {
                binding.flipper.displayedChild = STATE_LOADING
                viewModel.loadEvent(eventId)
            }
        }

        binding.contentBinding.run {
            toolbar.setNavigationOnClickListener { router.navigateBack(activity) }
            // These three text views open the pass screen, each with its own fixed pass id.
            valueText.setOnClickListener {
                startPassActivity("1136")
            }
            footerText.setOnClickListener {
                startPassActivity("1137")
            }
            captionText.setOnClickListener {
                startPassActivity("1137")
            }
        }

        // The observer is bound to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed and renders never reach a dead binding.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EventDetailState.Success -> renderContent(state.event)
                EventDetailState.Loading -> showErrorState()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A load runs on every resume, so returning from the registration, pass or attendee
        // screens shows fresh data.
        viewModel.loadEvent(eventId)
    }

    /**
     * Runs on every `Success`, so each binder below sets visibility both ways. This keeps values
     * from an earlier render from lingering on screen.
     */
    private fun renderContent(event: EventDetailViewData) {
        binding.flipper.displayedChild = STATE_CONTENT

        binding.contentBinding.run {
            toolbar.title = event.title

            // The same placeholder covers both the loading and the failed-image case.
            photoImage.load(event.imageUrl) {
                transformations(
                    RoundedCornersTransformation(
                        imageHeight,
                        imageHeight,
                        imageHeight,
                        imageHeight
                    )
                )
                placeholder(R.drawable.placeholder)
                error(R.drawable.placeholder)
            }

            // Setting `null` clears a grayscale filter left by an earlier render of the same view.
            photoImage.colorFilter = if (event.isGrayScale) {
                GRAYSCALE_FILTER
            } else {
                null
            }

            divider.isVisible = event.displayBlueOverlay

            bindListItem(topItem, event.date, event.timeDetail)
            bindListItem(firstItem, event.venueTitle, event.venueDescription)
            firstItem.setMinHeight(0)
            bindListItem(secondItem, event.attendants, event.statusText)
            bindListItem(bottomItem, event.price, event.regPriceReminder)
            bindText(valueText, event.subPriceReminder)
            bindText(subtitleText, event.subtitle)
            bindText(labelText, event.category)
            // The description is parsed as HTML, but `toString()` drops the spans, so only its
            // plain text is shown.
            bottomText.text = HtmlCompat.fromHtml(event.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

            renderCta(event.cta)

            // The tracking event fires on every render with the flag set, which includes each
            // reload after a resume.
            if (event.registeredEventDisplay) {
                appTracker.reportEvent("Events", "Events_registered_display")
            }

            renderChipBanner(event)
        }

        // Both click listeners are reassigned on each render, so they capture the latest `event`.
        binding.primaryButton.setOnClickListener {
            openRegistration(event.isOtherCountryEvent)
        }
        binding.primaryButton.setBackgroundColor(
            ContextCompat.getColor(requireContext(), event.accentColorRes)
        )
        binding.secondaryButton.setOnClickListener {
            // When `unsubscribe` is null the click does nothing.
            event.unsubscribe?.let { showConfirmDialog(it) }
        }

        renderAttendees(event.attendeesViewData)
    }

    /**
     * Shows exactly one attendee section, or neither for other layouts. The texts of the inactive
     * section are bound with null, so they are hidden.
     */
    private fun renderAttendees(
        layout: CtaLayout
    ) {
        val bottomLayout = layout as? CtaLayout.BottomLayout
        val topLayout = layout as? CtaLayout.TopLayout

        binding.contentBinding.run {
            horizontalList.isVisible = layout is CtaLayout.BottomLayout
            bindText(titleText, bottomLayout?.title)
            bindText(footerText, bottomLayout?.passIncentiveText)
            carousel.isVisible = layout is CtaLayout.TopLayout
            bindText(topText, topLayout?.title)
            bindText(captionText, topLayout?.passIncentiveText)

            when {
                bottomLayout != null -> {
                    horizontalList.showItems(bottomLayout.attendees, bottomLayout.displayCta)
                    horizontalList.setTheme(bottomLayout.ctaTheme)
                    // When `displayPassIncentive` is set, member taps and CTA taps both open the
                    // pass screen instead of their normal target.
                    horizontalList.setListenerMember { aboId ->
                        if (bottomLayout.displayPassIncentive) {
                            startPassActivity("1137")
                        } else {
                            openAttendeeList(aboId)
                        }
                    }
                    horizontalList.setListenerCta {
                        if (bottomLayout.displayPassIncentive) {
                            startPassActivity("1137")
                        } else {
                            openEventPage()
                        }
                    }

                    secondItem.setOnClickListener {
                        // `y` is the list's position within its parent, and that value is used as
                        // the scroll offset.
                        binding.contentBinding.contentScroll.scrollTo(0, horizontalList.y.toInt())
                    }
                }
                topLayout != null -> {
                    carousel.showItems(topLayout.attendees, topLayout.displayCta)
                    carousel.setTheme(topLayout.ctaTheme)
                    carousel.setListenerMember { aboId ->
                        if (topLayout.displayPassIncentive) {
                            startPassActivity("1137")
                        } else {
                            openAttendeeList(aboId)
                        }
                    }
                    carousel.setListenerCta {
                        if (topLayout.displayPassIncentive) {
                            startPassActivity("1137")
                        } else {
                            openEventPage()
                        }
                    }

                    secondItem.setOnClickListener {
                        binding.contentBinding.contentScroll.scrollTo(0, carousel.y.toInt())
                    }
                }
                // Removing the listener stops `secondItem` from keeping a scroll action set by an
                // earlier layout.
                layout == CtaLayout.EmptyLayout -> {
                    secondItem.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * The title and description use the accent color, and the card uses the light accent. With no
     * banner, only the visibility is changed.
     */
    private fun renderChipBanner(event: EventDetailViewData) {
        binding.contentBinding.run {
            if (event.banner == null) {
                banner.isVisible = false
            } else {
                banner.isVisible = true
                banner.setIconVisibility(false)
                banner.setTitle(event.banner.title)
                banner.setTitleColor(ContextCompat.getColor(requireContext(), event.accentColorRes))
                banner.setDescription(event.banner.description)
                banner.setDescriptionColor(
                    ContextCompat.getColor(
                        requireContext(),
                        event.accentColorRes
                    )
                )
                banner.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        event.accentLightColorRes
                    )
                )
            }
        }
    }

    /**
     * Picks one of the two buttons by style and hides the other. The enabled state and text are
     * applied only to the chosen button, and the overlay is shown only while a CTA exists.
     */
    private fun renderCta(cta: CtaViewData?) {
        if (cta != null) {
            binding.overlay.isVisible = true
            val button = when (cta.style) {
                CtaViewData.CtaButtonStyle.PRIMARY -> {
                    binding.secondaryButton.isVisible = false
                    binding.primaryButton.isVisible = true
                    binding.primaryButton
                }
                CtaViewData.CtaButtonStyle.SECONDARY -> {
                    binding.primaryButton.isVisible = false
                    binding.secondaryButton.isVisible = true
                    binding.secondaryButton
                }
            }
            button.isEnabled = cta.enabled
            button.text = cta.text
        } else {
            binding.overlay.isVisible = false
            binding.primaryButton.isVisible = false
            binding.secondaryButton.isVisible = false
        }
    }

    private fun showErrorState() {
        binding.flipper.displayedChild = STATE_ERROR
    }

    /**
     * The whole row depends on the title. For example, a title "Mon" with a null value shows the
     * row with its subtitle hidden, while a null title hides the row and leaves its contents
     * untouched.
     */
    private fun bindListItem(view: ListItemView, string: String?, value: String?) {
        view.isVisible = string != null

        if (string != null) {
            bindText(view.getTitle(), string)
            bindText(view.getSubtitle(), value)
            view.isEnabled = true
        }
    }

    private fun bindText(view: TextView, string: String?) {
        // The text is assigned even when it is null or empty, so an old value is cleared along
        // with the view being hidden.
        view.isVisible = !string.isNullOrEmpty()
        view.text = string
    }

    private fun openAttendeeList(aboId: String) {
        // `aboId` comes from the tapped member in the attendee list.
        startActivity(router.displayNavigation.createDisplayIntent(aboId, "ATTENDEE_LIST"))
    }

    private fun openEventPage() {
        startActivity(router.zalviZaNavigation.createEventAttendeesIntent(eventId))
    }

    private fun startPassActivity(passId: String) {
        startActivityForResult(
            router.productNavigation.product(
                "PASS",
                passId
            ), REQUEST_PASS
        )
    }

    private fun openRegistration(isOtherCountry: Boolean) {
        startActivity(
            router.zalviZaNavigation.createEventRegistrationIntent(
                eventId,
                isOtherCountry
            )
        )
    }

    /**
     * The dialog is tagged with `eventId` in the child fragment manager. Its callback reloads the
     * event so the new state is rendered.
     */
    private fun showConfirmDialog(unsubscribe: UnsubscribeViewData) {
        UnsubscribeDialog.newInstance(
            appTracker,
            unsubscribe
        ) { viewModel.loadEvent(eventId) }.show(childFragmentManager, eventId)
    }

    private companion object {
        private const val ARG_ID = "id"
        /**
         * These are child indexes of the flipper, so their order must match the order of its
         * children in the layout.
         */
        private const val STATE_LOADING = 0
        private const val STATE_CONTENT = 1
        private const val STATE_ERROR = 2

        private const val REQUEST_PASS = 2490

        /**
         * A saturation of zero removes all color, which turns the image grayscale.
         */
        private val GRAYSCALE_FILTER = ColorMatrixColorFilter(ColorMatrix().apply {
            setSaturation(0.0f)
        })
    }
}
