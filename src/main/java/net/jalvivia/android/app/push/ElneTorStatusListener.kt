/*
 * Turns moderation status events from the event bus into a local notification. The listener
 * subscribes in onCreate and unsubscribes in onDestroy, so events arrive only between those
 * lifecycle callbacks. For each recognised status, manageModerationEvent fills one shared, lazily
 * created ViewData with a title, message and icon. loadProfilePicture then looks up the member's
 * first picture and, when a URL exists, loads it with Coil and attaches its bitmap before
 * dispatch. If there is no URL or the load fails, the data is sent without a picture, and the send
 * itself runs on the default executor.
 */
package net.jalvivia.android.app.push

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import api.response.ApiFactory
import design.R
import app.eventbus.Subscriber2
import app.coroutines.DispatcherProvider
import notification.ViewData
import notification.ViewDataSender
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.websocket.api.ElneTorDetails
import net.jalvivia.android.websocket.api.ElneTorStatus
import picture.PictureHelper
import remoteconfig.RemoteConfigProvider

class ElneTorStatusListener(
    private val context: Context,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val sender: ViewDataSender,
    private val eventBusObserver: Subscriber2,
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
) : DefaultLifecycleObserver {

    /**
     * Created on first access with empty title and message and nulls for the last two arguments.
     * The same instance is then mutated and resent for every later event.
     */
    private val viewData: ViewData by lazy(ViewDataFactory)

    /**
     * Registers manageModerationEvent for ElneTorStatus events; onDestroy removes it using the
     * same class and handler.
     */
    override fun onCreate(onwer: LifecycleOwner) {
        eventBusObserver.subscribe(ElneTorStatus::class.java, this::manageModerationEvent)
    }

    override fun onDestroy(onwer: LifecycleOwner) {
        eventBusObserver.unsubscribe(ElneTorStatus::class.java, this::manageModerationEvent)
    }

    /**
     * fetchPictureUrl performs the members request synchronously, on whichever thread delivered
     * the event. The view data is then sent either directly here or from Coil's success or error
     * callback.
     */
    private fun loadProfilePicture() {
        val url = fetchPictureUrl()
        if (url == null) {
            dispatchViewData(viewData)
        } else {
            val coilLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .apply {
                    data(url)
                    // Once the picture is loaded, its bitmap is attached to the view data before sending it
                    target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            // The cast expects Coil to return a BitmapDrawable. The bitmap stays
                            // on the shared view data after this send.
                            viewData.bitmap = (result as BitmapDrawable).bitmap
                            dispatchViewData(viewData)
                        }

                        // A failed image load still sends the notification, only without the
                        // picture.
                        override fun onError(error: Drawable?) {
                            dispatchViewData(viewData)
                        }

                        override fun onStart(placeholder: Drawable?) {
                        }
                    })
                }
                .build()
            coilLoader.enqueue(request)
        }
    }

    private fun showInModerationState() {
        viewData.apply {
            title = resources.getString(R.string.audio_prompt_profileEdit_notification_title)
            message = resources.getString(R.string.audio_prompt_profileEdit_notification_subtitle)
            iconRes = R.drawable.ic_audio_prompt
        }
    }

    private fun showRefusedState() {
        viewData.apply {
            title = resources.getString(R.string.audio_prompt_notification_refused_title)
            message = resources.getString(R.string.audio_prompt_notification_refused_body)
            iconRes = R.drawable.ic_audio_prompt
        }
    }

    private fun showValidatedState() {
        viewData.apply {
            title = resources.getString(R.string.audio_prompt_notification_validate_title)
            message = resources.getString(R.string.audio_prompt_notification_validate_body)
            iconRes = R.drawable.ic_audio_prompt
        }
    }

    private fun dispatchViewData(viewData: ViewData) {
        // Hands the send to the default executor instead of running it on the caller's thread.
        executorFactory.defaultExecutor().execute { sender.send(viewData) }
    }

    object ViewDataFactory : () -> ViewData {
        override fun invoke(): ViewData = ViewData("", "", null, null)
    }

    /**
     * Returns null for an unsuccessful response or an XlException, which is logged. Example: a
     * successful response whose pictures list is empty gives null through firstOrNull, so the
     * notification goes out without a picture.
     */
    private fun fetchPictureUrl(): String? {
        val membersService = serviceFactory.create(MembersService::class.java)
        return try {
            membersService
                .getMembers()
                .takeIf { it.isSuccessful }?.let {
                    it.body?.members?.pictures?.firstOrNull()?.let { p ->
                        PictureHelper.url(p)
                    }
                }
        } catch (e: XlException) {
            timber.log.Timber.e(e)
            null
        }
    }

    /**
     * The raw status is compared with each enum's value. Any other value returns before
     * loadProfilePicture, so nothing is sent and the view data keeps its previous text.
     */
    private fun manageModerationEvent(status: ElneTorStatus) {
        when (status.details.status) {
            ElneTorDetails.ModerationStatus.IN_MODERATION.value -> showInModerationState()
            ElneTorDetails.ModerationStatus.VALIDATED.value -> showValidatedState()
            ElneTorDetails.ModerationStatus.REJECTED.value -> showRefusedState()
            else -> return
        }
        loadProfilePicture()
    }
}
