package net.jalvivia.android.reg.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import brand.BrandResources
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import regform.RegFormFragmentFactory
import regform.RegFormStepsViewModel
import regform.RegFormTracking
import regform.RegFormViewModel
import regform.RegStep
import regform.StepFragmentMapper
import regform.binding.ToolbarFragmentBinding
import remoteconfig.RemoteConfigProvider
import java.time.Clock

/**
 * Hosts the registration steps, one child fragment at a time in RegStepList order; the steps are
 * built by RegFormFragmentFactory; back goes to the previous step, then leaves the form.
 */
class RegFormFragment(
    private val appTracker: EventTracker,
    private val clock: Clock,
    private val brandResources: BrandResources,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val reCaptcha: ReCaptcha,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val stepsViewModel: RegFormStepsViewModel by viewModels { viewModelFactory() }

    private var binding: ToolbarFragmentBinding? = null
    private var steps: List<RegStep> = emptyList()

    // Back goes to the previous step while there is one; on the first step it leaves the form.
    private val backToPreviousStep = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that restored steps are rebuilt with their dependencies.
        childFragmentManager.fragmentFactory = RegFormFragmentFactory(
            appTracker, clock, brandResources, router, remoteConfig, reCaptcha, viewModelFactory
        )
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener {
            backToPreviousStep.isEnabled = childFragmentManager.backStackEntryCount > 0
            showProgress()
        }
        backToPreviousStep.isEnabled = childFragmentManager.backStackEntryCount > 0
        if (savedInstanceState == null) {
            appTracker.openScreen(RegFormTracking.RegFormEvents.registrationScreen)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ToolbarFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToPreviousStep)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        stepsViewModel.getSteps().observe(viewLifecycleOwner) { list ->
            steps = list
            if (childFragmentManager.findFragmentById(binding.navHostFragment.id)?.let { isStep(it) } != true) {
                showStep(0)
            }
            showProgress()
        }
        if (stepsViewModel.getSteps().value == null) stepsViewModel.loadSteps()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Called by the step on screen once its answer is stored: shows the following step. */
    fun nextStep() {
        val next = currentIndex() + 1
        if (next < steps.size) showStep(next)
    }

    // The first step is not on the back stack; each following step adds one entry.
    private fun currentIndex() = childFragmentManager.backStackEntryCount

    private fun isStep(fragment: Fragment) = steps.any { StepFragmentMapper.fragmentClassFor(it) == fragment.javaClass }

    private fun showStep(index: Int) {
        val containerId = binding?.navHostFragment?.id ?: return
        val step = steps[index]
        childFragmentManager.beginTransaction().apply {
            replace(containerId, StepFragmentMapper.fragmentClassFor(step), null, step.stepId)
            if (index > 0) addToBackStack(step.stepId)
        }.commit()
    }

    private fun showProgress() {
        val progressBar = binding?.progressBar ?: return
        progressBar.max = steps.size
        progressBar.progress = currentIndex() + 1
    }
}

/** The answers of the form, shared by every step of the RegFormFragment that hosts it. */
internal fun Fragment.regFormViewModel(): RegFormViewModel =
    ViewModelProvider(requireParentFragment())[RegFormViewModel::class.java]

/** Tells the hosting RegFormFragment that this step is answered. */
internal fun Fragment.showNextStep() = (requireParentFragment() as RegFormFragment).nextStep()

/**
 * Observes the step's results for its view; the result the step already had (the answer that led on, when back
 * brings the member to the step again) is not taken a second time.
 */
internal fun <T> Fragment.observeAnswers(results: LiveData<T>, observer: (T) -> Unit) {
    val answered = results.value
    results.observe(viewLifecycleOwner) { if (it !== answered) observer(it) }
}
