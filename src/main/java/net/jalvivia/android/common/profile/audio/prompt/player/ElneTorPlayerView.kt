/*
 * Plays a remote audio prompt inside a compound view made of a play/stop button, a Lottie
 * animation and a countdown chronometer. The host calls setData and assigns listener. A click
 * while stopped shows loading and passes the id to the listener, and playback starts only when
 * setAudioLink is called. That call takes audio focus, prepares a MediaPlayer on an IO coroutine
 * and starts it on the main thread. Completion, focus loss, a failed prepare and a click while
 * playing all end in stopPlayback, which resets the UI, releases the player and abandons focus.
 */
package net.jalvivia.android.common.profile.audio.prompt.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import audio.AudioFocusHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import java.io.IOException
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.loading.layout.ImageButtonLoadingLayout

class ElneTorPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced by each setAudioLink and cancelled by stopPlayback and on detach.
     */
    private var playbackJob: Job? = null

    /**
     * Must be assigned before the button is clicked, because the handler installed by setData
     * calls it unconditionally.
     */
    lateinit var listener: PlayRequestListener

    /**
     * Set only after a successful start and cleared by stopPlayback. It decides whether a click
     * stops playback or requests it.
     */
    private var playing = false
    private var durationMs = 0L

    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private var mediaPlayer: MediaPlayer? = null
    private var mode = ElneTorMode.PROFILE

    /**
     * Lazy, so the value is computed after init has set mode from the XML attribute, not from the
     * PROFILE default.
     */
    private val playDrawableRes by lazy {
        when (mode) {
            ElneTorMode.CAROUSEL_MUTUAL_MATCH_CARD -> R.drawable.ic_play_audio_prompt_carousel
            else -> R.drawable.ic_play_audio_prompt
        }
    }

    private val stopDrawableRes by lazy {
        when (mode) {
            ElneTorMode.CAROUSEL_MUTUAL_MATCH_CARD -> R.drawable.ic_stop_audio_prompt_carousel
            else -> R.drawable.ic_stop_audio_prompt
        }
    }

    /**
     * Lazy so that focusChangeListener, declared below it, is initialised before the builder reads
     * it.
     */
    private val focusRequest by lazy {
        AudioFocusRequestCompat
            .Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setWillPauseWhenDucked(false)
            .setOnAudioFocusChangeListener(focusChangeListener)
            .build()
    }

    // Stops playback as soon as the audio focus is lost, even temporarily.
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || change == AudioManager.AUDIOFOCUS_LOSS) {
            stopPlayback()
        }
    }

    private val chronometer: Chronometer
    private val playStopButton: ImageButton
    private val playAnim: LottieAnimationView
    private val loadingLayout: ImageButtonLoadingLayout

    init {
        // One attribute selects both the layout and the drawables: 1 means the carousel layout,
        // and any other value, including an absent attribute, means the profile layout.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ElneTorPlayerView,
            0, 0
        )
        try {
            val modeAttr = attributes.getInteger(R.styleable.ElneTorPlayerView_mode, 0)
            if (modeAttr == 1) {
                mode = ElneTorMode.CAROUSEL_MUTUAL_MATCH_CARD
                View.inflate(context, R.layout.view_audio_prompt_player_carousel, this)
            } else {
                mode = ElneTorMode.PROFILE
                View.inflate(context, R.layout.view_audio_prompt_player, this)
            }
            // These lookups come after inflate because View.inflate attaches the chosen layout to
            // this view.
            chronometer = findViewById(R.id.chronometer)
            playStopButton = findViewById(R.id.playStopButton)
            playAnim = findViewById(R.id.playAnim)
            loadingLayout = findViewById(R.id.playStopButtonLoadingLayout)
        } finally {
            // Runs even if inflation or a lookup throws.
            attributes.recycle()
        }
    }

    private fun showPlayingUi() {
        loadingLayout.setLoading(false)
        playStopButton.setImageResource(stopDrawableRes)
        playStopButton.contentDescription = context.getString(R.string.audio_prompt_stop_content_description)
        playAnim.setMinAndMaxFrame(ANIM_START_FRAME, ANIM_PLAY_END_FRAME)
        playAnim.repeatCount = LottieDrawable.INFINITE
        playAnim.playAnimation()
        // In countdown mode the chronometer shows base minus now, so a 30 s prompt starts at 0:30
        // and counts down to zero.
        chronometer.base = SystemClock.elapsedRealtime() + durationMs
        chronometer.isCountDown = true
        chronometer.start()
    }

    private fun showStoppedUi() {
        loadingLayout.setLoading(false)
        playStopButton.setImageResource(playDrawableRes)
        playStopButton.contentDescription = context.getString(R.string.audio_prompt_play_content_description)
        playAnim.cancelAnimation()
        chronometer.stop()
        // Puts the display back to the full duration for the next play.
        syncChronometer()
    }

    private fun syncChronometer() {
        chronometer.base = SystemClock.elapsedRealtime() + durationMs
    }

    fun stopPlayback() {
        // Cancelling first keeps a pending job from reaching its main-thread block and switching
        // back to the playing UI, since withContext checks for cancellation.
        playbackJob?.cancel()
        playing = false
        showStoppedUi()
        mediaPlayer?.release()
        mediaPlayer = null
        AudioFocusHelper.abandonFocus(audioManager, focusRequest)
    }

    /**
     * when this view is detached from window, cancel the playback job
     * and release [mediaPlayer] if is not null
     */
    override fun onDetachedFromWindow() {
        playbackJob?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDetachedFromWindow()
    }

    fun setAudioLink(link: String) {
        val req = AudioFocusHelper.requestFocus(audioManager, focusRequest)
        // Without granted focus no player is created and playback does not start.
        if (req != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return
        }
        mediaPlayer = MediaPlayer().apply {
            // A natural end of the clip goes through the same stopPlayback cleanup.
            setOnCompletionListener { stopPlayback() }
        }
        playbackJob?.cancel()
        // prepare blocks until the stream is ready, so it runs on Dispatchers.IO. The start call
        // and all view updates switch to Main.
        playbackJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                mediaPlayer?.let { player ->
                    player.setDataSource(link)
                    player.prepare()
                    withContext(Dispatchers.Main) {
                        player.start()
                        playing = true
                        showPlayingUi()
                    }
                }
            } catch (e: IOException) {
                // Both failure types are logged and handled the same way, with stopPlayback run on
                // the main thread.
                Logger.instance.tag("AUDIO PLAY")
                    .error(e, "prepare() failed")
                withContext(Dispatchers.Main) { stopPlayback() }
            } catch (e: IllegalStateException) {
                Logger.instance.tag("AUDIO PLAY")
                    .error(e, "prepare() failed")
                withContext(Dispatchers.Main) { stopPlayback() }
            }
        }
    }

    fun setData(durationInSeconds: Int, canPlay: Boolean, audioId: String) {
        // Stored in milliseconds, so 30 s becomes 30000. The later chronometer resets use this
        // value.
        durationMs = durationInSeconds * 1_000L
        // When the chronometer counts up it shows now minus base, so this displays the full
        // duration.
        chronometer.base = SystemClock.elapsedRealtime() - durationMs
        playStopButton.isEnabled = canPlay
        chronometer.isEnabled = canPlay
        // Playable prompts use frames 0 to 52, and otherwise the animation is pinned to frame 55.
        if (canPlay) {
            playAnim.setMinAndMaxFrame(ANIM_START_FRAME, ANIM_PLAY_END_FRAME)
        } else {
            playAnim.setMinAndMaxFrame(ANIM_IDLE_FRAME, ANIM_IDLE_FRAME)
        }
        playStopButton.setOnClickListener {
            if (playing) {
                stopPlayback()
            } else {
                loadingLayout.setLoading(true)
                // The listener receives audioId. Playback begins only once setAudioLink is called
                // with a link.
                listener.onPlayRequested(audioId)
            }
        }
    }

    enum class ElneTorMode {
        PROFILE,
        CAROUSEL_MUTUAL_MATCH_CARD
    }

    fun interface PlayRequestListener {
        fun onPlayRequested(audioLink: String)
    }

    companion object {
        const val ANIM_START_FRAME = 0
        const val ANIM_PLAY_END_FRAME = 52
        const val ANIM_IDLE_FRAME = 55
    }
}
