/*
 * Runs a profile capture flow as a chain of step fragments, one per step name. Each step is
 * swapped into one container and pushed onto the back stack, so the back stack depth gives the
 * current step index. A view model loads the profile; a loaded state pushes the steps up to its
 * saved index, and an error shows the error screen. Step fragments call back through the
 * AppComponent methods to show content, report errors, retry or move on. A back stack listener
 * keeps the loader, progress bar, toolbar icons and status bar styling in line with the step on
 * top.
 */
package net.jalvivia.android.ixlenor

import activityutil.bindActivityView
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import api.response.ApiFactory
import brand.BrandResources
import app.ixlenor.IxleNorFragmentFactory
import app.ixlenor.IxleNorFragmentFactory2
import app.ixlenor.IxleNorViewModelFactory
import app.ixlenor.IxleNorViewModelProvider as ProfileCaptureViewModelFactory2
import com.google.android.material.appbar.MaterialToolbar
import image.compress.BitmapImageCompressor as BitmapCompressor
import image.compress.toConfiguration
import app.coroutines.DispatcherProvider
import app.ixlenor.binding.IxleNorFragmentBinding
import api.endpoints.AccountApi
import api.endpoints.RefListApi
import api.endpoints.VerticalVisibilityApi
import observe.events.EventBus
import locator.ServiceLocator
import java.io.File
import kotlin.math.max
import app.resources6.MemberMeStoreImpl
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import profile.ProfileState
import profile.ProfileViewModel
import redesign.RedesignStep
import remoteconfig.RemoteConfigProvider
import step.AppComponent
import stepper.BackStep as BackNavigable
import step.ProfileStepFragment
import stepper.ProgressStep
import app.profile.capture.IxleNorTheme
import app.profile.capture.IxleNorThemeFactory
import app.tracker.Clearable
import app.tracker.EventTracker
import app.tracker.Resettable
import tracking.TrackingComponents
import tracking.trackIntent

internal class IxleNorActivity : AppCompatActivity(), AppComponent {
    private lateinit var binding: IxleNorFragmentBinding

    /**
     * Built on first access, which is the observe call in onCreate; creating the factory also
     * resolves the lazy photoUploader from the ServiceLocator.
     */
    private val viewModel: ProfileViewModel by viewModels {
        IxleNorViewModelFactory(
            ProfileCaptureViewModelFactory2(
                ServiceLocator,
                photoUploader
            )
        )
    }

    /**
     * The last loaded profile, or the one restored from the saved bundle; it stays null until one
     * of these happens, and addStepFragment requires it to be set.
     */
    private var profileState: ProfileState.Loaded? = null
    /**
     * Set by retryLoad so that the next loaded state moves one step forward through popStep
     * instead of leaving the current step in place.
     */
    private var awaitingStepChange = false

    /**
     * Steps from the loaded profile win; the remote config list is used only while no profile is
     * known.
     */
    private val steps: List<String> get() = profileState?.steps ?: remoteSteps
    /**
     * Back stack depth minus one, clamped at zero: 3 entries give index 2, and both 1 and 0
     * entries give 0.
     */
    private val currentStepIndex get() = max(supportFragmentManager.backStackEntryCount - 1, 0)
    private val stepStyles: IxleNorThemeFactory by lazy { ServiceLocator.get(IxleNorThemeFactory::class.java) }
    private val tracker: EventTracker by lazy { ServiceLocator.get(EventTracker::class.java) }
    private val session: AppRouter by lazy { ServiceLocator.get(AppRouter::class.java) }
    private val featureFlips: RemoteConfigProvider by lazy { ServiceLocator.get(RemoteConfigProvider::class.java) }
    private val photoUploader: MemberMeStoreImpl by lazy { ServiceLocator.get(MemberMeStoreImpl::class.java) }
    /**
     * Read once from the "profile-capture" namespace; a missing set gives an empty list, and the
     * order is whatever order the returned set iterates in.
     */
    private val remoteSteps: List<String> by lazy { filterSteps(featureFlips.getNamespace("profile-capture").getStringSet("steps") ?: setOf()).toList() }
    /**
     * A null flag value counts as disabled.
     */
    private val isDreamMatchingEnabled: Boolean
        get() = featureFlips.getNamespace("feature-flip")
            .getBoolean("live_24_dream_matching_senior") == true

