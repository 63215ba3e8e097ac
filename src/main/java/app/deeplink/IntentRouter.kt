/*
 * Builds the app's action-based Intents for search, calls, songs, photo crop, login and other
 * screens by naming a fixed action string and attaching extras. buildAction is reached through
 * Kotlin class delegation to the wrapped DeepLinkActionBuilder, so this class holds no state
 * beyond base. Most methods pass a block of putExtra calls to buildAction, while
 * createSendGalbeZaIntent and createVerifiedProfileFlowIntent call apply on the Intent it returns.
 * A receiving screen must read each extra back under the same key and type.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.navigation.IntentFactory

/** [IntentFactory] implementation backed by [DeepLinkActionBuilder]. */
class IntentRouter(private val base: DeepLinkActionBuilder) : IntentFactory, DeepLinkActionBuilder by base {

    /**
     * Carries no extras; the action string alone selects the screen.
     */
    override fun createPlaceSearchIntent(): Intent = buildAction("net.jalvivia.android.action.SEARCH_PLACE")

    /**
     * The flag is stored as a boolean extra, so the receiver must read it with getBooleanExtra
     * under IS_SWITCH_CHECKED_INIT.
     */
    override fun createLiquidityIntent(isChecked: Boolean): Intent = buildAction("net.jalvivia.android.action.VIEW_LIQUIDITY") {
        putExtra("IS_SWITCH_CHECKED_INIT", isChecked)
    }

    override fun createPhotoCropIntent(imageUriToCrop: Uri, pictureOrigin: String): Intent =
        buildAction("net.jalvivia.android.action.CROP_IMAGE") {
            // The Uri goes in as its string form, so the receiver must parse it back into a Uri.
            putExtra("profile_capture.crop.extras.picture_uri", imageUriToCrop.toString())
            putExtra("profile_capture.crop.extras.picture_origin", pictureOrigin)
        }

    /**
     * This and createAudioCallIntent send the same action and keys; only the is.audio flag tells
     * the receiver which call kind to start.
     */
    override fun createVideoCallIntent(receiverId: String, origin: String?): Intent =
        buildAction("net.jalvivia.android.CREATE_CALL") {
            putExtra("net.jalvivia.android.intent.extra.member.id", receiverId)
            putExtra("net.jalvivia.android.intent.extra.is.audio", false)
            // origin is nullable; a null origin still writes the key, with a null String value.
            putExtra("net.jalvivia.android.intent.extra.event.origin", origin)
        }

    override fun createInitAppIntent(intent: Intent?): Intent =
        buildAction("net.jalvivia.android.action.INIT_APP") {
            // A null intent still writes the redirect key with a null value; a non-null one is
            // nested as a Parcelable extra.
            putExtra("net.jalvivia.android.intent.extra.redirect", intent)
        }

    override fun createSendGalbeZaIntent(
        aboId: String,
        origin: String,
        actionCode: String,
        onboarding: Boolean
    ): Intent =
        buildAction("net.jalvivia.android.action.SEND_GALBEZA").apply {
            // apply runs these putExtra calls on the Intent after buildAction returns it, rather
            // than inside a block handed to buildAction.
            putExtra("net.jalvivia.android.intent.extra.send.super.message", aboId)
            putExtra("net.jalvivia.android.intent.extra.send.origin", origin)
            putExtra("net.jalvivia.android.intent.extra.send.actioncode", actionCode)
            putExtra("net.jalvivia.android.intent.extra.send.onboarding", onboarding)
        }

    override fun createSongPickerIntent(defaultQuery: String, selectedText: Int): Intent =
        buildAction("net.jalvivia.android.action.SEARCH_SONG") {
            putExtra("net.jalvivia.android.intent.extra.song.default_query", defaultQuery)
            // selectedText goes in as an Int extra, so the receiver must read it with getIntExtra.
            putExtra("net.jalvivia.android.intent.extra.song.selected_text", selectedText)
        }

    override fun createAudioCallIntent(receiverId: String, origin: String?): Intent =
        buildAction("net.jalvivia.android.CREATE_CALL") {
            putExtra("net.jalvivia.android.intent.extra.member.id", receiverId)
            putExtra("net.jalvivia.android.intent.extra.is.audio", true)
            putExtra("net.jalvivia.android.intent.extra.event.origin", origin)
        }

