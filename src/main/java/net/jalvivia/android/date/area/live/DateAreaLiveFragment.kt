/*
 * Shows a date-area "live" section. When the view is created it reports a display event, sets up
 * the new-rooms banner and the two live-room lists behind remote-config flags, observes the view
 * model and starts a load. A Content state switches the main flipper to the content page, then
 * binds the EvvaNix slot, the date-spot layout and the room lists; an Empty state shows the error
 * page. A refresh or a tap on the error view reloads, and a refresh also dismisses every child
 * fragment that is Dismissible. Flags are read from the "feature-flip" namespace each time a
 * section is bound.
 */
package net.jalvivia.android.date.area.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.fragment.HashBindingFragment
import app.overlay.Dismissible
import app.tracker.EventTracker
import app.navigation.AppRouter
import app.datearea.live.AttendeeViewData
import app.datearea.live.EvvaNixViewData
import app.datearea.live.DateAreaContent
import app.datearea.live.LiveRoomItem
import app.binding5.ScrollLoadingBinding as FragmentDateAreaLiveBinding
import banner.newrooms.BannerNewRoomsState
import rooms.evolution.dialog.RoomsEvolutionDialog
import remoteconfig.RemoteConfigProvider
import td0.DateAreaLiveRoomViewModel
import java.time.Clock
import java.time.Instant
import liveroom.LiveRoomAdapter
import liveroom.load

/**
 * The constructor takes arguments, so when the system recreates this fragment it needs a
 * FragmentFactory that supplies them.
 */
class DateAreaLiveFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val bannerNewRoomsState: BannerNewRoomsState,
    private val clock: Clock,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentDateAreaLiveBinding>(FragmentDateAreaLiveBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view model is created lazily with the supplied factory and is scoped to this fragment,
     * so it survives configuration changes while the view is rebuilt.
     */
    private val viewModel by viewModels<DateAreaLiveRoomViewModel>(factoryProducer = viewModelFactory)

    /**
     * Dialogs such as RoomsEvolutionDialog are shown on childFragmentManager, so they are among
     * the children dismissed here.
     */
    override fun onRefresh() {
        viewModel.load()
        childFragmentManager.fragments.forEach {
            if (it is Dismissible) it.dismiss()
        }
    }

    /**
     * Each set is cloned once, on first use, from its flip-card layout. It needs an attached
     * context, so it is only read from bindDateSpot, which runs after the view exists.
     */
    private val constraintSetOne by lazy {
        ConstraintSet().apply { clone(requireContext(), R.layout.widget_flip_card1) }
    }

    private val constraintSetTwo by lazy {
        ConstraintSet().apply { clone(requireContext(), R.layout.widget_flip_card2) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so returning from the back stack reports the display
        // again.
        appTracker.reportEvent(
            category = "DateArea",
            action = "DateArea_Section_Display",
            label = "Online"
        )

        // Adapters are installed here, before the observer is attached, so the first Content state
        // finds them in place.
        bindNewRoomsBanner()
        bindLiveRoomsVisibility()

        binding.errorBinding.root.setOnClickListener(::onRetryClick)

        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DateAreaContent.Content -> bindState(state)
                // Empty state reuses the error page, whose tap handler retries the load.
                DateAreaContent.Empty -> showErrorState()
                // A null value is ignored and the current page stays as it is.
                null -> Unit
            }
        }

        // A load starts on every view creation, even when the view model already holds data.
        viewModel.load()
    }

    private fun onBannerClick(view: View) {
        appTracker.reportEvent(
            category = "DateArea",
            action = "DateArea_DateRoomBannerEvolution_Tap"
        )

        // Every tap builds and shows a new dialog instance under this tag.
        RoomsEvolutionDialog().show(
            childFragmentManager,
            "new_rooms_layer_dialog"
        )
    }

    private fun onEvvaNixClick(evvaNix: EvvaNixViewData, view: View) {
        appTracker.reportEvent(
            category = "Blind2Date",
            action = "Blind2Date_touchPointDateAreaOpen_tap"
        )

        // The launch goes through the host activity, so the result reaches the activity's
        // onActivityResult, not this fragment. If the fragment is detached, activity is null and
        // nothing starts.
        activity?.startActivityForResult(
            router.calendarNavigation.createDateRangeIntent(
                evvaNix.startDate,
                evvaNix.endDate
            ), 1818
        )
    }

    private fun onDateSpotClick(view: View) {
        appTracker.reportEvent(
            category = "DateArea",
            action = "DateArea_dateSpot_tap"
        )

        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(DATE_SPOT_URL)
            )
        )
    }

    /**
     * The loading page shows until the observer receives the next state and switches to the
     * content or error page.
     */
    private fun onRetryClick(view: View) {
        setLiveRoomsPage(PAGE_LOADING)

        viewModel.load()
    }

    /**
     * Passed as the commit callback of submitList, so it runs only after the new list has been
     * applied.
     */
    private fun scrollToTop(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    private fun showErrorState() {
        setLiveRoomsPage(PAGE_ERROR)
    }

    /**
     * Three attendees appear as avatars and the counter shows the rest. For example, 12 attendees
     * show three avatars and the text "9". Its only caller passes counts above ATTENDEE_THRESHOLD.
     */
    private fun bindAttendeesCounter(
        view: MaterialCardView,
        textView: TextView,
        attendeesCount: Int
    ) = with(view) {
        // three attendees are shown as avatars, the counter shows the rest
        isVisible = attendeesCount > 3
        with(textView) {
            text = (attendeesCount - 3).toString()
        }
    }

    private fun bindNewRoomsBanner() {
        // A flag counts as on only when it equals true.
        val isNewRoomsLayerEnabled =
            remoteConfig.getNamespace("feature-flip").getBoolean("live_room_access_control_banner") == true
        // The banner appears only while the interval measured by bannerNewRoomsState against the
        // injected clock has not elapsed.
        val showBanner = isNewRoomsLayerEnabled && !(bannerNewRoomsState.hasIntervalElapsed(clock))
        binding.headerBinding.root.apply {
            isVisible = showBanner
            // The click listener is set even when the banner is hidden.
            setOnClickListener(::onBannerClick)
            if (showBanner) {
                appTracker.reportEvent(
                    category = "DateArea",
                    action = "DateArea_DateRoomBannerEvolution_Display"
                )
            }
        }
        // The first bind records the display time, even when the flag is off, and later binds keep
        // that time. The interval is therefore measured from the first time this method ran.
        if (bannerNewRoomsState.displayDate == null) {
            bannerNewRoomsState.displayDate = Instant.now(clock)
        }
    }

    private fun bindEvvaNix(evvaNix: EvvaNixViewData) {

        val isTelriNexEnabled =
            remoteConfig.getNamespace("feature-flip").getBoolean("live_speed_dating") == true
        // With the flag off, the icon and the open or closed pages are not bound, and the whole
        // slot is hidden below. The date spot is still bound.
        if (isTelriNexEnabled) {
            bindEvvaNixIcon()
            if (evvaNix.isOpen) {
                bindEvvaNixOpen(evvaNix)
            } else {
                bindEvvaNixClosed(evvaNix)
            }
        }
        bindDateSpot(evvaNix)
        binding.bodyBinding.slotBinding.root.isVisible =
            isTelriNexEnabled // display it if enabled

    }

    private fun setEvvaNixPage(page: Int) {
        with(binding.bodyBinding.slotBinding.flipper) {
            // Assigns only on change, so binding the same page again leaves the flipper untouched.
            if (displayedChild != page) {
                displayedChild = page
            }
        }
    }

    /**
     * The closed page gets the CTA text on actionButton, and no click listener is set here.
     */
    private fun bindEvvaNixClosed(evvaNix: EvvaNixViewData) {
        setEvvaNixPage(SECTION_CLOSED)
        appTracker.reportEvent(
            category = "Blind2Date",
            action = "Blind2Date_touchPointDateArea_display",
            label = "close"
        )

        bindEvvaNixTexts(evvaNix)
        binding.bodyBinding.slotBinding.actionButton.text = evvaNix.ctaLabel
    }

    private fun bindEvvaNixTexts(evvaNix: EvvaNixViewData) {
        with(binding.bodyBinding.slotBinding) {
            nameText.text = evvaNix.evvaNixActiveHoursLabel
            subtitleText.text = evvaNix.description
        }
    }

    /**
     * The open page binds attendees and a CTA button that opens the date-range screen for this
     * EvvaNix.
     */
    private fun bindEvvaNixOpen(evvaNix: EvvaNixViewData) {
        setEvvaNixPage(SECTION_OPEN)
        appTracker.reportEvent(
            category = "Blind2Date",
            action = "Blind2Date_touchPointDateArea_display",
            label = "open"
        )

        bindEvvaNixTexts(evvaNix)
        with(evvaNix.block) {
            bindAttendees(attendees, attendeesCount)
        }
        with(binding.bodyBinding.slotBinding) {
            button.text = evvaNix.ctaLabel
            button.setOnClickListener { onEvvaNixClick(evvaNix, it) }
        }
    }

    private fun setLiveRoomsPage(page: Int) {
        with(binding.flipper) {
            if (displayedChild != page) {
                displayedChild = page
            }
        }
    }

    // region Date-spot
    private fun bindDateSpot(evvaNix: EvvaNixViewData) {
        val bindDateSpot = remoteConfig.getNamespace("feature-flip").getBoolean("live_date_spot_banner") == true
        // This reads the same flag as isTelriNexEnabled in bindEvvaNix. The second-item title
        // shows only when both flags are on.
        val bindSecondItem = remoteConfig.getNamespace("feature-flip").getBoolean("live_speed_dating") == true

        if (bindDateSpot) {
            // isEvvaNixFirstItem picks which cloned layout is applied to the body root; the choice
            // only changes when the date-spot flag is on.
            if (evvaNix.isEvvaNixFirstItem) {
                constraintSetOne.applyTo(binding.bodyBinding.root)
            } else {
                constraintSetTwo.applyTo(binding.bodyBinding.root)
            }
            appTracker.reportEvent(
                category = "DateArea",
                action = "DateArea_dateSpot_display"
            )
        }

        with(binding.bodyBinding) {
            titleText.apply {
                isVisible = bindSecondItem && bindDateSpot
                text = evvaNix.secondItemTitle
            }

            footerBinding.root.apply {
                isVisible = bindDateSpot
                setOnClickListener(::onDateSpotClick)
            }
        }
    }


    // endregion


    //region 24/7 special

    private fun bindEvvaNixIcon() {
        // The flag swaps the 24/7 slot icon for its special variant.
        val bindIcon24 = if (remoteConfig.getNamespace("feature-flip").getBoolean("live_24_lsd_stvalentin") == true) {
            R.drawable.ic_24_7_spe
        } else {
            R.drawable.ic_24_7
        }
        binding.bodyBinding.slotBinding.imageOne.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), bindIcon24)
        )
    }
    //endregion 24/7 special

    private fun bindLiveRooms(content: DateAreaContent.Content) {
        // With the flag off, the list container was hidden and no adapters were installed in
        // bindLiveRoomsVisibility, so nothing is bound.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("live_room_hyperconnect_v2") != true) {
            return
        }

        // The list header shows while live rooms are not active.
        binding.listBinding.headerBinding.root.isVisible = !content.areLiveRoomsActive

        with(binding.listBinding) {
            // Each section title shows only when its list has items.
            firstTitle.isVisible = content.forYou.isNotEmpty()
            secondTitle.isVisible = content.hobbies.isNotEmpty()
        }

        with(binding.listBinding) {
            with(firstList) {
                bindRoomList(this, content.forYou)
            }
            with(secondList) {
                bindRoomList(this, content.hobbies)
            }
        }
    }

    private fun bindState(content: DateAreaContent.Content) {

        setLiveRoomsPage(PAGE_CONTENT)

        // A null evvaNix skips the slot, and its views keep whatever state they had from an
        // earlier bind.
        content.evvaNix?.let {
            bindEvvaNix(it)
        }
        bindLiveRooms(content)
    }

    private fun bindLiveRoomsVisibility() {

        // The flag is read once, at view creation, to decide whether the lists exist and get
        // adapters.
        val isHyperconnect =
            remoteConfig.getNamespace("feature-flip").getBoolean("live_room_hyperconnect_v2") == true

        with(binding.listBinding) {
            root.isVisible = isHyperconnect
            if (isHyperconnect) {
                setupAdapter(firstList)
                setupAdapter(secondList)
            }
        }
    }

    private fun onLiveRoomClick(liveId: String) {
        // The room screen is launched through the host activity, in the same way as the date-range
        // screen.
        activity?.startActivityForResult(
            router.liveRoomNavigation.createDateAreaRoomIntent(liveId),
            1717
        )
    }

    private fun setupAdapter(recyclerView: RecyclerView) {
        // Each list gets its own adapter, which reports through appTracker and forwards room taps
        // to onLiveRoomClick.
        recyclerView.adapter = LiveRoomAdapter(appTracker, ::onLiveRoomClick)
    }

    private fun bindRoomList(recyclerView: RecyclerView, items: List<LiveRoomItem>) {
        (recyclerView.adapter as? LiveRoomAdapter)?.apply {
            submitList(items) { scrollToTop(recyclerView) }
        }
    }

    //endregion Live rooms part

    private fun bindAttendee(
        card: MaterialCardView,
        imageView: ShapeableImageView,
        attendee: AttendeeViewData?
    ) {
        // A missing attendee hides its card and loads no image.
        card.isVisible = attendee != null
        attendee?.let {
            imageView.load(
                attendee.url,
                attendee.placeholder
            )
        }
    }

    private fun bindAttendees(attendees: List<AttendeeViewData>, attendeesCount: Int) {
        // Avatars and the counter are only bound when attendeesCount exceeds ATTENDEE_THRESHOLD
        // (8); at 8 or fewer the avatar cards and the counter are hidden.
        if (attendeesCount > ATTENDEE_THRESHOLD) {
            with(binding.bodyBinding.slotBinding) {
                // getOrNull pads a short list with nulls. With attendeesCount 10 and two
                // attendees, cards four and five show, card six is hidden and the counter reads
                // "7".
                bindAttendee(
                    card = cardFour,
                    imageView = avatarImage,
                    attendee = attendees.getOrNull(0)
                )

                bindAttendee(
                    card = cardFive,
                    imageView = photoImage,
                    attendee = attendees.getOrNull(1)
                )

                bindAttendee(
                    card = cardSix,
                    imageView = thumbImage,
                    attendee = attendees.getOrNull(2)
                )
                bindAttendeesCounter(cardTwo, titleText, attendeesCount)
            }
        } else {
            with(binding.bodyBinding.slotBinding) {
                // At or below the threshold, all three avatar cards and the counter are hidden.
                cardFour.isVisible = false
                cardFive.isVisible = false
                cardSix.isVisible = false
                cardTwo.isVisible = false
            }
        }
    }

    companion object {

        // PAGES
        const val PAGE_LOADING = 0
        const val PAGE_CONTENT = 1
        const val PAGE_ERROR = 2
        const val PAGE_EMPTY = 3

        /**
         * Attendee count above which the avatars and the counter are shown in the open EvvaNix
         * slot.
         */
        const val ATTENDEE_THRESHOLD = 8

        /**
         * SECTION values are child indexes of the slot flipper: 0 is the open page and 1 is the
         * closed page.
         */
        const val SECTION_OPEN = 0
        const val SECTION_CLOSED = 1

        /**
         * Opened with ACTION_VIEW when the date-spot footer is tapped.
         */
        const val DATE_SPOT_URL = "https://www.partner-venues.example"
    }
}