    /**
     * Gives each step fragment a reference to this activity, so it can call showContent,
     * showError, retryLoad and popStep.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ProfileStepFragment) {
            fragment.attachTo(this)
        }
    }

    override fun showContent() {
        // Posted: a step whose content is ready while it is being added (the static steps report it from
        // onViewCreated) reports it before the back stack listener below shows the loader for it.
        with(binding) {
            flipper.post {
                if (flipper.displayedChild != VIEW_CHILD_CONTENT) {
                    flipper.displayedChild = VIEW_CHILD_CONTENT
                }
            }
        }
    }

    /**
     * Not posted, unlike showContent, so the error screen appears at once.
     */
    override fun showError() {
        with(binding) {
            flipper.displayedChild = VIEW_CHILD_ERROR
        }
    }

    /**
     * The load result comes back through the state observer in onCreate, which calls applyProfile.
     */
    override fun retryLoad() {
        awaitingStepChange = true
        viewModel.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because fragments restored from saved
        // state are re-created there through it.
        supportFragmentManager.fragmentFactory = IxleNorFragmentFactory2(
            ServiceLocator.get(EventTracker::class.java),
            ServiceLocator.get(AppRouter::class.java),
            ServiceLocator.get(RemoteConfigProvider::class.java),
            ServiceLocator.get(ApiFactory::class.java).create(RefListApi::class.java),
            ServiceLocator.get(ApiFactory::class.java).create(MembersService::class.java),
            ServiceLocator.get(ApiFactory::class.java).create(AccountApi::class.java),
            BitmapCompressor(
                File(cacheDir, CACHE_PICTURE_FILE_NAME),
                ServiceLocator.get(RemoteConfigProvider::class.java).getNamespace("upload_photo").toConfiguration()
            ),
            resources,
            ServiceLocator.get(EventBus::class.java).get(Members::class.java),
            ServiceLocator.get(TrackingComponents::class.java).getService(Resettable::class.java),
            ServiceLocator.get(TrackingComponents::class.java).getService(Clearable::class.java),
            ServiceLocator.get(BrandResources::class.java),
            ServiceLocator.get(DispatcherProvider::class.java),
            photoUploader,
            ServiceLocator.get(ApiFactory::class.java).create(
                VerticalVisibilityApi::class.java),
            stepStyles,
            false
        )
        super.onCreate(savedInstanceState)
        // Both layouts are bound with the same binding type, so they must share the view ids used
        // below.
        binding = bindActivityView(
            if (featureFlips.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) R.layout.h2l_profile_capture else R.layout.profile_capture_fragment,
            IxleNorFragmentBinding::bind
        )

        // Only Loaded and Error are handled; any other state is ignored here.
        viewModel.state.observe(this) {
            when (it) {
                is ProfileState.Loaded -> applyProfile(it)
                is ProfileState.Error -> showError()
            }
        }

        // Fragments have already been restored by super.onCreate, so the progress bar and toolbar
        // are rebuilt from the restored top fragment and no reload happens.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<ProfileState.Loaded>(PROFILE_KEY)?.let { profileState = it }
            if (profileState != null) {
                supportFragmentManager.findFragmentById(R.id.activity_profile_capture_container)?.let { restored ->
                    binding.progressBar.visibility =
                        if (restored is ProgressStep) View.VISIBLE else View.INVISIBLE
                    updateToolbar(restored is BackNavigable)
                    applyProgressStyle(restored)
                }
                // The progress bar runs from 0 to the last step index: with 5 steps, max is 4.
                binding.progressBar.max = steps.toList().lastIndex
                binding.progressBar.progress = currentStepIndex
            }
        }
        if (profileState == null) viewModel.load()
        // Runs after every push and pop. Popping the first step leaves the container empty, which
        // ends the activity.
        supportFragmentManager.addOnBackStackChangedListener {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.activity_profile_capture_container)

