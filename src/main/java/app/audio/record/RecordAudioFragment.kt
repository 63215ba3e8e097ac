/*
 * Records a voice clip from the microphone into a temporary file, plays it back and hands it to a
 * view model for upload. One AudioRecordState held by the view model drives the screen. Click
 * handlers and recorder or player callbacks call setState or view model methods. renderState
 * observes the result and calls one render method, which rearranges the buttons, the chronometer
 * and the Lottie animation. Recording needs RECORD_AUDIO, asked for directly or after a rationale
 * dialog, with a settings dialog on refusal. file is created in onCreate and focusRequest in
 * onViewCreated, both before any click can use them.
 */
package app.audio.record

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.transition.TransitionManager
import app.audio.dialog.AudioGuidelineDialog
import app.audio.dialog.ConfirmListener
import app.audio.dialog.FirstPermissionDialog
import app.audio.dialog.SecondPermissionDialog
import app.databinding6.ScreenWithLoaderBinding
import app.navigation.AppRouter
import app.tcf.Strings
import audiofocus.AudioFocusHelper
import elnetor.ResourceIdMapper
import brand.BrandResources
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.snackbar.Snackbar
import design.extensions.alignToTop
import design.extensions.applyCompactStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import onboarding.audio.PendingCheck
import remoteconfig.RemoteConfigProvider
import java.io.File
import java.io.IOException
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The class has no no-argument constructor, so the system can recreate it only through a
 * FragmentFactory that supplies these arguments.
 */
