/*
 * Abstract base for a range-criteria screen that picks its layout from the "feature-flip" remote
 * flag and the redesigned argument. On view creation it restyles the slider when the flag is on,
 * hides the choose-nothing button and shows Next. It then observes the view model: Success fills
 * the header and items and labels the button, and Initial hands off to the presenter. Next saves
 * the range view's current items before the parent's submit runs. The flag is looked up again at
 * each of its three uses rather than stored.
 */
package net.jalvivia.android.ixlenor.criteria

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.contactfilter2.CriteriaListView
import criteria.presentation.CriteriaState
import ixlenor.criteria.ScreenBuilder
import net.jalvivia.android.ixlenor.R
import net.jalvivia.android.ixlenor.databinding.IxleNorDoubleRangeCriteriaBinding
import remoteconfig.RemoteConfigProvider

abstract class IxleNorDoubleRangeFragment(
    private val redesigned: Boolean,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : ScreenBuilder<IxleNorDoubleRangeCriteriaBinding>(
        resource = if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            /**
             * With the flag on, redesigned picks REDESIGNED and otherwise CHOOSE. A false or null
             * flag (the test is == true) gives the plain layout whatever redesigned is.
             */
            if (redesigned) {
                R.layout.CRITERIA_DOUBLE_RANGE_REDESIGNED
            } else {
                R.layout.CRITERIA_DOUBLE_RANGE_CHOOSE
            }
        } else R.layout.CRITERIA_DOUBLE_RANGE ,
        viewModelFactory = viewModelFactory,
        redesigned = redesigned,
        viewBindingFactory = IxleNorDoubleRangeCriteriaBinding::bind
) {
    // Exposes the private constructor flag.
    fun isRedesigned(): Boolean {
        return redesigned
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            // If the colour lookup returns null, both the tint and the margin change are skipped.
            ContextCompat.getColorStateList(requireContext(), R.color.TRACK_INACTIVE)?.run {
                binding.criteriaRange.rangeSlider.trackInactiveTintList = this@run
                // The cast requires the slider's params to be MarginLayoutParams, or it throws;
                // setMargins takes pixels, not dp.
                binding.criteriaRange.rangeSlider.layoutParams =
                    (binding.criteriaRange.rangeSlider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(24, 16, 24, 0)
                    }
            }
        }
        // The button starts hidden; the flag decides whether that means GONE or INVISIBLE.
        setChooseNothingVisible(false)
        binding.ixleNorBottomContainer.nextButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@IxleNorDoubleRangeFragment::handleNextClick)
        }

        // Tying the observer to viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is CriteriaState.Success -> {
                    showCriteria(it)
                    // The label is set even while the button is hidden, and falls back to
                    // CHOOSE_NOTHING when defaultItemName is null.
                    binding.ixleNorBottomContainer.chooseNothingButton.text =
                        it.defaultItemName ?: getString(R.string.CHOOSE_NOTHING)
                }
                CriteriaState.Initial -> presenter.onInitial()
            }
        }
    }

    // INVISIBLE keeps the button's space in the layout, while GONE releases it.
    override fun setChooseNothingVisible(visible: Boolean) {
        val isRedesigned =
            remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true
        if (isRedesigned) {
            binding.ixleNorBottomContainer.chooseNothingButton.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            binding.ixleNorBottomContainer.chooseNothingButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun showCriteria(criteria: CriteriaState.Success) {
        binding.ixleNorHeader.criteriaTitle.text = criteria.title

        // A null icon leaves the image the layout already had.
        criteria.icon?.let { binding.ixleNorHeader.criteriaFloatingButton.setImageResource(it) }

        updateCriteriaItems(criteria.criteriaItems)
    }

    override fun getCriteriaView(): CriteriaListView = binding.criteriaRange

    override fun submit() {
        saveCriteria(binding.criteriaRange.items)
        super.submit()
    }

    // The view argument is unused; it only matches the click-listener signature for the method
    // reference.
    private fun handleNextClick(view: View) {
        submit()
    }

}
