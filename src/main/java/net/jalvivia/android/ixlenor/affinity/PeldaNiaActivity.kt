/*
 * Runs a multi-step capture flow in which each step is a fragment, chosen by its name from a
 * remote-config list and pushed onto the fragment back stack. The back stack depth gives the
 * position in the flow: each step adds one entry, and onStepDone pushes the next step until the
 * entry count equals the number of steps. A back-stack listener updates the progress bar, the back
 * icon and tracking from the current fragment. When the container becomes empty, the listener
 * finishes the activity with RESULT_CANCELED. The fragment factory must be set before
 * super.onCreate.
 */
package net.jalvivia.android.ixlenor.affinity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import api.response.ApiFactory
import com.google.android.material.appbar.MaterialToolbar
import remoteconfig.RemoteConfigProvider
import app.coroutines.DispatcherProvider
import app.ixlenor.binding.IxleNorActivityBinding
import locator.ServiceLocator
import app.resources6.MemberMeStoreImpl
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.ixlenor.R
import profile.questionnaire.QuestionnaireFragmentFactory
import profile.questionnaire.StepFragmentMapper
import api.endpoints.RefListApi
import stepper.AppComponent
import stepper.BackStep
import stepper.ProgressStep
import stepper.TrackedStep
import app.tracker.EventTracker
import tracking.trackIntent

class PeldaNiaActivity : AppCompatActivity(), AppComponent {

    private val appTracker: EventTracker by lazy { ServiceLocator.get(EventTracker::class.java) }
    private val remoteConfig: RemoteConfigProvider by lazy {
        ServiceLocator.get(RemoteConfigProvider::class.java)
    }
    private val memberMe: MemberMeStoreImpl by lazy {
        MemberMeStoreImpl(ServiceLocator.get(ApiFactory::class.java).create(MembersService::class.java))
    }
    private val steps: List<String> by lazy {
        // Step names come from remote config, and an absent set yields an empty list; then
        // initSteps cancels the capture because there is no step to show.
        remoteConfig.getNamespace("affinity-capture").getStringSet("steps")?.toList().orEmpty()
    }

    /**
     * Fragments that implement TrackedStep are handed this activity through attachTo as they
     * attach, so they can reach the step callbacks.
     */
    override fun onAttachFragment(fragment: Fragment) {
        (fragment as? TrackedStep)?.attachTo(this)
    }

    override fun onStepChanged() {
        // nothing to do
    }

    lateinit var binding: IxleNorActivityBinding

    /**
     * initSteps and onStepDone switch the flipper to child 1, and this switches it back to child 0
     * only when it is not already shown.
     */
    override fun showContent() {
        if (binding.flipper.displayedChild != 0) {
            binding.flipper.displayedChild = 0
        }
    }

    override fun onStepsReady() {
        // nothing to do
    }

    /**
     * Each step adds exactly one back stack entry, tagged with the step name. Only steps after the
     * first slide in. Popping the first step's entry empties the container.
     */
    private fun showStep(index: Int) {
        val step = steps[index]
        supportFragmentManager.commit {
            if (index > 0) {
                setCustomAnimations(
                    R.anim.fragment_right_in, R.anim.fragment_left_out,
                    R.anim.fragment_left_in, R.anim.fragment_right_out
                )
            }
            replace(
                R.id.fragment_container,
                StepFragmentMapper.fragmentFor(step),
                null,
                step
            )
            addToBackStack(null)
        }

    }

    private fun updateNavigationIcon(toolbar: MaterialToolbar, showBack: Boolean) {
        when {
            // The icon is set only when none is present, so repeated refreshes do not reset it.
            showBack && toolbar.navigationIcon == null -> toolbar.setNavigationIcon(R.drawable.ic_return_24dp)
            !showBack -> toolbar.navigationIcon = null
        }
    }

    /**
     * With three entries the current index is 2. With no entries, before the first commit, it
     * falls back to FIRST_STEP (0).
     */
    fun getCurrentStepIndex(): Int {
        val calculated = supportFragmentManager.backStackEntryCount
        return if (calculated > 0) calculated - 1 else FIRST_STEP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be in place before super.onCreate, because fragments restored from
        // saved state are created during that call.
        supportFragmentManager.fragmentFactory =
            QuestionnaireFragmentFactory(
                ServiceLocator.get(RemoteConfigProvider::class.java),
                ServiceLocator.get(ApiFactory::class.java).create(RefListApi::class.java),
                ServiceLocator.get(ApiFactory::class.java).create(MembersService::class.java),
                ServiceLocator.get(DispatcherProvider::class.java),
                memberMe,
                true
            )
        super.onCreate(savedInstanceState)

        binding = IxleNorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is registered before initSteps, so the commit of the first step also runs a
        // refresh.
        supportFragmentManager.addOnBackStackChangedListener { refreshFromBackStack() }

        with(binding) {
            // Back pops one step. Popping the last remaining entry empties the container and
            // cancels the flow.
            toolbar.setNavigationOnClickListener { supportFragmentManager.popBackStack() }
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_close -> {
                        setResult(RESULT_CANCELED)
                        finish()
                        true
                    }
                    else -> false
                }
            }
        }

        initSteps()
    }

    private fun refreshFromBackStack() {
        val contentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        when (contentFragment) {
            null -> {
                setResult(RESULT_CANCELED)
                finish()
            }

            else -> {
                binding.progressBar.visibility =
                    if (contentFragment is ProgressStep) View.VISIBLE else View.INVISIBLE
                val hasBackStack = contentFragment is BackStep
                updateNavigationIcon(binding.toolbar, hasBackStack)
                // Progress uses the back-stack index, the same scale as the max set in initSteps.
                updateProgress(getCurrentStepIndex())
                (contentFragment as? TrackedStep)?.let {
                    appTracker.trackIntent(intent, it.trackingName())
                }
            }
        }
    }

    private fun initSteps() {
        if (steps.isEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        binding.flipper.displayedChild = 1
        // After recreation the restored fragment is kept, so the first step is only committed when
        // the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            showStep(getCurrentStepIndex())
        }
        binding.progressBar.apply {
            // With 4 steps, max is 3, so the bar is full on the last step, index 3.
            max = steps.lastIndex
            progress = getCurrentStepIndex()
        }
    }

    private fun updateProgress(currentStep: Int) {
        binding.progressBar.apply {
            setProgress(currentStep, true)
        }
    }

    override fun onStepDone() {
        val numEntries = supportFragmentManager.backStackEntryCount
        // This throws IllegalArgumentException if no step has been committed yet.
        require(numEntries > 0) { "back stack entry should contain at least one element" }
        // With 3 steps and 3 entries, the last step is done and the result is RESULT_OK. Otherwise
        // numEntries is the next step's index, for example 1 after the first step.
        if (steps.size == numEntries) {
            setResult(RESULT_OK)
            finish()
        } else {
            if (binding.flipper.displayedChild != 1) {
                binding.flipper.displayedChild = 1
            }
            showStep(numEntries)
        }
    }

    companion object {

        const val FIRST_STEP = 0
        const val SECOND_STEP = 1

    }

}
