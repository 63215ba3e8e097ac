/*
 * Shows a live room as a small draggable popup over an activity and keeps it in step with a bound
 * RenleDorService. Construction inflates and measures the layout, places it at the top-right of
 * the available area, wires the close and open buttons and the drag handler, then binds the
 * service only if the session is live. Once connected, roomState updates draw up to three remote
 * avatars, a hidden-count label and a speaking animation, and an error event stops the room.
 * Callers pair saveStateAndPause with resume and end with dismissAndStop. The drag handler and the
 * snap animator both move the one shared position point in place.
 */
package live.room.minified

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Point
import android.media.AudioManager
import android.os.IBinder
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.game.steps.RoomFilter
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.videoroom.participant.ParticipantsState
import app.videoroom.participant.VideoRoomParticipantViewData
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.card.MaterialCardView
import locator.ServiceLocator
import live.store.LiveStore
import net.jalvivia.android.live.video.room.service.RenleDorService
import videoroom.R

/**
 * A minimized popup that floats over the current activity.
 */
@SuppressLint("ClickableViewAccessibility")
class RenleDorMinifiedView(
    private val activity: AppCompatActivity,
    private val roomTitle: String,
    private val publicRoomId: String
) {

    /**
     * Set only in onServiceConnected and cleared by unbindService, so every service call is
     * null-safe and does nothing while unbound.
     */
    private var service: RenleDorService? = null
    /**
     * Guards unbindService so activity.unbindService runs only after a connection has been made.
     */
    private var isBound = false
    /**
     * Holds the snap-to-corner animation started on the last finger lift, so a new touch or a
     * dismiss can cancel it mid-flight.
     */
    private var animator: ObjectAnimator? = null
    private val router = ServiceLocator.get(AppRouter::class.java)
    private val tracker = ServiceLocator.get(EventTracker::class.java)
    private val sessionChecker = ServiceLocator.get(LiveStore::class.java)

    /**
     * Both stay null until saveStateAndPause first runs, and syncMediaState skips publishing until
     * both are set.
     */
    private var cameraActive: Boolean? = null
    private var micActive: Boolean? = null

    /**
     * The popup is created not focusable, so it does not take key focus from the activity beneath
     * it.
     */
    private val popup = PopupWindow(
        View.inflate(activity, R.layout.liveroom_minimized, null),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        false
    )

    /**
     * Both sizes are computed once here and only feed the positioner and the popup center used
     * when a drag ends.
     */
    private val screenSize = RenleDorMinifiedSizeHelper.getAvailableSize(activity)
    private val popupSize = RenleDorMinifiedSizeHelper.measurePopup(popup)

    private val horizontalMargin: Int = popup.contentView.resources.getDimensionPixelOffset(R.dimen.margin_huge)
    private val verticalMargin: Int = popup.contentView.resources.getDimensionPixelOffset(R.dimen.margin_large)

    private val positioner = MinifiedLayoutPositions(
        screenSize = screenSize,
        layoutSize = popupSize,
        marginX = horizontalMargin,
        marginY = verticalMargin,
    )

    /**
     * A single point that is changed in place by dragging and animating, and read by showAt, so
     * the popup reappears where it was last left.
     */
    private val position = positioner.getTopRight()

    /**
     * Two constraint sets cloned from alternative layouts, applied to the participant list on each
     * update instead of inflating new views.
     */
    private val twoParticipantsLayout = ConstraintSet().apply {
        clone(activity, R.layout.liveroom_minimized_two_participants)
    }

    private val manyParticipantsLayout = ConstraintSet().apply {
        clone(activity, R.layout.liveroom_minimized_many_participants)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast only works when the service hands back its LocalBinder.
            val binder = iBinder as RenleDorService.LocalBinder
            service = binder.getService()
            isBound = true
            val layout = popup.contentView

            layout.findViewById<TextView>(R.id.liveroom_presence_status).text = roomTitle

            // Only Success states are drawn, and observers follow the activity lifecycle.
            service?.roomState?.observe(activity) { state ->
                when (state) {
                    is ParticipantsState.Success -> {
                        displayMembers(state, layout, activity)
                    }
                    else -> {}
                }
            }
            // Clearing earlier event observers first stops a rebind from resume from stacking
            // duplicate observers and stopping the room twice.
            service?.events?.removeObservers(activity)
            service?.events?.observe(activity) { events ->
                when (events) {
                    is RoomFilter.Error -> {
                        stopRoom()
                    }
                    else -> {}
                }
            }
            // Applies any mic and camera state saved by saveStateAndPause, then asks the service
            // to publish participants so roomState is filled.
            syncMediaState()
            service?.publishParticipants(value = true)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The service reference is kept here, and only unbindService clears it.
            isBound = false
        }
    }

    init {
        popup.contentView.findViewById<ImageButton>(R.id.button_liveroom_minimized_close).setOnClickListener { onClose() }
        popup.contentView.findViewById<ImageButton>(R.id.button_liveroom_minimized_open).setOnClickListener { openFullScreen() }
        popup.contentView.setOnTouchListener(object : View.OnTouchListener {
            private var dragOffsetX: Float = 0f
            private var dragOffsetY: Float = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        cancelAnimation()
                        // Stores the distance from the finger to the popup corner, e.g. popup x
                        // 500 and rawX 520 give an offset of -20, so moving to rawX 300 puts x at
                        // 280 and the grab point stays under the finger.
                        dragOffsetX = position.x - event.rawX
                        dragOffsetY = position.y - event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        position.x = (event.rawX + dragOffsetX).toInt()
                        position.y = (event.rawY + dragOffsetY).toInt()
                        // Passing -1 for width and height keeps the popup's current size while
                        // moving it.
                        popup.update(position.x, position.y, -1, -1)
                    }
                    MotionEvent.ACTION_UP -> {
                        val start = Point(position.x, position.y)
                        // The corner is picked from the popup center, e.g. x 280 with width 200
                        // gives centerX 380.
                        val popupCenterX = position.x + popupSize.width / 2
                        val popupCenterY = position.y + popupSize.height / 2
                        val corner = positioner.cornerFor(popupCenterX, popupCenterY)

                        // The animator moves position from start to the chosen corner and updates
                        // the popup as it runs.
                        val animator = LiveRoomMinimizedAnimator.createPositionAnimator(
                            popup = popup,
                            position = position,
                            startPosition = start,
                            endPosition = corner
                        )
                        animator.start()
                        this@RenleDorMinifiedView.animator = animator
                    }
                }
                // Returning true consumes every event, so the popup gets the whole gesture, and
                // other actions such as cancel are ignored.
                return true
            }
        })

        popup.animationStyle = R.style.PopupAnimationLiveRoomMinimized

        // Binding is attempted once at construction, and resume tries again.
        bindService()
    }

    private fun onClose() {
        tracker.reportEvent("CylaRa", "CylaRa_RoomMinimizedClose_Tap", publicRoomId)
        stopRoom()
    }

    /**
     * Opens the full-screen room view and dismisses the popup.
     */
    private fun openFullScreen() {
        tracker.reportEvent("CylaRa", "CylaRa_RoomMinimizedOpenFullScreen_Tap", publicRoomId)
        // The service is not stopped here, unlike stopRoom, so the room keeps running for the
        // full-screen screen. Only this popup's observers and binding are dropped.
        service?.roomState?.removeObservers(activity)
        dismissAndStop()
        activity.startActivityForResult(
            router.liveRoomNavigation.createRoomIntent(publicRoomId),
            REQUEST_CODE
        )
    }

    /**
     * Shows the minimized popup at the current [position].
     */
    fun showAt(parentView: View) {
        // TOP or START gravity makes position.x and position.y offsets from the top-left, matching
        // how the drag handler computes them.
        popup.showAtLocation(parentView, Gravity.TOP or Gravity.START, position.x, position.y)
    }

    fun resume() {
        // If the service is still set, the media state and publish request are applied right away;
        // otherwise onServiceConnected applies them once the bind completes.
        bindService()
        syncMediaState()
        service?.publishParticipants(value = true)
    }

    /**
     * Unbind the [serviceConnection] from the activity.
     */
    fun unbindService() {
        if (isBound) {
            service?.events?.removeObservers(activity)
            activity.unbindService(serviceConnection)
            service = null
            isBound = false
        }
    }

    private fun syncMediaState() {
        if (cameraActive != null && micActive != null) {
            // Applies the saved mic and camera flags, where a null-safe comparison turns each flag
            // into a plain boolean.
            service?.setPublishing(micActive == true, cameraActive == true)
        }
    }

    private fun bindService() {
        // When not live, nothing is bound, service stays null and the popup shows no room data.
        when (sessionChecker.isLive) {
            true -> {
                val intent = Intent(activity, RenleDorService::class.java)
                activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
            false -> { /* NOP */ }
        }
    }

    /**
     * Cancel the current animation.
     */
    private fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Stops the current video room and dismisses the [RenleDorMinifiedView].
     */
    private fun stopRoom() {
        // Observers are removed before leaving, so no further state reaches a popup that is about
        // to be dismissed, and then the service itself is stopped.
        service?.apply {
            roomState.removeObservers(activity)
            leaveRoom(publicRoomId)
        }

        activity.stopService(Intent(activity, RenleDorService::class.java))
        dismissAndStop()
    }

    /**
     * Cancels any animations in progress, unbinds the [serviceConnection] and dismisses the popup.
     */
    fun dismissAndStop() {
        // Cancelling first stops the animator from updating a popup that is being dismissed.
        cancelAnimation()
        unbindService()
        popup.dismiss()
    }

    /**
     * Change the UI depending if the room is empty or active.
     */
    private fun displayMembers(
        state: ParticipantsState.Success,
        layout: View,
        context: Context
    ) {
        // The local user is filtered out, so size counts remote members only, e.g. five remote
        // members show three avatars and a hidden count of 2.
        val participants = state.participants.filter { !it.isLocal }
        val firstParticipants = participants.take(PREVIEW_LIMIT)
        val size = participants.size
        val hasParticipants = size > 0

        val emptyState = layout.findViewById<TextView>(R.id.noParticipantsTextview)
        emptyState.isVisible = hasParticipants.not()

        val activeState = layout.findViewById<ConstraintLayout>(R.id.participantList)
        activeState.isVisible = hasParticipants

        // Exactly two remote members use the two-person arrangement, and any other count,
        // including zero or one, uses the many-person one.
        if (size == 2) {
            twoParticipantsLayout.applyTo(activeState)
        } else {
            manyParticipantsLayout.applyTo(activeState)
        }
        val mySpeakerToggleAnimationView =
            layout.findViewById<LottieAnimationView>(R.id.liveroom_minimized_animation)

        when (hasParticipants) {
            true -> {
                bindParticipant(
                    view = layout,
                    cardId = R.id.room_card_participant_0,
                    imageId = R.id.room_avatar_0,
                    participant = firstParticipants.getOrNull(0)
                )
                bindParticipant(
                    view = layout,
                    cardId = R.id.room_card_participant_1,
                    imageId = R.id.room_avatar_1,
                    participant = firstParticipants.getOrNull(1)
                )
                bindParticipant(
                    view = layout,
                    cardId = R.id.room_card_participant_2,
                    imageId = R.id.room_avatar_2,
                    participant = firstParticipants.getOrNull(2)
                )

                val hiddenCountView = layout.findViewById<TextView>(R.id.liveroom_presence_hidden_count)
                // The label is shown only above three members, though its text is formatted on
                // every update.
                hiddenCountView.isVisible = size > PREVIEW_LIMIT
                hiddenCountView.text = context.getString(R.string.liveroom_minimized_hidden_count).format(size - PREVIEW_LIMIT)

                // Loop the speaking animation while any participant not muted by me is speaking
                if (state.participants.any { !it.isMutedByMe && it.speaking }) {
                    with(mySpeakerToggleAnimationView) {
                        repeatCount = LottieDrawable.INFINITE
                        // Loops the segment between frames 30 and 90 and starts playback only if
                        // it is not already running, so repeated updates do not restart it.
                        setMinAndMaxFrame(30, 90)
                        if (!isAnimating) {
                            playAnimation()
                        }
                    }
                } else if (mySpeakerToggleAnimationView.isAnimating) {
                    with(mySpeakerToggleAnimationView) {
                        // Swaps to the 90 to 124 segment with no repeat, so the running animation
                        // plays that segment once and stops.
                        setMinAndMaxFrame(90, 124)
                        repeatCount = 0
                    }
                }
            }
            // With no remote members only the empty-state text shows, and avatars and animation
            // are left as they were.
            false -> {
                /* NOP */
            }
        }
    }

    private fun bindParticipant(
        view: View,
        @IdRes cardId: Int,
        @IdRes imageId: Int,
        participant: VideoRoomParticipantViewData?
    ) {
        val imageContainer = view.findViewById<MaterialCardView>(cardId)
        // A null participant hides its card, e.g. with two remote members the third card is
        // hidden.
        imageContainer.isVisible = participant != null
        if (participant != null) {
            val imageView = view.findViewById<ImageView>(imageId)
            // Coil loads the picture asynchronously into the view and shows the participant's
            // placeholder until it arrives.
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).apply {
                    data(participant.picture)
                    target(imageView)
                    placeholder(participant.placeholder)
                }.build()
            )
        }
    }

    fun isShowing(): Boolean = popup.isShowing

    fun saveStateAndPause() {
        // Comparing to true records false when no service is bound, so both flags become non-null
        // and later syncMediaState calls will act.
        cameraActive = service?.isCameraOn() == true
        micActive = service?.isMicrophoneOn() == true
        // Camera publishing is turned off while paused, and resume restores the saved state
        // through syncMediaState.
        service?.setCameraPublishing(false)

        val systemService = activity.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // During a phone call the service also toggles the local video.
        if (systemService?.mode == AudioManager.MODE_IN_CALL) {
            // The local video is toggled only while the audio mode reports an active phone call.
            service?.toggleLocalVideo()
        }
    }

    companion object {
        /**
         * The request code passed with the full-screen room intent, so the activity can tell its
         * result apart.
         */
        const val REQUEST_CODE = 1717
        /**
         * Holds the same flag that bindService passes directly.
         */
        const val BIND_FLAGS: Int = Context.BIND_AUTO_CREATE

        /**
         * Matches the three avatar slots bound in displayMembers, and sets the offset of the
         * hidden count.
         */
        const val PREVIEW_LIMIT = 3
    }

}