            if (currentFragment == null) {
                finish()
            } else {
                with(binding) {
                    if (flipper.displayedChild != VIEW_CHILD_LOADING) {
                        // The loader stays up until the new step calls showContent.
                        flipper.displayedChild = VIEW_CHILD_LOADING
                    }
                    progressBar.visibility =
                        if (currentFragment is ProgressStep) View.VISIBLE else View.INVISIBLE
                    // Must run before setProgressValue, because updateToolbar reads the progress
                    // bar's old value as the previous step. Going from step 1 to step 2, progress
                    // is still 1, so the step 1 theme is compared with the step 2 theme.
                    updateToolbar(currentFragment is BackNavigable)
                    setProgressValue(currentStepIndex)
                    if (currentFragment is ProfileStepFragment) {
                        tracker.trackIntent(intent, currentFragment.trackingName)
                    }
                    applyProgressStyle(currentFragment)
                }
            }
        }
        with(binding) {
            // Back navigation pops one step; popping the only step reaches the finish path in the
            // listener above.
            toolbar.setNavigationOnClickListener { supportFragmentManager.popBackStack() }
            updateMenuIcons(stepStyles.getDefaultTheme())
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.menuIxleNor_help) {
                    // Returns true only for the help item, marking that click as handled.
                    startActivity(session.account.createHomeIntent()); true
                } else false
            }
            // Shows the content child first, then either reloads the profile or asks the current
            // step to retry.
            errorView.setOnClickListener {
                with(binding) {
                    if (flipper.displayedChild != VIEW_CHILD_CONTENT) {
                        flipper.displayedChild = VIEW_CHILD_CONTENT
                    }
                }
                when {
                    // Reloads when nothing has loaded yet or the last state was an error;
                    // otherwise the failure belongs to the step on screen.
                    profileState == null || viewModel.state.value == ProfileState.Error -> viewModel.load()
                    else -> (supportFragmentManager.findFragmentById(R.id.activity_profile_capture_container) as? ProfileStepFragment)
                        ?.retry()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store null, in which case onCreate loads again after recreation.
        outState.putParcelable(PROFILE_KEY, profileState)
    }

    /**
     * Moves forward rather than back: with 5 steps and 3 back stack entries it adds steps[3], and
     * with 5 entries it finishes the activity. An empty back stack fails the require with
     * IllegalArgumentException.
     */
    override fun popStep() {
        val stepCount = supportFragmentManager.backStackEntryCount
        require(stepCount > 0) { "back stack entry should contain at least one element" }
        // Every step is already on the back stack
        if (steps.size == stepCount) finish()
        else {
            with(binding) {
                if (flipper.displayedChild != VIEW_CHILD_LOADING) {
                    flipper.displayedChild = VIEW_CHILD_LOADING
                }
            }
            addStepFragment(stepCount)
        }
    }

    private fun applyProfile(state: ProfileState.Loaded) {
        profileState = state
        with(binding) {
            // Switches to the loader with no posting; the step fragment calls showContent later to
            // bring its content back.
            flipper.displayedChild = VIEW_CHILD_LOADING
            if (supportFragmentManager.findFragmentById(R.id.activity_profile_capture_container) == null) {
                // An empty container means a first load: stepIndex 2 pushes steps 0, 1 and 2 as
                // three entries, so back walks through the earlier steps.
                pushStepsUpTo(state.stepIndex)
            } else if (awaitingStepChange) {
                awaitingStepChange = false
                popStep()
            }
            // Set without animation, unlike setProgressValue in the back stack listener.
            progressBar.apply {
                max = steps.toList().lastIndex
                progress = currentStepIndex
            }
        }
    }

    private fun setProgressValue(value: Int) {
        binding.progressBar.setProgress(value, true)
    }

    private fun updateToolbar(isBackNavigable: Boolean) {
        // The progress bar still holds the previous step's index. At 0 with index 0 there is no
        // previous step, so the default theme stands in for it.
        val prev = when {
            binding.progressBar.progress == 0 && currentStepIndex == 0 -> stepStyles.getDefaultTheme()
            else -> stepStyles.getTheme(steps[binding.progressBar.progress])
        }
        val current = stepStyles.getTheme(steps[currentStepIndex])
        binding.toolbar.applyNavigationIcon(
            isBackNavigable,
            current,
            prev
        )
        // Menu tint and status bar are applied again only when the theme changes between steps.
        if (prev != current) {
            updateMenuIcons(current)
            applyStatusBarStyle(current)
        }
    }

    /**
     * Does nothing unless the redesign flag is on; then RedesignStep fragments get the v2 progress
     * drawable and all others the standard one.
     */
    private fun applyProgressStyle(fragment: Fragment) {
        val fairyTaleActive =
            featureFlips.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true
        if (!fairyTaleActive) return
        if (fragment is RedesignStep) {
            binding.progressBar.progressDrawable = AppCompatResources.getDrawable(
                this,
                R.drawable.h2l_profile_capture_screens_progress_bar_v2
            )
        } else {
            binding.progressBar.progressDrawable = AppCompatResources.getDrawable(
                this,
                R.drawable.h2l_profile_capture_screens_progress_bar
            )
        }
    }

    /**
     * Sets the icon when back is allowed and the icon is missing or the theme changed, and clears
     * it when back is not allowed. A back-navigable step with an icon already set and the same
     * theme keeps its icon.
     */
    private fun MaterialToolbar.applyNavigationIcon(
        isBackNavigable: Boolean,
        current: IxleNorTheme,
        prev: IxleNorTheme
    ) {
        when {
            isBackNavigable && (navigationIcon == null || current != prev) -> setNavigationIcon(current.getNavigationIcon())
            !isBackNavigable -> setNavigationIcon(null)
        }
    }

    /**
     * The fragment class is chosen per step name and created by the manager's factory, with an
     * argument bundle built from profileState. The step name is its tag, and the first step is
     * added without slide animations.
     */
    private fun addStepFragment(index: Int) {
        val step = steps[index]
        supportFragmentManager.beginTransaction().apply {
            if (index > 0) {
                setCustomAnimations(R.anim.profile_capture_slide_in, R.anim.profile_capture_slide_out, R.anim.profile_capture_slide_back_in, R.anim.profile_capture_slide_back_out)
            }
            replace(R.id.activity_profile_capture_container, IxleNorFragmentFactory.fragmentClassFor(step, ServiceLocator.get(RemoteConfigProvider::class.java)), ProfileStepFragment.newInstance(requireNotNull(profileState)), step)
            addToBackStack(null)
        }.commit()
    }

    private fun updateMenuIcons(theme: IxleNorTheme) {
        // Every menu item with an icon is re-tinted; items without icons are skipped.
        binding.toolbar.menu.forEach { item ->
            item.icon = item.icon?.tintIcon(theme.getMenuIconColor())
        }
    }

    /**
     * Wraps the drawable and tints it with the color resolved from the given color resource.
     */
    private fun Drawable.tintIcon(@ColorRes tintColor: Int): Drawable =
        DrawableCompat.wrap(this).also {
            DrawableCompat.setTint(it, ContextCompat.getColor(this@IxleNorActivity, tintColor))
        }

    /**
     * Only the light status bar flag is toggled; all other system UI flags stay as they were. Dark
     * icons set the flag, light icons clear it.
     */
    private fun applyStatusBarStyle(theme: IxleNorTheme) {
        with(window) {
            val flags = decorView.systemUiVisibility
            val updatedFlags =
                if (theme.isStatusIconDark()) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            statusBarColor = ContextCompat.getColor(this@IxleNorActivity, theme.getStatusBarColor())
            decorView.systemUiVisibility = updatedFlags
        }
    }

    /**
     * Drops only "DREAM", and only while dream matching is off; all other step names pass through.
     */
    private fun filterSteps(steps: Set<String>): List<String> =
        steps.filter { it != "DREAM" || isDreamMatchingEnabled }

    /**
     * Pushes steps 0 to index inclusive, so index 0 pushes one step and a negative index pushes
     * none.
     */
    private fun pushStepsUpTo(index: Int) {
        (0..index).forEach { addStepFragment(it) }
    }

    companion object {
        /**
         * File in cacheDir handed to the bitmap compressor.
         */
        const val CACHE_PICTURE_FILE_NAME = "temp.jalvivia.picture"
        /**
         * Indices of the flipper's children, used for displayedChild.
         */
        const val VIEW_CHILD_CONTENT = 0
        const val VIEW_CHILD_LOADING = 1
        const val VIEW_CHILD_ERROR = 2
        const val PROFILE_KEY = "profile"
    }
}
