/*
 * Subscribes the user and their invitees to an event and reports the outcome as one Result in a
 * LiveData. subscribe works on ioContext. It saves the entered contact details only when they
 * differ from the stored ones, then subscribes with the invitee list. When joining it returns
 * Initial; otherwise it also registers for the event and returns Done. Each of the three caught
 * exception types becomes Result.Error with a localized message.
 */
package registration

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import viewmodel.launchForResult
import j71.ContactInformation
import j71.ContactInformationRepository
import j71.EventCommandRepository
import kotlin.coroutines.CoroutineContext
import app.zalviza.registration.Invitee
import net.jalvivia.android.zalviza.registration.core.EventCommandException
import net.jalvivia.android.zalviza.registration.subscribe.core.EventParticipationException
import net.jalvivia.android.zalviza.registration.subscribe.core.SaveContactInformationException
import app.eventsubscribe.ContactInformationSaver
import app.eventsubscribe.EventSubscriber
import result.Result

class EventSubscribeViewModel(
    private val resources: Resources,
    private val ioContext: CoroutineContext,
    private val contactInfoRepository: ContactInformationRepository,
    private val saveContactInfoRepository: ContactInformationSaver,
    private val eventParticipationRepository: EventSubscriber,
    private val eventCommandRepository: EventCommandRepository,
    private val mutableLiveData: MutableLiveData<Result> = MutableLiveData()
) : ViewModel() {

    /**
     * Same instance as the constructor parameter; subscribe posts into it and getResultLiveData
     * returns it.
     */
    private val result = mutableLiveData

    fun getResultLiveData() = result

    fun subscribe(
        eventId: String,
        firstName: String,
        lastName: String,
        phone: String,
        isJoiningEvent: Boolean,
        maxParticipants: Int?,
        inviteesList: List<Invitee>
    ) = launchForResult(
        ioContext,
        mutableLiveData::postValue
    ) {
        try {
            val contactInformation = contactInfoRepository.getContactInformation()
            val userContactInfo =
                ContactInformation(
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone
                )
            // The save call is skipped when the entered details equal the stored ones under
            // ContactInformation's equals.
            if (userContactInfo != contactInformation) {
                saveContactInfoRepository.saveContactInformation(userContactInfo)
            }
            eventParticipationRepository.subscribe(eventId, inviteesList)
            // Subscription always comes first, so a failing register call still yields Error after
            // the subscription has gone through.
            if (isJoiningEvent) {
                Result.Initial
            } else {
                eventCommandRepository.register(eventId)
                Result.Done
            }
        } catch (e: SaveContactInformationException) {
            Result.Error(resources.getString(R.string.general_error))
        } catch (e: EventParticipationException) {
            // The when has no else branch, so it covers GenericError and MaxParticipantsReached;
            // maxParticipants is used only as the format argument of the max_participants string.
            Result.Error(
                message = when (e) {
                    is EventParticipationException.GenericError ->
                        resources.getString(R.string.general_error)
                    is EventParticipationException.MaxParticipantsReached ->
                        resources.getString(R.string.max_participants, maxParticipants)
                }
            )
        } catch (e: EventCommandException) {
            Result.Error(resources.getString(R.string.general_error))
        }
    }

}
