package ixlenor.prompt

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ixlenor.binding.IxleNorRecyclerBinding
import app.tracker.EventTracker
import model.PromptState
import net.jalvivia.android.ixlenor.R
import remoteconfig.RemoteConfigProvider
import step.AppComponent
import step.ProfileStepFragment

/**
 * The prompt step (ADD_PROMPT): the configuration's prompts, each on its card with the member's
 * answer (MultiPromptTypeViewModel). A finger on a card's answer opens the sheet where it is written
 * (MnmBottomSheetDialogPromptFragment); the answer is saved through PromptViewModel and the cards
 * load again. Continue goes on, answered or not. A failed save shows the host's error view, whose
 * retry loads the cards again.
 */
open class PromptFragment(
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.profile_capture_recycler), ProfileStepFragment {

    override lateinit var navigationListener: AppComponent

    override val screenName = "add_prompt"

    private val promptsViewModel: MultiPromptTypeViewModel by viewModels(factoryProducer = viewModelFactory)
    private val promptViewModel: PromptViewModel by viewModels(factoryProducer = viewModelFactory)

    override fun retry() {
        promptsViewModel.loadAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so a sheet the child fragment manager restores saves too.
        childFragmentManager.addFragmentOnAttachListener { _, child ->
            (child as? MnmBottomSheetDialogPromptFragment)?.onSubmitListener = { type, text -> promptViewModel.put(type, text.orEmpty()) }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IxleNorRecyclerBinding.bind(view)
        binding.titleView.setText(R.string.profile_capture_prompt_title)
        binding.subtitleView.setText(R.string.profile_capture_prompt_description)
        binding.actionButton.isInvisible = true
        binding.extendedActionButton.setText(R.string.profile_capture_continue)
        binding.extendedActionButton.setOnClickListener { navigationListener.popStep() }
        val adapter = MultiPromptAdapter(remoteConfig)
        adapter.listener = { type, response ->
            if (childFragmentManager.findFragmentByTag(SHEET_TAG) == null) {
                MnmBottomSheetDialogPromptFragment.create(appTracker, type, response).show(childFragmentManager, SHEET_TAG)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        promptsViewModel.announceLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            navigationListener.showContent()
        }
        promptViewModel.putLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is PromptState.Loaded -> promptsViewModel.loadAll()
                PromptState.Failed -> navigationListener.showError()
            }
        }
        if (promptsViewModel.announceLiveData.value == null) promptsViewModel.loadAll()
    }

    private companion object {
        const val SHEET_TAG = "prompt-sheet"
    }
}
