/*
 * Shows a range criterion on a capture screen and lets the user save a selection, save an empty
 * choice, or move on. A remote flag picks between the redesigned and legacy layouts when the
 * fragment is built. The same flag is read again on later calls to decide how the header and
 * buttons are hidden, so these choices match only while the flag keeps its value. The view model's
 * state stream drives the screen: a success state fills the header, the items and the
 * choose-nothing label, and the initial state is passed to the presenter. The binding, presenter,
 * view model and saving all come from the ScreenBuilder base.
 */
package ixlenor.criteria

import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.contactfilter2.CriteriaListView
import criteria.presentation.CriteriaState
import net.jalvivia.android.app.utils.ViewUtils
import net.jalvivia.android.ixlenor.R
import net.jalvivia.android.ixlenor.databinding.IxleNorRangeCriteriaBinding
import remoteconfig.RemoteConfigProvider
import androidx.core.content.ContextCompat

abstract class IxleNorRangeFragment(
    val showChooseNothing: Boolean,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) :
    ScreenBuilder<IxleNorRangeCriteriaBinding>(
        resource = if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            if (showChooseNothing) R.layout.profile_capture_range_criteria_redesign_choose_nothing else R.layout.profile_capture_range_criteria_redesign
        } else {
            R.layout.profile_capture_range_criteria
        },
        showChooseNothing,
        viewModelFactory,
        { view: View -> IxleNorRangeCriteriaBinding.bind(view) }
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            // With the redesign the range view gets its divider drawable; in the legacy layout the
            // header's floating button is hidden instead.
            binding.criteriaRangeView.rangeDividers.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.profile_capture_range_dividers)
        } else ViewUtils.hide(binding.ixleNorHeader.criteriaFloatingButton)
        // When showChooseNothing is true the button starts hidden; otherwise its visibility is
        // left as the layout sets it.
        if (showChooseNothing) setChooseNothingVisible(false)
        // The next button is forced visible whether or not any range item is selected, so submit
        // can run with an empty selection.
        binding.ixleNorBottomContainer.nextButton.visibility = VISIBLE
        // Saving an empty list records that nothing was chosen, then advances without passing
        // through submit.
        binding.ixleNorBottomContainer.chooseNothingButton.setOnClickListener {
            saveCriteria(emptyList())
            presenter.onCriteriaSaved()
        }
        binding.ixleNorBottomContainer.nextButton.setOnClickListener {
            submit()
        }

        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is CriteriaState.Success -> {
                    showCriteria(it)
                    // A missing default item name falls back to the generic clear label.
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

    override fun setChooseNothingVisible(visible: Boolean) {
        // The redesign collapses the button (GONE) so it takes no space, while the legacy layout
        // only makes it INVISIBLE and keeps its space.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            binding.ixleNorBottomContainer.chooseNothingButton.isVisible = visible
        } else binding.ixleNorBottomContainer.chooseNothingButton.isInvisible = !visible
    }

    override fun showCriteria(criteria: CriteriaState.Success) {
        binding.ixleNorHeader.criteriaTitle.text = criteria.title
        // A null icon leaves whatever image the button already shows.
        criteria.icon?.let { binding.ixleNorHeader.criteriaFloatingButton.setImageResource(it) }
        updateCriteriaItems(criteria.criteriaItems)
    }

    override fun getCriteriaView(): CriteriaListView {
        return binding.criteriaRangeView
    }

    override fun submit() {
        // Items are saved only if at least one is selected; with all items unselected nothing is
        // saved, but super.submit still runs.
        if (binding.criteriaRangeView.items.any { it.selected }) {
            saveCriteria(binding.criteriaRangeView.items)
        }
        super.submit()
    }

}
