/*
 * Abstract base for a multi-select criteria screen, with the same flag-and-redesigned layout
 * choice as the range screen. Taps toggle single items, and Next is enabled only while at least
 * one item is selected. Next saves the choice view's current list and calls submit. Choose-nothing
 * instead saves an empty list and tells the presenter directly, without submit. View-model states
 * are handled the same way as on the range screen: Success fills the screen and Initial goes to
 * the presenter.
 */
package net.jalvivia.android.ixlenor.criteria

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.contactfilter2.CriteriaClickListener
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView
import net.jalvivia.android.app.utils.ViewUtils
import criteria.presentation.CriteriaState
import ixlenor.criteria.ScreenBuilder
import net.jalvivia.android.ixlenor.R
import net.jalvivia.android.ixlenor.databinding.IxleNorChoiceCriteriaBinding
import remoteconfig.RemoteConfigProvider

abstract class IxleNorMultiChoiceFragment(
    private val redesigned: Boolean,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : ScreenBuilder<IxleNorChoiceCriteriaBinding>(
    resource = if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
        /**
         * With the flag on, redesigned chooses REDESIGNED over CHOOSE; with it false or null, the
         * plain CRITERIA_CHOICE layout is used.
         */
        if (redesigned) {
            R.layout.CRITERIA_CHOICE_REDESIGNED
        } else {
            R.layout.CRITERIA_CHOICE_CHOOSE
        }
    } else R.layout.CRITERIA_CHOICE,
    viewModelFactory = viewModelFactory,
    redesigned = redesigned,
    viewBindingFactory = IxleNorChoiceCriteriaBinding::bind
), CriteriaClickListener {

    fun isRedesigned(): Boolean {
        return redesigned
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the flag (false or null), the header's floating button is hidden.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") != true) {
            ViewUtils.hide(binding.ixleNorHeader.criteriaFloatingButton)
        }

        // Only redesigned screens start with choose-nothing hidden; the others keep the layout's
        // own visibility.
        if (this.redesigned) {
            setChooseNothingVisible(false)
        }

        // The fragment itself is the CriteriaClickListener, so taps arrive at onItemClicked.
        binding.criteriaChoiceView.setOnItemClickListener(this)

        binding.ixleNorBottomContainer.chooseNothingButton.setOnClickListener(this::onChooseNothingClick)
        binding.ixleNorBottomContainer.nextButton.setOnClickListener(this::onNextClick)

        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is CriteriaState.Success -> {
                    showCriteria(it)
                    binding.ixleNorBottomContainer.chooseNothingButton.text =
                        it.defaultItemName ?: getString(R.string.CHOOSE_NOTHING)
                }
                CriteriaState.Initial -> presenter.onInitial()
            }
        }
    }

    // After the parent's update, Next is enabled only if some item is selected; an empty list
    // gives any() == false, so Next is disabled.
    override fun updateCriteriaItems(criteriaItems: List<CriteriaItemViewData>) {
        super.updateCriteriaItems(criteriaItems)
        binding.ixleNorBottomContainer.nextButton.apply {
            visibility = View.VISIBLE
            isEnabled = criteriaItems.any { it.selected }
        }
    }

    // Flips only the tapped item. For example, selections [true, false] and a tap at 0 give
    // [false, false], which disables Next. An out-of-range position changes nothing but still
    // reassigns the list.
    override fun onItemClicked(position: Int) {
        binding.criteriaChoiceView.apply {
            val updatedItems = items.mapIndexed { index, item ->
                if (index == position) {
                    item.copy(selected = !item.selected)
                } else {
                    item
                }
            }
            // Enablement is computed from the new list before it is assigned, so the button and
            // the items agree.
            binding.ixleNorBottomContainer.nextButton.isEnabled = updatedItems.any { it.selected }
            items = updatedItems
        }
    }

    override fun setChooseNothingVisible(visible: Boolean) {
        val isRedesigned =
            remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true
        if (isRedesigned) {
            binding.ixleNorBottomContainer.chooseNothingButton.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            binding.ixleNorBottomContainer.chooseNothingButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    // Unlike setChooseNothingVisible, this always uses GONE whatever the flag says.
    fun hideChooseNothing() {
        binding.ixleNorBottomContainer.chooseNothingButton.visibility = View.GONE
    }

    override fun showCriteria(criteria: CriteriaState.Success) {
        binding.ixleNorHeader.criteriaTitle.text = criteria.title

        criteria.icon?.let { binding.ixleNorHeader.criteriaFloatingButton.setImageResource(it) }

        updateCriteriaItems(criteria.criteriaItems)
    }

    override fun getCriteriaView(): CriteriaListView = binding.criteriaChoiceView

    // Saves the whole item list, unselected items included, each carrying its selected flag.
    override fun submit() {
        saveCriteria(binding.criteriaChoiceView.items)
        super.submit()
    }

    private fun onNextClick(view: View) {
        submit()
    }

    // Skips submit, so neither this class's submit nor the parent's runs on this path.
    private fun onChooseNothingClick(view: View) {
        saveCriteria(emptyList())
        presenter.onCriteriaSaved()
    }
}
