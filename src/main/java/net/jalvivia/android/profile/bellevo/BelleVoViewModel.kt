/*
 * Turns mutual-match events into a carousel state: while a lifecycle owner is started, each
 * event's aboId triggers a member fetch on io, and the outcome reaches observers through liveData.
 * A potentially mutual member becomes CarouselMember, and request failures become Hidden. A
 * successful reply without such a member yields null. Events only arrive after
 * registerLifecycleObserver has been called.
 */
package net.jalvivia.android.profile.bellevo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutines.ViewModelCoroutines.launchWithResult
import app.eventbus.EventBus
import events.MutualMatchEvent
import kotlin.coroutines.CoroutineContext
import logging.Logger
import bellevo.CarouselBelleVoViewData
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import observer.MutualMatchObserver
import util.ArrayJoiner

class BelleVoViewModel(
  private val membersService: MembersService,
  private val io: CoroutineContext,
  private val bus: EventBus,
  private val mapToCarouselViewData: (Member) -> CarouselBelleVoViewData,
  private val mutableLiveData: MutableLiveData<BelleVoState?> = MutableLiveData()

) : ViewModel() {
  val liveData: LiveData<BelleVoState?> = mutableLiveData

  /**
   * Runs once per event, and the block's value (a state or null) is what is passed on to setValue.
   */
  val belleVoObserver = MutualMatchObserver { aboId, origin ->
    launchWithResult(this, io, mutableLiveData::setValue) {
      try {
        // Requests only profileFields, and is_potentially_mutual among them feeds the filter
        // below.
        val response = membersService.getMember3(aboId, profileFields)

        // A non-successful reply gives Hidden, but a successful reply with no body, no member or a
        // non-mutual member gives null.
        if (response.isSuccessful) {
          // only potentially mutual members are shown in the carousel
          response.body?.member?.takeIf { it.isPotentiallyMutual }?.let {
            BelleVoState.CarouselMember(
              aboId = aboId,
              origin = origin,
              viewData = mapToCarouselViewData(it)
            )
          }
        } else BelleVoState.Hidden
      } catch (e: XlException) {
        // Service and argument errors are logged and mapped to Hidden instead of propagating.
        Logger.error(e)
        BelleVoState.Hidden
      } catch (e: IllegalArgumentException) {
        Logger.error(e)
        BelleVoState.Hidden
      }
    }
  }

  /**
   * Subscribes on every start and unsubscribes on every stop, so the bus holds belleVoObserver
   * only while owner is started.
   */
  fun registerLifecycleObserver(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onStart(owner: LifecycleOwner) {
        bus.subscribe(MutualMatchEvent::class.java, belleVoObserver)
        super.onStart(owner)
      }

      override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        bus.unsubscribe(MutualMatchEvent::class.java, belleVoObserver)
      }
    })
  }

  companion object {
    val profileFields = listOf(
      "profile(%s)".format("city"),
      "online",
      "pictures(%s)".format(ArrayJoiner.join(Picture.largeXnFormats)),
      "thematic_announces",
      "announce",
      "right(%s)".format("premium"),
      "audios",
      "verified_profile",
      "is_potentially_mutual",
      "last_connection_date",
      "interactions"
    )
  }
}
