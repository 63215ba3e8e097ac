/*
 * Shows connectivity banners driven by the ConnectionState LiveData of a ConnectionViewModel. A
 * Disconnected state posts showTask on the main handler, which fades in the offline banner. A
 * Connected state that follows a Disconnected one shows offlineView and posts hideTask 2000 ms
 * later. hideTask swaps to the online banner and fades it out. Both runnables are rebuilt in
 * onViewCreated and onResume and removed in onPause, so no banner work runs while paused.
 */
package net.jalvivia.android.utils.ui.views.connectivity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.jalvivia.android.app.managers.MemberAccountManager
import app.fragment.HashBindingFragment
import net.jalvivia.android.executor.TaskExecutor
import net.jalvivia.android.legacy.connectivity.R
import net.jalvivia.android.legacy.connectivity.databinding.FragmentConnectionStatusBinding

class ConnectionStatusFragment(
    private val memberAccountManager: MemberAccountManager,
    private val executorFactory: TaskExecutor
) : HashBindingFragment<FragmentConnectionStatusBinding>(FragmentConnectionStatusBinding::inflate) {

    /**
     * Bound to the main looper so the posted runnables change views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as fields so the same instance can be removed before it is reposted and again in
     * onPause; null until scheduleTasks runs.
     */
    private var hideTask: Runnable? = null
    private var showTask: Runnable? = null
    /**
     * Last state received; null before the first emission, so a first Connected state changes
     * nothing.
     */
    private var connectionState: ConnectionState? = null

    /**
     * The factory builds the view model from the executor's coroutine context and the fragment's
     * context, and requireContext runs only when the view model is first created.
     */
    private val viewModel: ConnectionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ConnectionViewModel(
                    executorFactory.coroutineContext,
                    requireContext()
                ) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text is chosen once per view creation, and a null account type counts as
        // unsubscribed.
        binding.onlineBanner.setText(
            if (isAccountUnsubscribed()) R.string.front_interneterror_back_reconnected_account else R.string.front_interneterror_back_reconnected
        )

        // The runnables must exist before the observer can deliver a state; if a post finds them
        // null, nothing is posted.
        scheduleTasks()
        viewModel.connectionState.observe(viewLifecycleOwner) { state -> stateChanged(state) }
    }

    private fun stateChanged(state: ConnectionState) {
        // Trace: Disconnected then Connected shows offlineView and flashes the online banner after
        // 2000 ms, while Connected then Connected, or null then Connected, does nothing.
        when (state) {
            is ConnectionState.Connected -> {
                if (connectionState == ConnectionState.Disconnected) {
                    showOfflineView()
                    onConnected()
                }
            }
            ConnectionState.Disconnected -> onDisconnected()
        }
        // Recorded only after handling, so the check above compares against the previous state.
        connectionState = state
    }

    private fun onConnected() {
        if (view != null) {
            postHideTask()
        }
    }

    private fun postHideTask() {
        hideTask?.let {
            handler.removeCallbacks(it)
            // Removing before reposting restarts the 2000 ms delay, so a second reconnect inside
            // that window pushes the flash back rather than running it twice.
            handler.postDelayed(it, TIME_TO_FLASH_ONLINE_BANNER_IN_MILLISECONDS.toLong())
        }
    }

    private fun showOfflineView() {
        if (view != null) {
            binding.offlineBanner.visibility = View.GONE
            binding.offlineView.visibility = View.VISIBLE
        }
    }

    private fun onDisconnected() {
        if (view != null) {
            postShowTask()
        }
    }

    private fun postShowTask() {
        showTask?.let {
            handler.removeCallbacks(it)
            // A zero delay still runs on a later pass of the main loop, not inside this call.
            handler.postDelayed(it, 0)
        }
    }

    /**
     * Pending flashes or fades are dropped here, and onResume does not repost them.
     */
    override fun onPause() {
        super.onPause()
        hideTask?.let { handler.removeCallbacks(it) }
        showTask?.let { handler.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        scheduleTasks()
    }

    private fun scheduleTasks() {
        // Each call replaces both runnables with new instances.
        hideTask = Runnable { flashOnlineBanner() }
        showTask = Runnable { fadeInOfflineBanner() }
    }

    private fun isAccountUnsubscribed(): Boolean {
        val type = memberAccountManager.accountType
        return type == null || type.isUnsubscribed
    }

    private fun flashOnlineBanner() {
        if (view != null) {
            // Acts only while offlineView is showing, which is what showOfflineView sets up, so a
            // flash without a preceding offline view does nothing.
            if (binding.offlineView.visibility == View.VISIBLE) {
                try {
                    binding.onlineBanner.visibility = View.VISIBLE
                    binding.offlineView.visibility = View.GONE

                    val fadeOutAnimation =
                        AnimationUtils.loadAnimation(context, R.anim.fade_out_animation)
                    // The fade waits 1000 ms, so the online banner stays fully visible for that
                    // long first.
                    fadeOutAnimation.startOffset = FADE_OUT_ANIMATION_START_OFFSET_IN_MILLISECONDS

                    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            // The animation does not change visibility itself, so the banner is
                            // hidden here to keep it from reappearing after the fade.
                            binding.onlineBanner.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    binding.onlineBanner.startAnimation(fadeOutAnimation)
                } catch (e: Exception) {
                    // Animation failures are ignored
                }
            }
        }
    }

    private fun fadeInOfflineBanner() {
        try {
            if (view != null) {
                val fadeInAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.fade_in_animation)
                fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        if (view != null) {
                            binding.offlineBanner.visibility = View.VISIBLE
                        }
                    }

                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })

                // INVISIBLE keeps the banner hidden but laid out until the animation starts and
                // onAnimationStart makes it visible.
                binding.offlineBanner.visibility = View.INVISIBLE
                binding.offlineBanner.startAnimation(fadeInAnimation)
            }
        } catch (e: Exception) {
            // Animation failures are ignored
        }
    }

    companion object {
        private const val FADE_OUT_ANIMATION_START_OFFSET_IN_MILLISECONDS: Long = 1000

        // Delay before the online banner is flashed after reconnecting
        const val TIME_TO_FLASH_ONLINE_BANNER_IN_MILLISECONDS = 2000
    }
}
