/*
 * Loads an event for registration and keeps an editable invitee list with a price subtitle.
 * loadEvent fetches the event on ioContext and posts an InviteState to eventData. For a Legacy
 * event it registers at once and posts Empty; otherwise it formats the registration state and
 * passes it to updateEventState. updateEventState builds the InviteFriendsViewData into
 * mutableEventData. addInvitee and removeInvitee replace that view data with a copy holding a new
 * list, and subtitle is recomputed from the latest values of both LiveData.
 */
package registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import viewmodel.launchForResult
import gender.Gender
import account.AccountGateway
import j71.ContactInformationRepository
import j71.EmailRepository
import j71.EventCommandRepository
import j71.EventRegistrationFormatter
import j71.EventRepository
import formatting.InviteFriendFormatter
import app.zalviza.registration.PriceFormatter
import kotlin.coroutines.CoroutineContext
import app.zalviza.registration.InviteFriendsViewData
import app.zalviza.registration.InviteState
import app.zalviza.registration.Invitee
import net.jalvivia.android.zalviza.registration.core.EmailException
import net.jalvivia.android.zalviza.registration.core.EventCommandException
import net.jalvivia.android.zalviza.registration.core.EventException
import lifecycle.combine.combineTwoLatest
import app.ui.screen.Screen

class EventRegistrationViewModel(
    private val ioContext: CoroutineContext,
    private val eventRepository: EventRepository,
    private val emailRepository: EmailRepository,
    private val commandRepository: EventCommandRepository,
    private val contactInfoRepository: ContactInformationRepository,
    private val accountGateway: AccountGateway,
    private val formatter: EventRegistrationFormatter,
    private val priceFormatter: PriceFormatter,
    private val inviteFriendFormatter: InviteFriendFormatter,
    private val mutableLiveData: MutableLiveData<InviteState> = MutableLiveData()
) : ViewModel() {

    /**
     * Same instance as the constructor parameter; loadEvent posts into it and getResultLiveData
     * hands it out as MutableLiveData.
     */
    private val eventData = mutableLiveData

    fun getResultLiveData() = eventData

    private val mutableEventData = MutableLiveData<InviteFriendsViewData>()

    val eventLiveData: LiveData<InviteFriendsViewData> = mutableEventData

    /**
     * Null unless the state is Success; before any view data exists it shows the event's
     * pre-formatted price, and it is null whenever the event has no price.
     */
    val subtitle: LiveData<String?> = eventData.combineTwoLatest(eventLiveData) { eventState, event ->
        if (eventState !is InviteState.Success) {
            return@combineTwoLatest null
        }
        if (event == null) {
            return@combineTwoLatest eventState.event.price?.formattedPrice
        }
        eventState.event.price?.let {
            // Each invitee adds inviteePrice to the base price, e.g. 2 invitees at 10 plus a price
            // of 25 gives 45, formatted with the event's currency code.
            val totalInviteesPrice = event.inviteeList.size * it.inviteePrice + it.price
            priceFormatter.formatPrice(totalInviteesPrice, it.currencyCode)
        }
    }

    /**
     * Runs the block through launchForResult on ioContext with eventData::postValue as the result
     * callback, so each branch and catch must yield an InviteState.
     */
    fun loadEvent(eventId: String) = launchForResult(ioContext, eventData::postValue) {
        try {
            val event = eventRepository.fetchEvent(eventId)
            when (event.registrationState) {
                // For Legacy events the user is registered at once and the state stays Empty, so
                // no invite form is built.
                Screen.Legacy -> {
                    commandRepository.register(eventId)
                    InviteState.Empty
                }
                else -> {
                    val userAccount = accountGateway.account
                    // A missing account or missing gender becomes UNKNOWN, which the formatter
                    // receives as false for the male flag.
                    val gender = userAccount?.gender ?: Gender.UNKNOWN
                    val registrationEvent = formatter.format(
                        event,
                        emailRepository.getEmail(),
                        contactInfoRepository.getContactInformation(),
                        gender == Gender.MALE,
                    )
                    // Fills the invite view data before the state is returned, keeping any
                    // invitees already in the list.
                    updateEventState(registrationEvent, gender)
                    registrationEvent
                }
            }
        } catch (e: EventException) {
            InviteState.Empty
        } catch (e: EmailException) {
            InviteState.Empty
        } catch (e: EventCommandException) {
            InviteState.Empty
        }
    }

    /**
     * Adds an invitee to the event.
     */
    fun addInvitee(firstName: String, lastName: String) {
        // Does nothing until updateEventState has set the view data.
        val currentEventValue = eventLiveData.value ?: return
        var invitees = currentEventValue.inviteeList
        // Nothing is added while hasMinimumInvitees() is true; otherwise the new Invitee takes the
        // event's current inviteePriceText.
        if (currentEventValue.hasMinimumInvitees()) return
        invitees = invitees.toMutableList().apply {
            add(
                Invitee(
                    firstName = firstName,
                    lastName = lastName,
                    priceText = currentEventValue.inviteePriceText
                )
            )
        }
        // Setting value directly requires the main thread; the new list in a copied object makes
        // observers, including subtitle, see a change.
        mutableEventData.value = currentEventValue.copy(inviteeList = invitees)
    }

    /**
     * Remove the designated [invitee] from the invitees list
     */
    fun removeInvitee(invitee: Invitee) {
        val currentEventValue = eventLiveData.value ?: return
        val invitees = currentEventValue.inviteeList.toMutableList().apply {
            // remove drops only the first element equal to invitee; if none matches, an unchanged
            // copy is still set.
            remove(invitee)
        }
        mutableEventData.value = currentEventValue.copy(inviteeList = invitees)
    }

    /**
     * Update event state with new invitee value
     */
    fun updateEventState(state: InviteState, gender: Gender) {
        // Empty and other non-Success states leave the invite view data as it is.
        if (state !is InviteState.Success) return
        val currentEventValue = eventLiveData.value
        // Reuses the invitees already shown, so a reload keeps them; on the first load the list is
        // empty.
        val invitees = currentEventValue?.inviteeList ?: emptyList()
        val event = inviteFriendFormatter.format(
            state.event,
            invitees,
            gender
        )
        // postValue is used because loadEvent calls this from its coroutine, which may not be on
        // the main thread.
        mutableEventData.postValue(event)
    }

    companion object {
        const val MAX_PARTICIPANTS_DISPLAY = 3
    }
}
