/*
 * Declares a factory of Intents for the app's screens, from place search and photo crop to audio
 * and video calls, songs and the verified profile flow. Beside it sit the extra key names that the
 * building side and the receiving side must both use. JoinVideoRoomContract adapts the room
 * navigation to the Activity Result API: a launch turns its request into an intent, and the
 * returned code and data come back as an ActivityResult.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

interface IntentFactory {
    fun createPlaceSearchIntent(): Intent

    fun createLiquidityIntent(isChecked: Boolean): Intent

    fun createPhotoCropIntent(imageUriToCrop: Uri, pictureOrigin: String): Intent

    /**
     * origin is nullable here and in createAudioCallIntent, while receiverId must always be given.
     */
    fun createVideoCallIntent(receiverId: String, origin: String?): Intent

    /**
     * With no argument the default is null, so callers can ask for the app's initialization without
     * naming an intent to open after it.
     */
    fun createInitAppIntent(intent: Intent? = null): Intent

    fun createSendGalbeZaIntent(
        aboId: String,
        origin: String,
        actionCode: String,
        onboarding: Boolean
    ): Intent

    fun createSongPickerIntent(defaultQuery: String, selectedText: Int): Intent

    fun createAudioCallIntent(receiverId: String, origin: String?): Intent

    fun createAutoLoginIntent(url: String): Intent

    /**
     * Only songId, songName, songUri and songArtist are required; the remaining values may be
     * null, and Boolean? or Int? gives callers a third state besides true or false.
     */
    fun createSongDetailsIntent(
        songId: String,
        songName: String,
        songUri: String,
        songUrl: String?,
        songArtist: String,
        previewUrl: String?,
        coverUrl: String?,
        autoPlay: Boolean?,
        sendMode: Boolean?,
        selectedTextResourceId: Int?,
    ): Intent

    /**
     * Joins an existing room by roomId for memberId, unlike createAudioCallIntent, which is
     * addressed to a receiver.
     */
    fun createJoinAudioCallIntent(
        roomId: String,
        memberId: String
    ): Intent

    /**
     * Constants related to VideoRoom.
     */
    object VideoRoomExtras {
        const val MEMBER_ID_EXTRA = "net.jalvivia.android.intent.extra.member.id"
        const val ROOM_ID_EXTRA = "net.jalvivia.android.intent.extra.room.id"
        const val IS_AUDIO_EXTRA = "net.jalvivia.android.intent.extra.is.audio"
        const val EVENT_ORIGIN_EXTRA = "net.jalvivia.android.intent.extra.event.origin"

        const val ERROR_CODE_401 = 401
        const val OK_CODE_200 = 200
    }

    object UrlExtras {
        const val URL_EXTRA = "url"
    }

    object SongExtras {
        /**
         * Same string as SongPickerExtras.SONG_ID_EXTRA, so a song id put under either constant is
         * read back under the other.
         */
        const val SONG_ID_EXTRA = "net.jalvivia.android.intent.extra.song.id"
        const val SONG_NAME_EXTRA = "net.jalvivia.android.intent.extra.song.name"
        const val SONG_PREVIEW_URL_EXTRA = "net.jalvivia.android.intent.extra.song.preview_url"
        const val SONG_URI_EXTRA = "net.jalvivia.android.intent.extra.song.uri"
        const val SONG_URL_EXTRA = "net.jalvivia.android.intent.extra.song.url"
        const val SONG_ARTIST_EXTRA = "net.jalvivia.android.intent.extra.song.artist"
        const val SONG_COVER_URL_EXTRA = "net.jalvivia.android.intent.extra.song.cover_url"
        const val AUTO_PLAY_EXTRA = "net.jalvivia.android.intent.extra.auto_play"
        const val SEND_MODE_EXTRA = "net.jalvivia.android.intent.extra.send_mode"
        const val SELECTED_TEXT_RESOURCE_ID_EXTRA = "net.jalvivia.android.intent.extra.selected_text_resource_id"
    }

    fun createVerifiedProfileFlowIntent(
        deviceKey: String,
        encryptionKey: String,
        productionKey: String
    ): Intent

    object SongPickerExtras {
        const val SONG_DEFAULT_QUERY_EXTRA = "net.jalvivia.android.intent.extra.song.default_query"
        const val SONG_SELECTED_TEXT_EXTRA = "net.jalvivia.android.intent.extra.song.selected_text"
        const val SONG_ID_EXTRA = "net.jalvivia.android.intent.extra.song.id"
    }

    object PlaceSearchExtras {
        /**
         * These keys use a "place_search.extras." prefix instead of the package-style names of the
         * other extras.
         */
        const val CITY_STRING_EXTRA = "place_search.extras.city_string"
        const val CITY_SHORT_STRING_EXTRA = "place_search.extras.city_short_string"
        const val LNG_EXTRA = "place_search.extras.lng"
        const val LAT_EXTRA = "place_search.extras.lat"
        const val PLACE_ID_EXTRA = "place_search.extras.id"
        const val PLACE_PROVIDER_EXTRA = "place_search.extras.provider"
    }

    object NotificationExtras {
        const val NOTIFICATIONS_GROUP_NAME_EXTRA = "notifications_group_name"
    }

    fun createJoinVideoCallIntent(roomId: String, memberId: String): Intent

    /**
     * As a data class, two requests with the same roomId and roomTitle are equal and print their
     * fields.
     */
    data class JoinVideoRoomRequest(
        val roomId: String,
        val roomTitle: String,
    )

    /**
     * Register it with registerForActivityResult and launch it with a JoinVideoRoomRequest; the
     * callback then receives the room screen's result code and data.
     */
    class JoinVideoRoomContract(private val router: AppRouter) : ActivityResultContract<JoinVideoRoomRequest, ActivityResult>() {

        /**
         * Passes the result code and the intent through unchanged, so a null intent stays null in
         * ActivityResult.data.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
            return ActivityResult(
                resultCode = resultCode,
                data = intent
            )
        }

        override fun createIntent(context: Context, input: JoinVideoRoomRequest): Intent {
            // Builds the intent from input.roomId through the router's liveRoomNavigation.
            return router.liveRoomNavigation.createRoomIntent(input.roomId)
        }
    }


    fun createMiniSiteIntent(url: String): Intent
    object PhotoCropExtras {
        /**
         * The PICTURE_ keys and the RESULT_ keys are all different strings, so a value put under
         * one is never found under another.
         */
        const val PICTURE_URI_EXTRA = "profile_capture.crop.extras.picture_uri"

        const val PICTURE_ORIGIN_EXTRA = "profile_capture.crop.extras.picture_origin"
        const val RESULT_PICTURE_URI_EXTRA = "profile_capture.crop.extras.result_picture_uri"
        const val RESULT_PICTURE_ORIGIN_EXTRA = "profile_capture.crop.extras.result_picture_origin"

        const val RESULT_ERROR_MESSAGE_EXTRA = "profile_capture.crop.extras.result_error_message"

    }

    fun createPhotoMandatoryIntent(): Intent
    fun createPhotonPlaceSearchIntent(): Intent

    /**
     * Constants related to the verified profile flow.
     */
    object BrameDorExtras {
        /**
         * One key for each argument of createVerifiedProfileFlowIntent: device, encryption and
         * production key.
         */
        const val VERIFIED_DEVICE_KEY_EXTRA = "net.jalvivia.android.intent.extra.verified.profile.device.key"
        const val VERIFIED_ENCRYPTION_KEY_EXTRA = "net.jalvivia.android.intent.extra.verified.profile.encryption.key"
        const val VERIFIED_PRODUCTION_KEY_EXTRA = "net.jalvivia.android.intent.extra.verified.profile.production.key"

        const val ERROR_CODE_412 = 412
    }

    /**
     * To pass send message extras.
     */
    object SendMessageExtras {
        /**
         * SEND_ORIGIN, SEND_ONBOARDING and SEND_ACTION_CODE match the origin, onboarding and
         * actionCode arguments of createSendGalbeZaIntent by name.
         */
        const val SEND_SUPER_MESSAGE_EXTRA = "net.jalvivia.android.intent.extra.send.super.message"
        const val SEND_ORIGIN_EXTRA = "net.jalvivia.android.intent.extra.send.origin"
        const val SEND_ONBOARDING_EXTRA = "net.jalvivia.android.intent.extra.send.onboarding"
        const val SEND_ACTION_CODE_EXTRA = "net.jalvivia.android.intent.extra.send.actioncode"
    }

    /**
     * To pass redirect to activity.
     */
    object RedirectExtras {
        /**
         * A different string from RedirectionExtras.REDIRECTION_URL_EXTRA, so the two keys never
         * read each other's value.
         */
        const val REDIRECT_EXTRA = "net.jalvivia.android.intent.extra.redirect"
    }

    /**
     * To pass redirection url to activity.
     */

    object RedirectionExtras {
        const val REDIRECTION_URL_EXTRA = "net.jalvivia.android.intent.extra.redirection.url"
    }

    object SwitchStateExtras {
        /**
         * Unlike most keys here, the value equals the constant's own name, with no package prefix.
         */
        const val IS_SWITCH_CHECKED_INIT = "IS_SWITCH_CHECKED_INIT"
    }
}
