/*
 * Turns photo moderation events into user notifications while the owning lifecycle is started. For
 * an accepted portrait or album picture, each event looks up the picture's URL from the members
 * API. A refused picture not flagged TRANS gets a refusal message instead. The state methods fill
 * the shared viewData, and pushViewData sends a copy of it on the default executor. When a URL is
 * found, Coil loads the image first, and the notification is sent with its bitmap from the load
 * callback.
 */
package net.jalvivia.android.app.controllers

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import api.response.ApiFactory
import cache.CacheProvider
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import design.R
import eventbus.Subscriber
import app.coroutines.DispatcherProvider
import logging.Logger
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.websocket.api.Moderation
import notification.ViewData
import notification.ViewDataSender
import pictures.PictureHelper
import remoteconfig.RemoteConfigProvider

class PictureModerationListener(
  private val context: Context,
  private val resources: Resources,
  private val remoteConfig: RemoteConfigProvider,
  private val router: AppRouter,
  private val sender: ViewDataSender,
  private val eventBusObserver: Subscriber,
  private val executorFactory: DispatcherProvider,
  private val serviceFactory: ApiFactory,
  private val cacheProvider: CacheProvider
) : DefaultLifecycleObserver {

  /**
   * Values compared against the moderation details' status, pictureType and reason.
   */
  companion object {
    private const val ACCEPTED_STATUS = "accepted"
    private const val REFUSED_STATUS = "refused"
    private const val PORTRAIT_TYPE = "portrait"
    private const val ALBUM_TYPE = "album"
    private const val TRANS_FLAG = "TRANS"
  }

  /**
   * One shared ViewData is filled per event; each send and picture load takes its own copy, so a
   * later event can't overwrite the title, message or bitmap of one already queued.
   */
  private val viewData: ViewData by lazy {
    ViewData("", "", null, null)
  }

  override fun onStart(onwer: LifecycleOwner) {
    // Events arrive while started; the subscription is removed on stop and added again here.
    eventBusObserver.subscribe<Moderation>(Moderation::class.java, ::manageModerationEvent)
  }

  override fun onStop(onwer: LifecycleOwner) {
    eventBusObserver.unsubscribe<Moderation>(Moderation::class.java, ::manageModerationEvent)
  }

  private fun manageModerationEvent(moderation: Moderation) {
    cacheProvider.get(Members::class.java).clear()

    val details = moderation.getDetailsAsObject()
    val status = details.status
    // Cleared up front so a notification sent without loading an image carries no bitmap from an
    // earlier event.
    viewData.bitmap = null

    when {
      status == ACCEPTED_STATUS -> {

        // The lookup runs before the type is checked, so an accepted picture of another type still
        // makes the members request but sends nothing.
        val pictureURL: String? = findPictureUrl(details.pictureId)

        when (details.pictureType) {
          PORTRAIT_TYPE -> {
            // Portrait uses the accepted text with a null title; album uses its own title and
            // message.
            applyAcceptedState()
            showPicture(pictureURL)
          }
          ALBUM_TYPE -> {
            applyAlbumState()
            showPicture(pictureURL)
          }
        }
      }
      // Refusals flagged TRANS are not notified
      status == REFUSED_STATUS && details.reason != TRANS_FLAG -> {
        applyRefusedState()
        pushViewData(viewData)
      }
    }
  }

  private fun applyRefusedState() {
    viewData.message = resources.getString(R.string.photo_moderation_ko)
    viewData.title = resources.getString(R.string.photo_moderation_ko_title)
    viewData.iconRes = R.drawable.ic_photo_moderation
  }

  private fun applyAlbumState() {
    viewData.message = resources.getString(R.string.photo_moderation_ok_but_album)
    viewData.title = resources.getString(R.string.photo_moderation_ok_but_album_title)
    viewData.iconRes = R.drawable.ic_photo_moderation
  }

  private fun applyAcceptedState() {
    viewData.message = resources.getString(R.string.photo_moderation_ok)
    viewData.title = null
    viewData.iconRes = R.drawable.ic_photo_moderation
  }

  /**
   * Sends from the default executor, attaching the router's photos preferences destination.
   */
  private fun pushViewData(viewData: ViewData) {
    val data = ViewData(viewData.title, viewData.message, viewData.iconRes, viewData.bitmap)
    executorFactory.defaultExecutor().execute {
      sender.send(data, router.preferencesNavigation.photos())
    }
  }

  private fun showPicture(url: String?) {

    // Without a URL the notification goes out at once with no bitmap.
    if (url == null) {
      pushViewData(viewData)
    }
    else {
      val imageLoader: ImageLoader = Coil.imageLoader(context)
      // Title, message and icon are captured now; the bitmap is filled in later by the target
      // callback, which then hands this copy to pushViewData.
      val eventData = ViewData(viewData.title, viewData.message, viewData.iconRes, null)
      val builder = ImageRequest.Builder(context).apply {
        data(url)
        // The trailing lambda is Coil's success callback, so the push happens only after the image
        // has loaded.
        target { result ->
          eventData.bitmap = (result as BitmapDrawable).bitmap
          pushViewData(eventData)
        }
      }
      val request = builder.build()
      imageLoader.enqueue(request)
    }
  }

  /**
   * Returns null when the response is unsuccessful, the body or members chain is null, no picture
   * has the id, or an XlException is thrown; other exceptions reach the caller. For pictures p1
   * and p2 and pictureId p2, the URL built for p2 is returned.
   */
  private fun findPictureUrl(pictureId: String?): String? {
    var pictureURL: String? = null
    val membersService = serviceFactory.create(MembersService::class.java)
    try {
      val members = membersService.getMembers()
          .takeIf { it.isSuccessful }
          ?.body
      val picture = members
          ?.members
          ?.pictures
          ?.find { it.id == pictureId }
      picture?.let { pictureURL = PictureHelper.getPictureUrl(it) }

    } catch (error: XlException) {
     Logger.log(error)
    }
    return pictureURL
  }

}
