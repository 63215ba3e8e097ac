/*
 * Hosts a video room by starting and binding a local room service on every start, then, once it
 * connects, giving it a view-model factory, asking it to leave any other room, observing its join
 * state and requesting credentials for the room id taken from the intent. Each join state becomes
 * either the room fragment or one of several layer dialogs, and a fragment-attach listener hands
 * the activity to those dialogs as their listener by type. Separately, a view model's live data
 * opens a carousel dialog whenever it emits a carousel member. Closing, dismissing or confirming a
 * layer stops the service and finishes the activity.
 */
package net.jalvivia.android.live.video.room.full.screen

import account.accountGateway
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import api.response.ApiFactory
import app.audio.prompt.ElneTorFormatterImpl
import audio.prompt.ElneTorParserImpl
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import profiledescription.ProfileDescriptionMapperImpl
import description.DescriptionViewStateMapper
import api.endpoints.ElneTorApi
import api.endpoints.LiveRoomService
import api.endpoints.MessagesApi
import app.eventbus.EventBus
import gender.GenderParserImpl
import gender.StringResIdProviderImpl
import locator.ServiceLocator
import interactions.InteractionsStore
import java.time.Clock
import coachmark.LikeCoachmarkStore
import live.store.LiveStore
import bellevo.carousel.BelleVoCarouselFragment
import contextual.buildContextualSettings
import app.bellevo.DialogCallback
import matchmembers.VideoRoomLeaveListener
import messages.store.ApiMessagesStore
import app.coachmark2.CoachmarkModeratorState
import bellevo.BelleVoViewModelFactory
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.live.video.room.service.RenleDorService
import net.jalvivia.android.profile.bellevo.BelleVoState
import net.jalvivia.android.profile.bellevo.BelleVoViewModel
import video.room.layers.ConfirmListener
import video.room.layers.NoSubscribedUsersDialog
import onboarding.VideoRoomOnboardingState
import live.audio.analytics.CylaRaPopinListener
import app.prefs.SharedPreferencesProvider
import remoteconfig.RemoteConfigProvider
import meltaTo.MeltaToRoomLayerDialog as RestrainedRoomLayerDialog
import video.room.ban.VideoRoomBanLayerDialog
import app.videoroom.error.VideoRoomErrorLayerDialog
import live.videoroom.ui.VideoRoomFragmentFactory
import app.videoroom.layer.VideoRoomFullLayerDialog
import audio.room.view.RoomViewModelFactory
import app.game.steps.RestrainedState
import security.SslUtils
import websocket.state.WebsocketSessionState
import subscribersonly.SubscribedUsersOnlyDialog
import priravan.PriraVanFormatterImpl as PriraVanFormatter
import app.thematic2.PriraVanParserImpl
import app.tracker.EventTracker
import renledor.VideoRoomSupplier

class RenleDorActivity : AppCompatActivity(R.layout.activity_video_rooms), CylaRaPopinListener, VideoRoomLeaveListener, ConfirmListener, DialogCallback {

    /**
     * Resolved on first read, which happens in onServiceConnected or when a dialog is built, so an
     * intent without data throws at that point rather than at creation. For data ending in
     * "/rooms/42", the last path segment gives "42".
     */
    private val roomId: String by lazy {
        intent.data?.lastPathSegment ?: throw IllegalAccessException("Missing required argument room_id")
    }

    /**
     * Looked up on first use; its getId() value goes with the credential request in
     * onServiceConnected.
     */
    private val websocketSessionState: WebsocketSessionState by lazy {
        ServiceLocator.get(WebsocketSessionState::class.java)
    }
    /**
     * service is set in onServiceConnected and cleared on disconnect or unbind. isBound becomes
     * true only after a connection arrives, and unbindRoomService checks it before calling
     * unbindService.
     */
    private var service: RenleDorService? = null
    private var isBound: Boolean = false

    /**
     * The factory lambda runs only when no BelleVoViewModel exists yet in this activity's
     * ViewModelStore. After a configuration change the existing instance is reused and none of
     * these collaborators are rebuilt.
     */
    private val belleVoViewModel: BelleVoViewModel by viewModels {
        val factory = ServiceLocator
        BelleVoViewModelFactory(
            executorFactory = factory.get(DispatcherProvider::class.java),
            service = factory.get(ApiFactory::class.java).create(MembersService::class.java),
            bus = factory.get(EventBus::class.java),
            resources = resources,
            genderParser = GenderParserImpl(),
            placeholderMapper = StringResIdProviderImpl(),
            priraVanParser = PriraVanParserImpl(),
            priraVanFormatter = PriraVanFormatter(resources),
            profileFullDescriptionParser = ProfileDescriptionMapperImpl(),
            profileFullDescriptionFormatter = DescriptionViewStateMapper(),
            remoteConfig = factory.get(RemoteConfigProvider::class.java),
            elneTorParser = ElneTorParserImpl(
                remoteConfig = factory.get(RemoteConfigProvider::class.java)
            ),
            elneTorFormatter = ElneTorFormatterImpl(
                resources = resources
            ),
            audioService = factory.get(ApiFactory::class.java).create(ElneTorApi::class.java),
            belleVoMembersModule = buildContextualSettings(factory, resources),
            messagesStore = ApiMessagesStore(
                clock = factory.get(Clock::class.java),
                messagesService = factory.get(ApiFactory::class.java).create(MessagesApi::class.java)
            ),
            sharedPreferencesFactory = factory.get(SharedPreferencesProvider::class.java)
        )
    }