class RecordAudioFragment(
    private val router: AppRouter,
    private val brandResources: BrandResources,
    private val remoteConfig: RemoteConfigProvider,
    private val onboardingAudioState: PendingCheck,
    private val audioDurationReader: AudioDurationReader,
    viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    companion object {

        /**
         * Required argument key: audioType throws when the fragment's arguments lack it.
         */
        const val ARG_AUDIO_TYPE = "audio_type"

        const val PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO

        private const val DIALOG_REQUEST_AUDIO_PERMISSIONS_TAG =
            "audio-permissions-dialog"

        private const val DIALOG_NEED_AUDIO_PERMISSIONS_TAG =
            "audio-permissions-needed-dialog"

        private const val DIALOG_AUDIO_GUIDELINE_TAG =
            "audio-guideline-dialog"
    }

    private var binding: ScreenWithLoaderBinding? = null

    private val viewModel by viewModels<AudioRecordViewModel> { viewModelFactory() }

    /**
     * Resolved on first read, which happens in onViewCreated through getAudioTypeDescription, so a
     * missing argument fails as soon as the view is built.
     */
    private val audioType: String by lazy {
        arguments?.getString(ARG_AUDIO_TYPE)
            ?: throw IllegalArgumentException("audio type is missing")
    }

    /**
     * One file serves as the recorder's output, the player's source and the upload payload.
     */
    private lateinit var file: File

    /**
     * Non-null only from startRecording until stopRecording or onStop releases it.
     */
    private var recorder: MediaRecorder? = null

    /**
     * Created in startPlaying and released by stopPlaying, onDeleteClick, onSendClick and onStop,
     * each of which also sets it to null.
     */
    private var player: MediaPlayer? = null
    /**
     * Job that prepares the player on the IO dispatcher; it is cancelled before a new one starts
     * and in stopPlaying and onStop.
     */
    private var playJob: Job? = null

    private val audioManager by lazy { requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Button layout for NOT_STARTED and recording, while constraintRecorded is used after a
     * recording ends. Both are loaded lazily because they need the fragment's context.
     */
    private val constraintStart: ConstraintSet by lazy { ConstraintSet().apply { load(context, R.layout.record_audio_buttons_start) } }
    private val constraintRecorded: ConstraintSet by lazy { ConstraintSet().apply { load(context, R.layout.record_audio_buttons_recorded) } }

    /**
     * Built in onViewCreated; startPlaying, stopPlaying and onStop all pass this same request to
     * AudioFocusHelper.
     */
    private lateinit var focusRequest: AudioFocusRequestCompat

    /**
     * Only transient and permanent focus losses are handled. The player is paused without a state
     * change, so the view model stays in PLAY_IN_PROGRESS.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> {
                player?.pause()
            }
        }
    }

    /**
     * Media usage with speech content; these attributes go into focusRequest.
     */
    private val audioAttributes = AudioAttributesCompat.Builder()
        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
        .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
        .build()

    /**
     * Registered as a field initializer, so it exists before the fragment is created. A grant
     * starts recording at once, and a refusal shows the dialog whose confirm opens app settings.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startRecording()
            } else {
                SecondPermissionDialog(brandResources = brandResources)
                    .show(childFragmentManager, DIALOG_NEED_AUDIO_PERMISSIONS_TAG)
            }
        }

    /**
     * Opens this app's details page in system settings, where the permission can be granted by
     * hand; onFragmentAttached gives it to SecondPermissionDialog.
     */
    private val openSettingsListener = object : ConfirmListener {
        override fun onConfirm() {
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            i.data = Uri.fromParts("package", requireContext().packageName, null)
            startActivity(i)
        }
    }

    /**
     * Confirm on FirstPermissionDialog, the rationale dialog, goes on to the system permission
     * request.
     */
    private val requestPermissionListener = object : ConfirmListener {
        override fun onConfirm() {
            requestPermissionLauncher.launch(PERMISSION_RECORD_AUDIO)
        }
    }

    /**
     * Runs on each chronometer tick while recording. With maxDuration 60, recording stops on the
     * first tick where more than 60000 ms have passed since the chronometer base.
     */
    private fun onRecordTick(maxDuration: Int, chronometer: Chronometer) {
        val passedTimeMillis = SystemClock.elapsedRealtime() - chronometer.base
        if (passedTimeMillis > maxDuration * 1000) stopRecording()
    }

    /**
     * Dialogs are matched by type; any other child fragment is left untouched.
     */
    private fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is FirstPermissionDialog) {
            fragment.listener = requestPermissionListener
        } else if (fragment is SecondPermissionDialog) {
            fragment.listener = openSettingsListener
        }
    }

    /**
     * Both fabs route here. Any state not listed, such as RECORD_DONE or PLAY_DONE, starts
     * playback.
     */
    private fun onMainFabClick(view: View) {
        when (viewModel.state.value) {
            AudioRecordState.NOT_STARTED -> {
                startRecordingWithPermission()
            }
            AudioRecordState.RECORD_IN_PROGRESS -> {
                stopRecording()
            }
            AudioRecordState.PLAY_IN_PROGRESS -> {
                stopPlaying()
            }
            else -> startPlaying()
        }
    }

    /**
     * Bound to pauseButton. It drops the player and returns to NOT_STARTED, leaving the recorded
     * file as it is.
     */
    private fun onDeleteClick(view: View) {
        player?.release()
        player = null
        viewModel.setState(AudioRecordState.NOT_STARTED)
    }

    /**
     * Bound to resumeButton. SENDING is set first so showSending disables the buttons before the
     * upload begins; renderState handles SENDING_ERROR and SENDING_OK.
     */
    private fun onSendClick(view: View) {
        viewModel.setState(AudioRecordState.SENDING)
        player?.release()
        player = null
        viewModel.uploadAudio(audioType, file)
    }

    /**
     * Leaves without setting an activity result, unlike finishWithResult.
     */
    private fun onBackClick(view: View) {
        router.navigateBack(activity)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_audio_guideline -> {
                showGuidelineDialog()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Playback reaching its end is handled the same way as a user stop.
     */
    private fun onPlaybackComplete(mediaPlayer: MediaPlayer) {
        stopPlaying()
    }

    /**
     * Called on the main dispatcher once prepare() has finished on the IO dispatcher.
     */
    private fun playInBackground(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }

    fun setViewsEnabled(enabled: Boolean, views: List<View>) {
        views.forEach { it.isEnabled = enabled }
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val requireBinding get() = binding!!

    fun getAudioTypeTitle(): String {
        // Falls back to an empty string when ResourceIdMapper has no resource for this audioType;
        // getAudioTypeDescription works the same way.
        return ResourceIdMapper.titleFor(audioType)?.let { getString(it) } ?: ""
    }

    fun getAudioTypeDescription(): String {
        return ResourceIdMapper.descriptionFor(audioType)?.let { getString(it) } ?: ""
    }

    /**
     * Produces the chronometer format: the elapsed time (%s), then the maximum. For example, 90
     * seconds gives "%s / 01:30". Only minutes and seconds are printed, so 3600 seconds or more
     * loses the hour part: 3600 gives "%s / 00:00".
     */
    fun formatDuration(maxDuration: Long): String = Strings.format(
        "%s / ",
        DateTimeFormatter.ofPattern("mm:ss")
            .format(
                Duration.ofSeconds(maxDuration)
                    .addTo(LocalTime.of(0, 0))
            )
    )

    /**
     * Loops frames 25 to 60 with no end. onNotStarted's intro stops on frame 25, so the loop picks
     * up where the intro ends.
     */
    fun playLottieLoop() {
        requireBinding.animationView.apply {
            setMinFrame(25)
            setMaxFrame(60)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Does nothing, and returns null, when there is no view. Otherwise it re-enables the four
     * buttons and hides the loader that showSending set.
     */
    fun showSendError() = view?.let {
        Snackbar.make(it, getString(R.string.general_error), Snackbar.LENGTH_LONG)
            .alignToTop()
            .applyCompactStyle()
            .show()
        requireBinding.buttons.run {
            loadingLayout.setLoading(false)
            setViewsEnabled(
                true,
                listOf(
                    littleMainFab,
                    mainFab,
                    pauseButton,
                    resumeButton
                )
            )
        }
    }

    /**
     * The intro plays frames 0 to 25 once, and the end listener pauses on frame 25. The
     * chronometer is stopped and hidden, and the big fab shows the record icon again.
     */
    fun onNotStarted() {
        TransitionManager.beginDelayedTransition(requireBinding.buttons.rootLayout)
        constraintStart.applyTo(requireBinding.buttons.rootLayout)
        requireBinding.animationView.apply {
            repeatCount = 0
            setMinFrame(0)
            setMaxFrame(25)
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    requireBinding.animationView.run {
                        pauseAnimation()
                        frame = 25
                    }
                }
            })
        }
        requireBinding.buttons.run {
            chronometer.stop()
            chronometer.visibility = View.GONE
            startExplainText.visibility = View.VISIBLE
            littleMainFab.visibility = View.GONE
            mainFab.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_record)
                contentDescription = getString(R.string.audio_record_start_description)
            }
        }
    }

    /**
     * The chronometer base is reset so the next playback counts from zero. The small fab switches
     * back to play.
     */
    fun onPlayDone() {
        requireBinding.animationView.pauseAnimation()
        requireBinding.buttons.run {
            chronometer.stop()
            chronometer.base = SystemClock.elapsedRealtime()
            mainFab.visibility = View.GONE
            littleMainFab.apply {
                setImageResource(R.drawable.ic_play)
                contentDescription = getString(R.string.audio_play_description)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * A fresh base makes the display count playback time from zero against the format that
     * onRecordDone set.
     */
    fun onPlayInProgress() {
        playLottieLoop()
        requireBinding.buttons.run {
            this.startExplainText.visibility = View.GONE
            // Playback does not enforce the recording's time limit.
            this.chronometer.onChronometerTickListener = null
            this.chronometer.base = SystemClock.elapsedRealtime()
            this.chronometer.visibility = View.VISIBLE
            this.chronometer.start()
            this.mainFab.visibility = View.GONE
            this.littleMainFab.apply {
                setImageResource(R.drawable.ic_stop)
                contentDescription = getString(R.string.audio_stop_description)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The format's maximum becomes the recorded clip's real length, read from file. A 42-second
     * clip shows "%s / 00:42".
     */
    fun onRecordDone() {
        TransitionManager.beginDelayedTransition(requireBinding.buttons.rootLayout)
        constraintRecorded.applyTo(requireBinding.buttons.rootLayout)
        requireBinding.animationView.pauseAnimation()
        requireBinding.buttons.run {
            chronometer.stop()
            chronometer.format = formatDuration(
                audioDurationReader.readDurationSeconds(file).toLong()
            )
            chronometer.base = SystemClock.elapsedRealtime()
            mainFab.visibility = View.GONE
            littleMainFab.apply {
                setImageResource(R.drawable.ic_play)
                contentDescription = getString(R.string.audio_play_description)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches back to the start layout and reads the limit from remote config on each new
     * recording.
     */
    fun onRecordInProgress() {
        playLottieLoop()
        TransitionManager.beginDelayedTransition(requireBinding.buttons.rootLayout)
        constraintStart.applyTo(requireBinding.buttons.rootLayout)
        requireBinding.buttons.startExplainText.visibility = View.GONE
        // requireNotNull throws IllegalArgumentException with this message when the config yields
        // null.
        val maxDuration = requireNotNull(
            remoteConfig.get("audio_prompts").getInt("max_duration")
        ) { "max_duration of an audio prompt can't be null" }
        requireBinding.buttons.run {
            // The tick listener enforces the time limit. The limit is only checked while the
            // chronometer runs for a recording; playback removes the listener.
            chronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener {
                onRecordTick(maxDuration, it)
            }

            // A limit of 120 shows "%s / 02:00" beside the running time.
            chronometer.format = formatDuration(maxDuration.toLong())
            chronometer.base = SystemClock.elapsedRealtime()
            chronometer.visibility = View.VISIBLE
            chronometer.start()
            mainFab.setImageResource(R.drawable.ic_stop)
            mainFab.contentDescription = getString(R.string.audio_stop_description)
        }
    }

    /**
     * The snackbar is shown, and the state then moves straight to NOT_STARTED, which renders the
     * start layout.
     */
    fun showRecordTooShort() {
        view?.let {
            Snackbar.make(it, R.string.audio_record_too_short, Snackbar.LENGTH_LONG)
                .alignToTop()
                .applyCompactStyle()
                .show()
        }
        viewModel.setState(AudioRecordState.NOT_STARTED)
    }

    /**
     * The buttons stay disabled until showSendError restores them or finishWithResult leaves the
     * screen.
     */
    fun showSending() {
        requireBinding.buttons.run {
            loadingLayout.setLoading(true)
            setViewsEnabled(
                false,
                listOf(
                    this.littleMainFab,
                    this.mainFab,
                    this.pauseButton,
                    this.resumeButton
                )
            )
        }
    }

    /**
     * RESULT_OK with an empty intent tells the calling activity that the upload succeeded.
     */
    fun finishWithResult() {
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent()
        )
        router.navigateBack(activity)
    }

    fun showGuidelineDialog() {
        // This dialog goes on the parent manager, not childFragmentManager, so onFragmentAttached
        // never sees it, and it takes no listener.
        AudioGuidelineDialog()
            .show(parentFragmentManager, DIALOG_AUDIO_GUIDELINE_TAG)
    }

    /**
     * Both fabs share one listener because onMainFabClick picks the action from the current state,
     * not from which button was pressed.
     */
    fun setupClickListeners() {
        val mainButtonListener = View.OnClickListener {
            onMainFabClick(it)
        }
        requireBinding.buttons.run {
            mainFab.setOnClickListener(mainButtonListener)
            littleMainFab.setOnClickListener(mainButtonListener)
            pauseButton.setOnClickListener {
                onDeleteClick(it)
            }
            resumeButton.setOnClickListener {
                onSendClick(it)
            }
        }
    }

    fun setupToolbar() {
        requireBinding.toolbar.run {
            setNavigationOnClickListener {
                onBackClick(it)
            }
            inflateMenu(R.menu.record_audio)
            setOnMenuItemClickListener {
                onMenuItemClick(it)
            }
        }
    }

    /**
     * The state changes before focus is requested. A player is created only when focus is granted.
     */
    private fun startPlaying() {
        viewModel.setState(AudioRecordState.PLAY_IN_PROGRESS)
        if (AudioFocusHelper.requestFocus(
                audioManager = audioManager,
                focusRequest = focusRequest
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            player = MediaPlayer().apply {
                setOnCompletionListener {
                    onPlaybackComplete(it)
                }
            }
            // Cancels any earlier prepare job so two jobs never act on the player field.
            playJob?.cancel()
            // The player is prepared off the main thread, playback is started on it.
            playJob = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The field is read on the IO thread. If stopPlaying has already nulled it,
                    // nothing is prepared.
                    player?.let { player ->
                        player.setDataSource(file.absolutePath)
                        player.prepare()
                        withContext(Dispatchers.Main) {
                            playInBackground(player)
                        }
                    }
                } catch (e: IOException) {
                    Logger.tag("AUDIO PLAY").error(e, "prepare() failed")
                } catch (e: IllegalStateException) {
                    Logger.tag("AUDIO PLAY").error(e, "prepare() failed")
                }
            }
        }
    }

    /**
     * Rationale is shown only when the system says so. On a first request, or after a permanent
     * denial, the system request launches directly, and a false result there leads to
     * SecondPermissionDialog.
     */
    private fun startRecordingWithPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                PERMISSION_RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startRecording()
        } else if (shouldShowRequestPermissionRationale(PERMISSION_RECORD_AUDIO)) {
            FirstPermissionDialog(brandResources = brandResources)
                .show(childFragmentManager, DIALOG_REQUEST_AUDIO_PERMISSIONS_TAG)
        } else {
            requestPermissionLauncher.launch(PERMISSION_RECORD_AUDIO)
        }
    }

    private fun startRecording() {
        // Android S and later take a context in the constructor; older versions use the
        // no-argument one.
        recorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }).apply {
            // MediaRecorder requires this order: audio source before output format, and output
            // file and encoder after the format. A different order throws IllegalStateException.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(file.absolutePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            // On IOException only a snackbar is shown; the state change below runs whether or not
            // start() succeeded.
            try {
                prepare()
                start()
            } catch (e: IOException) {
                Logger.tag("AUDIO RECORD").error(e)
                view?.let {
                    Snackbar.make(it, R.string.general_error, Snackbar.LENGTH_LONG)
                        .alignToTop()
                        .applyCompactStyle()
                        .show()
                }
            }
        }
        viewModel.setState(AudioRecordState.RECORD_IN_PROGRESS)
    }

    /**
     * The job is cancelled first, so a pending prepare cannot start playback once the player is
     * released. Focus is abandoned last.
     */
    private fun stopPlaying() {
        playJob?.cancel()
        viewModel.setState(AudioRecordState.PLAY_DONE)
        player?.release()
        player = null
        AudioFocusHelper.abandonFocus(audioManager, focusRequest)
    }

    /**
     * Called from the main fab and from onRecordTick. release() and clearing the field run whether
     * or not stop() throws.
     */
    private fun stopRecording() {
        try {
            recorder?.stop()
            // Skipped when stop() throws. renderState handles RECORD_DONE and RECORD_TOO_SHORT as
            // the states that follow a recording.
            viewModel.onRecordingFinished(file)
        } catch (e: IllegalStateException) {
            Logger.tag("AUDIO STOP").error(e, "stop() failed")
        }
        recorder?.release()
        recorder = null
    }

    /**
     * Observer for viewModel.state; states not listed are ignored.
     */
    private fun renderState(it: AudioRecordState) {
        when (it) {
            AudioRecordState.NOT_STARTED -> onNotStarted()
            AudioRecordState.RECORD_IN_PROGRESS -> onRecordInProgress()
            AudioRecordState.PLAY_IN_PROGRESS -> onPlayInProgress()
            AudioRecordState.RECORD_TOO_SHORT -> showRecordTooShort()
            AudioRecordState.RECORD_DONE -> onRecordDone()
            AudioRecordState.PLAY_DONE -> onPlayDone()
            AudioRecordState.SENDING -> showSending()
            AudioRecordState.SENDING_ERROR -> showSendError()
            AudioRecordState.SENDING_OK -> finishWithResult()
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dialogs shown on childFragmentManager get their listener here on attach, not when they
        // are created. Registered before super.onCreate, which restores the dialogs the system
        // recreates after a configuration change, so those get their listener too.
        childFragmentManager.addFragmentOnAttachListener(
            this::onFragmentAttached
        )
        super.onCreate(savedInstanceState)

        // createTempFile picks a new unique name in the cache directory on each onCreate.
        file = File.createTempFile(
            "audiorecordtest",
            ".3gp",
            requireContext().cacheDir
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a themed wrapper applies RecordAudioTheme to this screen's views only.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.RecordAudioTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = ScreenWithLoaderBinding.inflate(localInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view tree is not held after destruction; requireBinding throws from here
        // until the next onCreateView.
        binding = null
    }

    /**
     * An active recorder is released without stop(), so onRecordingFinished is never called for
     * that recording. Playback, focus and the prepare job are all torn down as well.
     */
    override fun onStop() {
        playJob?.cancel()
        recorder?.release()
        recorder = null
        player?.release()
        player = null
        AudioFocusHelper.abandonFocus(audioManager, focusRequest)
        viewModel.stopPlayback()
        super.onStop()
    }

    /**
     * Toolbar and observer come first. focusRequest is built before the initial NOT_STARTED
     * render, so it exists before any click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        viewModel.state.observe(viewLifecycleOwner, this::renderState)

        requireBinding.run {
            subtitleText.text = getAudioTypeDescription()
            titleText.text = getAudioTypeTitle()
        }
        setupClickListeners()

        focusRequest =
            AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setWillPauseWhenDucked(false)
                .setOnAudioFocusChangeListener(
                    focusChangeListener
                )
                .build()

        // Each new view resets to NOT_STARTED, replacing whatever state the view model held.
        viewModel.setState(AudioRecordState.NOT_STARTED)

        // The guideline opens by itself only while the onboarding check is pending; markDisplayed
        // clears that check.
        if (onboardingAudioState.isPending()) {
            showGuidelineDialog()
            onboardingAudioState.markDisplayed()
        }
    }
}
