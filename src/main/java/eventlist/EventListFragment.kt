package eventlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.R
import app.events2.EventDestination
import app.events2.EventsSection
import app.events2.EventsState
import app.events2.UpcomingViewData
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.ui.binding5.FlipperScreenBinding
import zalviza.list.view.PastEventAdapter
import zalviza.list.view.RegisteredEventAdapter
import zalviza.list.view.UpcomingEventAdapter

/**
 * The social events list: upcoming events, events of other countries, then the member's
 * registered and past events. Embedded in the date area it shows no toolbar of its own.
 */
class EventListFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    factory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FlipperScreenBinding>(FlipperScreenBinding::inflateWithParent) {

    private val viewModel by viewModels<EventListViewModel>(factoryProducer = factory)

    private val upcomingAdapter = UpcomingEventAdapter(::onUpcomingClick)
    private val otherEventsAdapter = UpcomingEventAdapter(::onUpcomingClick)
    private val registeredAdapter = RegisteredEventAdapter { openDetail(it.id) }
    private val pastAdapter = PastEventAdapter { openDetail(it.id) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val isEmbedded = arguments.getBoolean(ARG_IS_EMBEDDED)
        with(binding) {
            toolbar.isVisible = !isEmbedded
            header.root.isVisible = !isEmbedded
            // The social-events route opens the list without these arguments: the date area's texts.
            header.header.title.setText(arguments.getInt(ARG_TITLE, R.string.date_area_events_title))
            header.header.description.setText(arguments.getInt(ARG_SUBTITLE, R.string.date_area_events_subtitle))
            errorPage.errorPage.setRetryListener { load() }
            with(refreshListContent) {
                swipeRefresh.setOnRefreshListener { load() }
                list.adapter = upcomingAdapter
                secondList.adapter = otherEventsAdapter
                thirdList.adapter = registeredAdapter
                recentList.adapter = pastAdapter
            }
        }
        viewModel.events.observe(viewLifecycleOwner, ::render)
        load()
    }

    private fun load() {
        binding.flipper.displayedChild = PAGE_LOADING
        viewModel.getEventList()
    }

    private fun render(state: EventsState) {
        binding.refreshListContent.swipeRefresh.isRefreshing = false
        when (state) {
            is EventsState.Success -> renderEvents(state)
            is EventsState.Empty -> renderEmpty(state.message)
            // The presenter reports a failed load as Loading.
            EventsState.Loading -> binding.flipper.displayedChild = PAGE_ERROR
        }
    }

    private fun renderEvents(state: EventsState.Success) = with(binding.refreshListContent) {
        binding.flipper.displayedChild = PAGE_CONTENT
        appTracker.reportEvent(
            EventAnalytics.AreaTracking.areaName,
            EventAnalytics.SectionTracking.sectionDisplay,
            EventAnalytics.StatusTracking.events
        )
        emptyText.isVisible = false
        message.isVisible = false
        upcomingAdapter.submitList(state.upcomingSection.events)
        list.isVisible = state.upcomingSection.events.isNotEmpty()
        firstSection.root.isVisible = state.upcomingSection.events.isNotEmpty()

        otherEventsAdapter.submitList(state.otherEventsSection.events)
        secondList.isVisible = state.otherEventsSection.events.isNotEmpty()
        secondSection.root.isVisible = state.otherEventsSection.events.isNotEmpty()
        secondSection.secondSectionTitle.text = state.otherEventsSection.sectionTitle

        val yours = state.yoursSection
        val registered = when (yours) {
            is EventsSection.RegisteredOnly -> yours.registeredEvents to yours.registeredSectionTitle
            is EventsSection.Both -> yours.registeredEvents to yours.registeredSectionTitle
            else -> null
        }
        val past = when (yours) {
            is EventsSection.PastOnly -> yours.pastEvents to yours.pastSectionTitle
            is EventsSection.Both -> yours.pastEvents to yours.pastSectionTitle
            else -> null
        }
        registeredAdapter.submitList(registered?.first.orEmpty())
        thirdList.isVisible = registered != null
        thirdSection.root.isVisible = registered != null
        registered?.let { thirdSection.thirdSectionTitle.setText(it.second) }

        pastAdapter.submitList(past?.first.orEmpty())
        recentList.isVisible = past != null
        fourthSection.root.isVisible = past != null
        past?.let { fourthSection.fourthSectionTitle.setText(it.second) }
    }

    private fun renderEmpty(text: String) = with(binding.refreshListContent) {
        binding.flipper.displayedChild = PAGE_CONTENT
        appTracker.reportEvent(
            EventAnalytics.AreaTracking.areaName,
            EventAnalytics.SectionTracking.sectionDisplay,
            EventAnalytics.StatusTracking.emptyEvents
        )
        upcomingAdapter.submitList(emptyList())
        otherEventsAdapter.submitList(emptyList())
        registeredAdapter.submitList(emptyList())
        pastAdapter.submitList(emptyList())
        listOf(list, secondList, thirdList, recentList).forEach { it.isVisible = false }
        listOf(firstSection.root, secondSection.root, thirdSection.root, fourthSection.root)
            .forEach { it.isVisible = false }
        emptyText.isVisible = true
        emptyText.text = text
    }

    private fun onUpcomingClick(event: UpcomingViewData) {
        when (val destination = event.cta) {
            is EventDestination.WebView -> {
                appTracker.reportEvent(
                    EventAnalytics.AreaTracking.areaName,
                    EventAnalytics.SectionTracking.sectionPartnerEventTap,
                    event.id
                )
                // A partner asking for auto-login gets its page through the AUTO_LOGIN action.
                startActivity(
                    if (destination.autoLogin) router.eventNavigation.createAutoLoginIntent(destination.url)
                    else Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
                )
            }
            is EventDestination.Navigation -> {
                appTracker.reportEvent(
                    EventAnalytics.AreaTracking.areaName,
                    if (destination.isFree) EventAnalytics.SectionTracking.sectionFreeEventTap
                    else EventAnalytics.SectionTracking.sectionPayingEventTap,
                    event.id
                )
                openDetail(event.id)
            }
        }
    }

    private fun openDetail(eventId: String) {
        startActivity(router.zalviZaNavigation.createEventDetailIntent(eventId))
    }

    companion object {
        private const val ARG_IS_EMBEDDED = "is_embedded"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"

        /** Children of the screen flipper, in layout order. */
        const val PAGE_LOADING = 0
        const val PAGE_CONTENT = 1
        const val PAGE_ERROR = 2

        fun createArguments(
            isEmbedded: Boolean,
            @StringRes title: Int,
            @StringRes subtitle: Int
        ): Bundle = bundleOf(
            ARG_IS_EMBEDDED to isEmbedded,
            ARG_TITLE to title,
            ARG_SUBTITLE to subtitle
        )
    }
}
