/*
 * Shows a swipeable promo card offering a pass product; it reports displays, swipes and button
 * taps to the tracker and records when the card was shown for a category. The host supplies the
 * callbacks, and closing the card or coming back from the launched product screen calls onDismiss.
 * The category name arrives in the arguments built by createArgs, and onDisplayed passes it to
 * FenreLinState with the clock's current instant.
 */
package fenrelin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.tracker.EventTracker
import card.SwipeableCard
import fenrelin.FenreLinTracking.FenreLinActions
import fenrelin.FenreLinTracking.RoutePath
import fenrelin.FenreLinTracking.TrackingScreen
import databinding.FragmentFenreLinBinding
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import java.time.Instant

class FenreLinFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val clock: Clock,
    private val fenreLinState: FenreLinState,
    private val remoteConfig: RemoteConfigProvider,
) : HashBindingFragment<FragmentFenreLinBinding>(FragmentFenreLinBinding::inflate), SwipeableCard {

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the result
     * API requires; any returned result, whatever its code, dismisses the card.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    override var onToggle: ((Boolean) -> Unit)? = null
    override var onNext: (() -> Unit)? = null
    override var onDismiss: (() -> Unit)? = null

    override val isBackAllowed: Boolean = true

    /**
     * Read on first use; requireNotNull throws IllegalArgumentException if the arguments were
     * built with createArgs(null) or are absent.
     */
    private val categoryName by lazy {
        requireNotNull(
            arguments?.getString(CATEGORY_NAME_KEY)
        ) { "category name is missing" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFeatureText()
        binding.fenreLinUpsellCallBtn.setOnClickListener(::onPassClick)
        binding.fenreLinCloseBtn.setOnClickListener(::onCloseClick)
        // The ignore button's handler has an empty body, so a tap there neither reports an event
        // nor dismisses the card.
        binding.fenreLinCallIgnore.setOnClickListener(::onIgnoredClick)
    }

    private fun bindFeatureText() {
        val newTextForFeature =
            remoteConfig.getNamespace("feature-flip").getBoolean("mnm_polaris") == true
        if (newTextForFeature) {
            binding.fenreLinTitle.setText(R.string.fenreLinNewTitle)
        }
    }

    /**
     * Stores today's display time for this category, which FenreLinState.shouldDisplay later
     * compares against.
     */
    override fun onDisplayed() {
        appTracker.openScreen(RoutePath.path)
        fenreLinState.saveDisplayDate(
            Instant.now(clock),
            categoryName
        )
    }

    override fun onSwipeRight() {
        appTracker.reportEvent(TrackingScreen.screen, FenreLinActions.swipeRightEvent)
    }

    override fun onSwipeLeft() {
        appTracker.reportEvent(TrackingScreen.screen, FenreLinActions.swipeLeftEvent)
    }

    private fun onActivityResult(result: ActivityResult) {
        onDismiss?.invoke()
    }

    private fun onPassClick(v: View) {
        trackPassTap()
        // The product screen is opened for a result, so dismissal waits until it returns through
        // onActivityResult.
        activityLauncher.launch(router.productNavigation.product("PASS", "1217"))
    }

    private fun onCloseClick(v: View) {
        trackCloseTap()
        onDismiss?.invoke()
    }

    private fun trackPassTap() {
        appTracker.reportEvent(
            TrackingScreen.screen,
            FenreLinActions.ctaTapEvent
        )
    }

    private fun trackCloseTap() {
        appTracker.reportEvent(
            TrackingScreen.screen,
            FenreLinActions.closeTapEvent
        )
    }

    companion object {

        private const val CATEGORY_NAME_KEY = "ARG_KEY_CATEGORY_NAME"

        /**
         * Supplies the only argument this fragment reads; a null name is stored and fails later
         * when categoryName is read.
         */
        fun createArgs(categoryName: String?) = bundleOf(
            CATEGORY_NAME_KEY to categoryName
        )

        private fun onPlaceholderClick(view: View) {}

        private fun onIgnoredClick(view: View) {}
    }
}
