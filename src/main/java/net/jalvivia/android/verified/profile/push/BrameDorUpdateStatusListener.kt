/*
 * Turns each BrameDorStatus event into a profile notification while the lifecycle is between
 * onCreate and onDestroy. manageModerationEvent clears the cached Members, fetches the member's
 * first picture URL, and fills the shared viewData with validate or error text and icon, depending
 * on the status value. loadImage then publishes either at once or after Coil has loaded the
 * picture. publish hands the data, with a profile navigation target, to the sender on the default
 * executor. viewData is reset for each event, so the fill and load steps must run after that
 * reset.
 */
package net.jalvivia.android.verified.profile.push

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import api.response.ApiFactory
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import app.coroutines.DispatcherProvider
import app.eventbus.Subscriber2
import observe.events.EventBus
import logging.Logger
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.websocket.api.BrameDorStatus
import notification.ViewData
import notification.ViewDataSender
import pictures.toPictureUrl
import remoteconfig.RemoteConfigProvider
import res.R

class BrameDorUpdateStatusListener(
    private val context: Context,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val sender: ViewDataSender,
    private val eventBusObserver: Subscriber2,
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val cacheProvider: EventBus
) : DefaultLifecycleObserver {

    /**
     * The status text is compared exactly, case included, with these values. Any other value leads
     * to no notification.
     */
    companion object {
        private const val OK = "ok"
        private const val KO = "ko"
    }

    /**
     * Reassigned on every event; the image callback keeps the instance that was current when its
     * load started.
     */
    private lateinit var viewData: ViewData

    override fun onCreate(onwer: LifecycleOwner) {
        // onDestroy removes the same bound reference, which Kotlin counts as equal because the
        // receiver and the function are the same.
        eventBusObserver.subscribe(BrameDorStatus::class.java, ::manageModerationEvent)
    }

    override fun onDestroy(onwer: LifecycleOwner) {
        eventBusObserver.unsubscribe(BrameDorStatus::class.java, ::manageModerationEvent)
    }

    private fun showError(url: String?) {
        viewData.title = resources.getString(R.string.notification_error_title)
        viewData.message = resources.getString(R.string.notification_error_subtitle)
        viewData.iconRes = R.drawable.ic_notification_error
        loadImage(url)
    }

    private fun showValidate(url: String?) {
        viewData.title = resources.getString(R.string.notification_validate_title)
        viewData.message = resources.getString(R.string.notification_validate_description)
        viewData.iconRes = R.drawable.ic_notification_validate
        loadImage(url)
    }

    private fun publish(viewModel: ViewData) {
        // Both the router lookup and sender.send run on the default executor, not on the caller's
        // thread. On the picture path, the caller is the Coil callback.
        executorFactory.defaultExecutor().execute {
            sender.send(
                viewModel,
                router.preferencesNavigation.profile()
            )
        }
    }

    // Without a picture the notification is sent right away, otherwise once the picture is loaded
    private fun loadImage(url: String?) {
        val data = viewData
        if (url == null) {
            publish(viewData)
        } else {
            with(context.imageLoader) {
                enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .target(object : Target {
                            // When loading fails the notification is still published, without
                            // the picture.
                            override fun onError(error: Drawable?) {
                                publish(data)
                            }
                            override fun onStart(placeholder: Drawable?) {}
                            override fun onSuccess(result: Drawable) {
                                // Only the Bitmap of the loaded drawable is kept, and it is set on
                                // the captured instance before publishing.
                                data.bitmap = (result as BitmapDrawable).bitmap
                                publish(data)
                            }
                        })
                        .build()
                )
            }
        }
    }

    /**
     * Returns null if the response fails, has no body, no members or no pictures, or if an
     * XlException is thrown and logged. Any other exception reaches the caller. Only the first
     * picture is used.
     */
    private fun fetchPictureUrl(): String? {
        val membersService = serviceFactory.create(MembersService::class.java)
        var url: String? = null
        try {
            url = membersService
                .getMembers()
                .takeIf { it.isSuccessful }
                ?.body
                ?.members
                ?.pictures
                ?.firstOrNull()
                ?.toPictureUrl()
        } catch (e: XlException) {
            Logger.error(e)
        }
        return url
    }

    /**
     * Runs for each BrameDorStatus event and rebuilds viewData from scratch, so no title,
     * icon or bitmap carries over from an earlier event.
     */
    private fun manageModerationEvent(status: BrameDorStatus) {
        // Drop the cached members so the current picture is fetched
        cacheProvider.get(Members::class.java).clear()
        // This is a fresh instance: showValidate or showError overwrites the title, message and
        // iconRes, and loadImage may add the bitmap.
        viewData = ViewData("", "", null, null)
        // The URL is fetched before the status is checked, so the members request is made even
        // when no notification follows.
        val url = fetchPictureUrl()
        // For statuses other than ok or ko, viewData keeps its empty values and nothing is
        // published.
        when (status.details.status) {
            OK -> showValidate(url)
            KO -> showError(url)
        }
    }
}
