/*
 * Shows a themed single-choice dialog for a criteria and reports the chosen value through a
 * Listener. The arguments set by newInstance supply the criteria, the theme and the FeatureSkip.
 * onViewCreated builds the list, registers this fragment as the list's item click listener and
 * sets up the buttons. Each item click goes through onItemClicked, which keeps at most one item
 * selected and enables the action button. Submitting reports the selected id, or the skip value
 * when nothing is selected; the next button always reports the skip value.
 */
package criteria.edit

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import java.util.Locale
import app.contactfilter2.CriteriaClickListener
import criteria.R
import app.fragment.ViewBindingFragment
import app.ui.binding2.CriteriaChoiceScreenBinding as FragmentEditCriteriaBinding

/**
 * Dialog for simple criteria (single selection).
 */
class EditSimpleCriteriaFragment : ViewBindingFragment<FragmentEditCriteriaBinding>(BindingInflater),
    CriteriaClickListener {

    private val criteria: Criteria by lazy {
        requireNotNull(requireArguments().getParcelable(KEY_CRITERIA))
    }

    private val featureSkip: FeatureSkip by lazy {
        requireNotNull(requireArguments().getParcelable(KEY_FEATURE_SKIP))
    }

    /**
     * Callback, called once user applied a new value.
     */
    lateinit var listener: Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.EditCriteriaDialog)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val theme = requireArguments().getInt(KEY_THEME, R.style.DefaultCriteriaTheme)
        return inflater.cloneInContext(ContextThemeWrapper(inflater.context, theme))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            title = criteria.title.capitalize(Locale.getDefault())
            setNavigationOnClickListener(::onCloseClicked)
        }

        binding.choiceView.run {
            setOnItemClickListener(this@EditSimpleCriteriaFragment)
            items = criteria.toItems()

            // The list's bottom padding comes from one of two dimensions, chosen by whether the
            // skip button is shown.
            val newPaddingBottom = if (featureSkip.isSkipEnabled) {
                resources.getDimensionPixelSize(R.dimen.criteria_choice_padding_bottom_skip)
            } else {
                resources.getDimensionPixelSize(R.dimen.criteria_choice_padding_bottom)
            }

            // Only the bottom padding changes; start, top and end keep their current values.
            setPaddingRelative(paddingStart, paddingTop, paddingEnd, newPaddingBottom)
        }

        binding.nextButton.run {
            isVisible = featureSkip.isSkipEnabled
            setOnClickListener(::onApplyClicked)
        }

        binding.actionButton.run {
            // The button stays disabled until the first item click, so submit cannot be pressed
            // before any choice has been made.
            isEnabled = false
            text = criteria.button
            setOnClickListener { onSubmitClicked(binding, it) }
        }
    }

    override fun onItemClicked(position: Int) {
        binding.actionButton.isEnabled = true

        val choiceView = binding.choiceView
        // Rebuilds the whole list: clicking an item toggles it and clears all the others. For
        // example, with items [A selected, B], clicking position 1 gives [A, B selected]. Clicking
        // position 0 instead gives [A, B] with nothing selected, while the action button stays
        // enabled.
        choiceView.items = choiceView.items.mapIndexed { index, checkableItem ->
            if (index == position) {
                checkableItem.copy(selected = !checkableItem.selected)
            } else {
                checkableItem.copy(selected = false)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onApplyClicked(view: View) {
        listener.onValueSelected(featureSkip.skipValue)
        dismiss()
    }

    private fun onSubmitClicked(binding: FragmentEditCriteriaBinding, view: View) {
        val selectedValue = binding.choiceView.items
            .filter { it.selected }
            .map { it.id }
            .firstOrNull()

        // If the user toggled their only choice off, nothing is selected and the skip value is
        // sent, for example Int.MIN_VALUE for FeatureSkip.Disabled.
        listener.onValueSelected(selectedValue ?: featureSkip.skipValue)
        dismiss()
    }

    interface Listener {
        fun onValueSelected(value: Int)
    }


    companion object {
        private const val KEY_CRITERIA = "CRITERIA"
        private const val KEY_THEME = "THEME"
        private const val KEY_FEATURE_SKIP = "FEATURE_SKIP"
        fun newInstance(
            criteria: Criteria,
            @StyleRes theme: Int = R.style.DefaultCriteriaTheme,
            featureSkip: FeatureSkip = FeatureSkip.Disabled
        ) =
            EditSimpleCriteriaFragment().apply {
                // The theme is read back in onGetLayoutInflater, and the criteria and FeatureSkip
                // are read back lazily; both of these go in as Parcelables.
                arguments = bundleOf(
                    KEY_CRITERIA to criteria,
                    KEY_THEME to theme,
                    KEY_FEATURE_SKIP to featureSkip
                )
            }
    }

    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditCriteriaBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
            FragmentEditCriteriaBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
    }
}
