/*
 * Shows a single-choice criterion where tapping an item saves it at once as the only selection.
 * The next button appears only while some item is selected, and the choose-nothing button saves an
 * empty list. As in the range screen, a remote flag picks the layout at construction and is read
 * again to decide whether hidden buttons collapse or keep their space. The fragment registers
 * itself as the list's click listener. A success state from the view model renders the header and
 * items, and the initial state is handed to the presenter.
 */
package ixlenor.criteria

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.contactfilter2.CriteriaClickListener
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView
import criteria.presentation.CriteriaState
import net.jalvivia.android.app.utils.ViewUtils
import net.jalvivia.android.ixlenor.R
import net.jalvivia.android.ixlenor.databinding.IxleNorSingleChoiceCriteriaBinding
import remoteconfig.RemoteConfigProvider

abstract class IxleNorSingleChoiceFragment(
    val showChooseNothing: Boolean,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) :
    ScreenBuilder<IxleNorSingleChoiceCriteriaBinding>(
        resource = if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            if (showChooseNothing) R.layout.profile_capture_single_choice_criteria_redesign_choose_nothing else R.layout.profile_capture_single_choice_criteria_redesign
        } else {
            R.layout.profile_capture_single_choice_criteria
        },
        redesigned = showChooseNothing,
        viewModelFactory,
        { view: View -> IxleNorSingleChoiceCriteriaBinding.bind(view) }
    ),
    CriteriaClickListener {

    // Builds a new list in which exactly the item at position is selected, saves it and tells the
    // presenter, then puts the list on the view. For example, with items [A selected, B, C],
    // clicking position 2 gives [A, B, C selected]. A position outside the list leaves every item
    // unselected.
    override fun onItemClicked(position: Int) {
        binding.criteriaChoiceView.run {
            // The local items shadows the view's items, so the right-hand items reads the view's
            // current list, and this.items below writes the new list back to the view.
            val items = items.mapIndexed { itemIndex, item ->
                item.copy(selected = itemIndex == position)
            }
            saveCriteria(items)
            presenter.onCriteriaSaved()
            this.items = items
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The redesign branch does nothing here; only the legacy layout hides the header's
        // floating button.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true){
        } else ViewUtils.hide(binding.ixleNorHeader.criteriaFloatingButton)
        if (showChooseNothing) setChooseNothingVisible(false)
        // Item taps reach onItemClicked only because of this registration.
        binding.criteriaChoiceView.setOnItemClickListener(this)
        // An empty list records that nothing was chosen, and then the presenter is told the
        // criteria were saved.
        binding.ixleNorBottomContainer.chooseNothingButton.setOnClickListener {
            saveCriteria(emptyList())
            presenter.onCriteriaSaved()
        }
        // This class does not override submit, so the next button runs the base submit.
        binding.ixleNorBottomContainer.nextButton.setOnClickListener {
            submit()
        }
        // A success state renders the criteria and sets the choose-nothing label, falling back to
        // the generic clear text when there is no default item name; the initial state goes to the
        // presenter, and other states are ignored.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is CriteriaState.Success -> {
                    showCriteria(it)
                    binding.ixleNorBottomContainer.chooseNothingButton.text = it.defaultItemName
                        ?: getString(R.string.criteria_clear)
                }
                CriteriaState.Initial -> {
                    presenter.onInitial()
                }
                else -> Unit
            }
        }
    }

    override fun updateCriteriaItems(criteriaItems: List<CriteriaItemViewData>) {
        super.updateCriteriaItems(criteriaItems)
        // The next button follows the selection, so an empty list or one with nothing selected
        // hides it.
        val anySelect = criteriaItems.any { it.selected }
        // The redesign collapses the hidden button (GONE), while the legacy layout makes it
        // INVISIBLE and keeps its space.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true){
            binding.ixleNorBottomContainer.nextButton.isVisible = anySelect
        } else {
            binding.ixleNorBottomContainer.nextButton.isInvisible = !anySelect

        }
    }

    override fun setChooseNothingVisible(visible: Boolean) {
        // Same collapse-versus-invisible split as the next button.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            binding.ixleNorBottomContainer.chooseNothingButton.isVisible = visible
        } else binding.ixleNorBottomContainer.chooseNothingButton.isInvisible = !visible
    }

    override fun showCriteria(criteria: CriteriaState.Success) {
        binding.ixleNorHeader.criteriaTitle.text = criteria.title
        // A null icon leaves the button's current image in place.
        criteria.icon?.let { binding.ixleNorHeader.criteriaFloatingButton.setImageResource(it) }
        updateCriteriaItems(criteria.criteriaItems)
    }

    override fun getCriteriaView(): CriteriaListView {
        return binding.criteriaChoiceView
    }

}