    /**
     * Assigned at the end of onCreate; onConfirm reads it, so nothing may call onConfirm before
     * onCreate has finished.
     */
    private lateinit var router: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        // liveStore.prepare() and observeBelleVo() also run before super.onCreate, so the
        // mutual match observer and lifecycle registration exist before any restored fragment
        // appears.
        with(ServiceLocator) {
            val liveStore: LiveStore = get(LiveStore::class.java)
            // Reading belleVoViewModel inside observeBelleVo creates the view model here, before
            // super.onCreate.
            liveStore.notifyObservers()
            observeBelleVo()

            val preferencesProvider = get(SharedPreferencesProvider::class.java)

            // The fragment factory must be installed before super.onCreate, because that call
            // recreates saved fragments through the current factory. RenleDorFragment, added later
            // by class, is also instantiated through it.
            supportFragmentManager.fragmentFactory = VideoRoomFragmentFactory(
                appTracker = get(EventTracker::class.java),
                videoRoomOnboardingState = VideoRoomOnboardingState {
                    // Each store gets a lambda, so getPreferences runs only when the store reads
                    // its preferences, not while the factory is built.
                    preferencesProvider.getPreferences("video_room_onboarding_state_name")
                },
                clock = get(Clock::class.java),
                liveRoomsService = get(ApiFactory::class.java).create(LiveRoomService::class.java),
                executorFactory = get(DispatcherProvider::class.java),
                interactionsStore = get(InteractionsStore::class.java),
                renleDor = get(VideoRoomSupplier::class.java)(),
                resources = resources,
                liveStore = liveStore,
                eventBus = get(EventBus::class.java),
                coachmarkLikeNotificationState = LikeCoachmarkStore { preferencesProvider.getPreferences("coachmark_like_notification_state_name") },
                coachmarkModeratorState = CoachmarkModeratorState { preferencesProvider.getPreferences("coachmark_moderator_state_name") },
                blockStore = get(ServiceBlockStore::class.java),
                accountGateway = this.accountGateway()
            )
        }
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is set only when SslUtils reports secure screens as enabled; otherwise the
        // window keeps its default flags.
        if (SslUtils.isSecureScreenEnabled(this)) {
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Keeps the display awake while this window is visible during a room session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Every fragment attached from here on passes through onFragmentAttached, which sets
        // callbacks according to the fragment's type. Dialogs therefore get their listener on each
        // attach and never through their arguments.
        supportFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            onFragmentAttached(this@RenleDorActivity, fragmentManager, fragment)
        }
        router = ServiceLocator.get(AppRouter::class.java)
    }

    /**
     * Each RestrainedState maps to exactly one screen. Unrestricted shows nothing. Loading shows
     * nothing either.
     */
    private fun observeServiceState() {
        // With no connected service nothing is observed. Since the observer is bound to this
        // activity's lifecycle, states arrive only while it is at least started.
        service?.joinState?.observe(
            this,
            Observer { state ->
                when (state) {
                    is RestrainedState.RestrainedSuccess -> showRoomFragment(state)
                    RestrainedState.Ineligible -> showFullRoomDialog()
                    RestrainedState.Banned -> showBanDialog()
                    RestrainedState.Unavailable -> showErrorDialog()
                    is RestrainedState.RestrainedWithDescription -> showRestrainedDialog(state)
                    is RestrainedState.RestrainedSubscribedUser -> showSubscribedUsersOnlyDialog(state)
                    is RestrainedState.RestrainedNoSubscribedUser -> showNoSubscribedUsersDialog(state)
                    // Unrestricted and Loading leave the current screen and dialogs untouched.
                    RestrainedState.Unrestricted -> { }
                    RestrainedState.Loading -> { }
                }
            }
        )
    }

    private fun observeBelleVo() {
        with(belleVoViewModel) {
            liveData.observe(
                this@RenleDorActivity,
                Observer {
                    // Showing a DialogFragment commits a transaction, and that throws once state
                    // is saved, so an emission that arrives while finishing or after
                    // onSaveInstanceState is dropped instead of shown.
                    if (!isFinishing && !supportFragmentManager.isStateSaved) {
                        when (it) {
                            is BelleVoState.CarouselMember -> {
                                // The tag joins aboId and origin, so aboId 7 with origin "room"
                                // gives "BelleVo_7_room".
                                BelleVoCarouselFragment
                                    .newInstance(it.viewData, it.origin)
                                    .show(
                                        supportFragmentManager,
                                        "BelleVo_${it.aboId}_${it.origin}"
                                    )
                            }
                            BelleVoState.Hidden -> {
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
            registerLifecycleObserver(this@RenleDorActivity)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        // The binder is cast directly to RenleDorService.LocalBinder, so this connection only
        // works for a service in the same process.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as RenleDorService.LocalBinder
            this@RenleDorActivity.service = binder.getService()
            this@RenleDorActivity.isBound = true
            with(ServiceLocator) {
                // A new factory, with a fresh session from the supplier, is built on every
                // connection and handed to the service.
                val roomViewModelFactory = RoomViewModelFactory(
                    liveRoomsService = get(ApiFactory::class.java).create(LiveRoomService::class.java),
                    interactionsStore = get(InteractionsStore::class.java),
                    resources = resources,
                    session = get(VideoRoomSupplier::class.java)()
                )
                // The interactor is initialized first, then any other room is left, then the join
                // state is observed, and only then are credentials requested, so the observer
                // exists before loadCredentials can change the state.
                this@RenleDorActivity.service?.initializeInteractor(
                    roomViewModelFactory::createViewModel
                )
            }
            this@RenleDorActivity.service?.leaveRoomIfDifferent(roomId)
            observeServiceState()
            this@RenleDorActivity.service?.loadCredentials(roomId, websocketSessionState.getId())
        }

        // Android calls this when the service connection is lost unexpectedly, not after
        // unbindService; only the local reference and the flag are cleared here.
        override fun onServiceDisconnected(name: ComponentName) {
            this@RenleDorActivity.service = null
            this@RenleDorActivity.isBound = false
        }
    }

    /**
     * unbindService is called only when a connection arrived, which keeps it to one call per bound
     * connection.
     */
    private fun unbindRoomService() {
        if (isBound) {
            unbindService(serviceConnection)
            this.service = null
            this.isBound = false
        }
    }

    private fun showRoomFragment(state: RestrainedState.RestrainedSuccess) {
        // The tag check stops a second room fragment from being added when a success state is
        // delivered again, for example to the observer added after a reconnection.
        if (supportFragmentManager.findFragmentByTag("VideoRoomFragment") != null) return
        // The fragment is added by class, so the factory from onCreate creates it; it receives the
        // intent's room id together with the state's room id and title.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.video_room_container,
                RenleDorFragment::class.java,
                RenleDorFragment.newArguments(roomId, state.roomId, state.roomTitle),
                "VideoRoomFragment"
            )
            .commit()
    }

    /**
     * Fields of RestrainedNoSubscribedUser, including both tracking actions, pass unchanged into
     * the dialog's arguments.
     */
    private fun showNoSubscribedUsersDialog(state: RestrainedState.RestrainedNoSubscribedUser) =
        with(state) {
            NoSubscribedUsersDialog.newInstance(
                roomId = roomId,
                title = title,
                description = description,
                trackingActionDisplay = trackingActionDisplay,
                trackingActionClick = trackingActionClick
            ).show(supportFragmentManager, LAYER_NO_SUBSCRIBED_USERS_DIALOG_TAG)
        }

    /**
     * Unlike the no-subscribers dialog, this one receives no tracking actions and no confirm
     * listener.
     */
    private fun showSubscribedUsersOnlyDialog(state: RestrainedState.RestrainedSubscribedUser) =
        with(state) {
            SubscribedUsersOnlyDialog.newInstance(
                roomId = roomId,
                title = title,
                description = description
            ).show(supportFragmentManager, LAYER_SUBSCRIBED_USERS_ONLY_DIALOG_TAG)
        }

    /**
     * Reached from NoSubscribedUsersDialog, the only dialog given a confirm listener. The service
     * is stopped and the activity marked finishing before the product screen is launched with
     * BELLS_UP_REQUEST_CODE.
     */
    override fun onConfirm() {
        stopRoomServiceAndFinish()
        val intent = router.productNavigation.product(
            "PASS", "1183"
        )
        startActivityForResult(intent, BELLS_UP_REQUEST_CODE)
    }

    /**
     * Binding happens in onStart, but unbinding happens only here, at destroy.
     */
    override fun onDestroy() {
        unbindRoomService()
        super.onDestroy()
    }

    /**
     * startService precedes bindService so the service stays started independently of the binding;
     * it stops only through stopRoomServiceAndFinish.
     */
    override fun onStart() {
        super.onStart()
        // Start and bind to RenleDorService
        Intent(this, RenleDorService::class.java).also { service ->
            startService(service)
            bindService(service, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Called by layer dialogs that got this activity as their layer listener in
     * onFragmentAttached.
     */
    override fun onClose() {
        stopRoomServiceAndFinish()
    }

    override fun onDismiss() {
        stopRoomServiceAndFinish()
    }

    // The mutual-match popup asks this before its upsell: the room stays open under it.
    override fun onDismissRequested() = Unit

    /**
     * A service that is both started and bound is destroyed only after it is stopped and every
     * binding is released; here stopService runs first, and the unbind follows in onDestroy after
     * finish.
     */
    private fun stopRoomServiceAndFinish() {
        stopService(Intent(this, RenleDorService::class.java))
        finish()
    }

    /**
     * LAYER_VIDEO_ROOM_ORIGIN goes to the ban dialog together with the room id and two string
     * resources.
     */
    private fun showBanDialog() {
        VideoRoomBanLayerDialog.newInstance(
            roomId,
            LAYER_VIDEO_ROOM_ORIGIN,
            R.string.video_rooms_ban_title,
            R.string.video_rooms_ban_description
        ).show(supportFragmentManager, LAYER_BAN_DIALOG_TAG)
    }

    private fun showErrorDialog() {
        VideoRoomErrorLayerDialog.newInstance(
            roomId,
            LAYER_VIDEO_ROOM_ORIGIN,
            R.string.video_rooms_error_title,
            R.string.video_rooms_error_description,
            R.string.video_rooms_error_button
        )
            .show(supportFragmentManager, LAYER_ERROR_DIALOG_TAG)
    }

    private fun showFullRoomDialog() {
        VideoRoomFullLayerDialog
            .newInstance(roomId)
            .show(supportFragmentManager, LAYER_FULL_ROOM_DIALOG_TAG)
    }

    private fun showRestrainedDialog(state: RestrainedState.RestrainedWithDescription) {
        RestrainedRoomLayerDialog
            .newInstance(roomId, state.description)
            .show(supportFragmentManager, LAYER_RESTRAINED_ROOM_DIALOG_TAG)
    }

    /**
     * Dialog tags identify each layer in the FragmentManager, so a dialog can be found again by
     * its tag.
     */
    companion object {
        private const val LAYER_BAN_DIALOG_TAG = "video_rooms_ban_layer_dialog"
        private const val LAYER_ERROR_DIALOG_TAG = "video_rooms_error_layer_dialog"
        private const val LAYER_FULL_ROOM_DIALOG_TAG = "video_rooms_full_room_layer_dialog"
        private const val LAYER_RESTRAINED_ROOM_DIALOG_TAG = "video_rooms_restrained_room_layer_dialog"

        private const val LAYER_NO_SUBSCRIBED_USERS_DIALOG_TAG = "video_rooms_no_subscribed_users_layer_dialog"
        private const val LAYER_SUBSCRIBED_USERS_ONLY_DIALOG_TAG = "video_rooms_subscribed_users_only_layer_dialog"

        private const val LAYER_VIDEO_ROOM_ORIGIN = "CylaRa"
        /**
         * Request code passed with the product screen launched in onConfirm.
         */
        private const val BELLS_UP_REQUEST_CODE = 8890
        /**
         * Public, unlike the other constants, so it can be read outside this class.
         */
        const val VIDEO_ROOM_REQUEST_CODE = 1717

        /**
         * The activity is passed in explicitly because the companion holds no reference to an
         * instance.
         */
        private fun onFragmentAttached(
            activity: RenleDorActivity,
            fragmentManager: FragmentManager,
            fragment: Fragment
        ) {
            // Fragments of any other type pass through unchanged. SubscribedUsersOnlyDialog gets
            // only the layer listener, so among these dialogs only NoSubscribedUsersDialog can
            // reach onConfirm.
            when (fragment) {
                is VideoRoomErrorLayerDialog -> fragment.listener = activity
                is VideoRoomBanLayerDialog -> fragment.listener = activity
                is VideoRoomFullLayerDialog -> fragment.listener = activity
                is RestrainedRoomLayerDialog -> fragment.listener = activity
                is BelleVoCarouselFragment -> fragment.dialogCallback = activity
                is NoSubscribedUsersDialog -> {
                    fragment.layerListener = activity
                    fragment.confirmListener = activity
                }
                is SubscribedUsersOnlyDialog -> {
                    fragment.layerListener = activity
                }
            }
        }
    }
}