    override fun createAutoLoginIntent(url: String): Intent = buildAction("net.jalvivia.android.action.AUTO_LOGIN") {
        putExtra("net.jalvivia.android.intent.extra.redirection.url", url)
    }

    override fun createSongDetailsIntent(
        songId: String,
        songName: String,
        songUri: String,
        songUrl: String?,
        songArtist: String,
        previewUrl: String?,
        coverUrl: String?,
        autoPlay: Boolean?,
        sendMode: Boolean?,
        selectedTextResourceId: Int?
    ): Intent = buildAction("net.jalvivia.android.action.VIEW_SONG_DETAILS") {
        putExtra("net.jalvivia.android.intent.extra.song.id", songId)
        putExtra("net.jalvivia.android.intent.extra.song.name", songName)
        putExtra("net.jalvivia.android.intent.extra.song.uri", songUri)
        // songUrl is written even when null, which leaves the key present with a null value. The
        // five extras below are left out entirely when their argument is null.
        putExtra("net.jalvivia.android.intent.extra.song.url", songUrl)
        putExtra("net.jalvivia.android.intent.extra.song.artist", songArtist)
        // An absent key makes the receiver's getter return its own default; for example, autoPlay
        // = null writes no auto_play key.
        previewUrl?.let { putExtra("net.jalvivia.android.intent.extra.song.preview_url", it) }
        coverUrl?.let { putExtra("net.jalvivia.android.intent.extra.song.cover_url", it) }
        autoPlay?.let { putExtra("net.jalvivia.android.intent.extra.auto_play", it) }
        sendMode?.let { putExtra("net.jalvivia.android.intent.extra.send_mode", it) }
        selectedTextResourceId?.let { putExtra("net.jalvivia.android.intent.extra.selected_text_resource_id", it) }
    }

    /**
     * This and createJoinVideoCallIntent share the JOIN_CALL action and room and member keys,
     * differing only in is.audio, true here and false there.
     */
    override fun createJoinAudioCallIntent(roomId: String, callerId: String): Intent =
        buildAction("net.jalvivia.android.JOIN_CALL") {
            putExtra("net.jalvivia.android.intent.extra.room.id", roomId)
            putExtra("net.jalvivia.android.intent.extra.member.id", callerId)
            putExtra("net.jalvivia.android.intent.extra.is.audio", true)
        }

    /**
     * Like createPlaceSearchIntent, this carries no extras; only the action string differs.
     */
    override fun createPhotonPlaceSearchIntent(): Intent = buildAction("net.jalvivia.android.action.SEARCH_PLACE_PHOTON")

    override fun createPhotoMandatoryIntent(): Intent = buildAction("net.jalvivia.android.PHOTO_MANDATORY")

    override fun createVerifiedProfileFlowIntent(deviceKey: String, encryptionKey: String, productionKey: String): Intent =
        buildAction("net.jalvivia.android.action.VIEW_VERIFIED_PROFILE_FLOW").apply {
            // As in createSendGalbeZaIntent, extras are set with apply on the returned Intent; the
            // three strings are stored unchanged under separate keys.
            putExtra("net.jalvivia.android.intent.extra.verified.profile.device.key", deviceKey)
            putExtra("net.jalvivia.android.intent.extra.verified.profile.encryption.key", encryptionKey)
            putExtra("net.jalvivia.android.intent.extra.verified.profile.production.key", productionKey)
        }

    override fun createJoinVideoCallIntent(roomId: String, callerId: String): Intent =
        buildAction("net.jalvivia.android.JOIN_CALL") {
            putExtra("net.jalvivia.android.intent.extra.room.id", roomId)
            putExtra("net.jalvivia.android.intent.extra.member.id", callerId)
            putExtra("net.jalvivia.android.intent.extra.is.audio", false)
        }

    override fun createMiniSiteIntent(url: String): Intent = buildAction("net.jalvivia.android.action.MINI_SITE") {
        // The key is the bare "url", not the net.jalvivia.android.intent.extra prefix used
        // elsewhere, so the receiver must read exactly this name.
        putExtra("url", url)
    }

}
