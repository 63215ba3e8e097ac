package registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.zalviza.registration.EventRegistrationViewData
import app.zalviza.registration.EventTrackingNames.BookingTrackingNames
import app.zalviza.registration.EventTrackingNames.EventsPageNames
import app.zalviza.registration.InviteFriendsViewData
import app.zalviza.registration.InviteState
import app.zalviza.registration.Invitee
import result.Result
import ui.binding.form.CardRowBinding
import ui.binding.form.FlipperBinding

/**
 * The registration form of a social event: the member's contact details (pre-filled from the
 * account), the friends invited along with their price, and the booking button. A booked event
 * closes the form.
 */
class EventRegistrationFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    viewModelFactory: ViewModelProvider.Factory
) : HashBindingFragment<FlipperBinding>(FlipperBinding::inflate) {

    private val eventId by lazy {
        arguments?.getString(ARG_ID) ?: throw IllegalArgumentException("EventId should not be null")
    }

    private val registrationViewModel: EventRegistrationViewModel by viewModels { viewModelFactory }
    private val subscribeViewModel: EventSubscribeViewModel by viewModels { viewModelFactory }

    private val inviteeAdapter = InviteeAdapter { invitee ->
        appTracker.reportEvent(EventsPageNames.screenName, BookingTrackingNames.deleteFriendTap)
        registrationViewModel.removeInvitee(invitee)
    }

    private var event: EventRegistrationViewData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noInternet.errorToolbar.setNavigationOnClickListener { router.navigateBack(activity) }
        binding.noInternet.noInternetContainer.setRetryListener { load() }
        with(binding.form) {
            centeredToolbar.setNavigationOnClickListener { router.navigateBack(activity) }
            sectionView.listView.layoutManager = LinearLayoutManager(requireContext())
            sectionView.listView.adapter = inviteeAdapter
            sectionView.sectionSaveButton.setOnClickListener { addInvitee() }
            reservationWrapper.setOnClickListener { subscribe() }
        }
        registrationViewModel.getResultLiveData().observe(viewLifecycleOwner, ::render)
        registrationViewModel.eventLiveData.observe(viewLifecycleOwner, ::renderInvitees)
        registrationViewModel.subtitle.observe(viewLifecycleOwner) { subtitle ->
            binding.form.labelValueSubtitle.isVisible = subtitle != null
            binding.form.labelValueSubtitle.text = subtitle
        }
        subscribeViewModel.getResultLiveData().observe(viewLifecycleOwner, ::renderResult)
        load()
    }

    private fun load() {
        binding.profileEditPageFlipper.displayedChild = PAGE_LOADING
        registrationViewModel.loadEvent(eventId)
    }

    private fun render(state: InviteState) {
        when (state) {
            is InviteState.Success -> renderForm(state.event)
            // Empty: nothing loaded (a failed load, or a Legacy event the view model registered).
            InviteState.Empty, InviteState.Failure -> binding.profileEditPageFlipper.displayedChild = PAGE_ERROR
        }
    }

    private fun renderForm(event: EventRegistrationViewData) = with(binding.form) {
        this@EventRegistrationFragment.event = event
        binding.profileEditPageFlipper.displayedChild = PAGE_FORM
        centeredToolbar.title = event.title
        labelValueFirst.text = event.description
        searchCriteria.text = event.email
        firstInput.text = event.firstName
        firstValue.text = event.lastName
        floatingValueForth.text = event.phone
        firstLabel.isVisible = event.notice != null
        firstLabel.text = event.notice
        firstField.text = event.cgu
    }

    private fun renderInvitees(invitees: InviteFriendsViewData) = with(binding.form.sectionView) {
        root.isVisible = invitees.shouldDisplay && event?.canInviteFriends == true
        if (root.isVisible) appTracker.reportEvent(EventsPageNames.screenName, BookingTrackingNames.addFriendDisplayEvent)
        labelFirst.text = invitees.titleText
        labelSecond.text = invitees.subtitleText
        labelThird.text = invitees.asteriskLegalText
        sectionSaveButton.isEnabled = !invitees.hasMinimumInvitees()
        inviteeAdapter.submitList(invitees.inviteeList)
    }

    private fun addInvitee() = with(binding.form.sectionView) {
        appTracker.reportEvent(EventsPageNames.screenName, BookingTrackingNames.addFriendCtaTap)
        val firstName = inputLayoutFirst.editText?.text?.toString().orEmpty()
        val lastName = inputLayoutSecond.editText?.text?.toString().orEmpty()
        if (firstName.isBlank() || lastName.isBlank()) return@with
        registrationViewModel.addInvitee(firstName, lastName)
        inputLayoutFirst.editText?.text = null
        inputLayoutSecond.editText?.text = null
    }

    private fun subscribe() = with(binding.form) {
        reservationWrapper.isEnabled = false
        subscribeViewModel.subscribe(
            eventId = eventId,
            firstName = firstInput.text.toString(),
            lastName = firstValue.text.toString(),
            phone = floatingValueForth.text.toString(),
            isJoiningEvent = false,
            maxParticipants = event?.remainingPlaces,
            inviteesList = registrationViewModel.eventLiveData.value?.inviteeList.orEmpty()
        )
    }

    private fun renderResult(result: Result) {
        binding.form.reservationWrapper.isEnabled = true
        when (result) {
            // Back to the event, as the toolbar's back does: the main screen stays open.
            Result.Done -> router.navigateBack(activity)
            is Result.Error -> Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
            Result.Initial -> Unit
        }
    }

    /** The invited friends, each with its price and a button removing it. */
    private class InviteeAdapter(
        private val onRemove: (Invitee) -> Unit
    ) : ListAdapter<Invitee, InviteeAdapter.Holder>(object : DiffUtil.ItemCallback<Invitee>() {
        override fun areItemsTheSame(oldItem: Invitee, newItem: Invitee) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Invitee, newItem: Invitee) = oldItem == newItem
    }) {
        class Holder(val binding: CardRowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val invitee = getItem(position)
            holder.binding.titleView.text = "${invitee.firstName} ${invitee.lastName}"
            holder.binding.subtitleView.text = invitee.priceText
            holder.binding.closeButton.setOnClickListener { onRemove(invitee) }
        }
    }

    private companion object {
        private const val ARG_ID = "id"

        /** Children of the page flipper, in layout order. */
        private const val PAGE_FORM = 0
        private const val PAGE_ERROR = 1
        private const val PAGE_LOADING = 2
    }
}
