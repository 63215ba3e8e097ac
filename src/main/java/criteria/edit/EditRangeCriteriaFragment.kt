/*
 * Shows a themed dialog that lets the user pick one value for a criteria and reports it through a
 * Listener. newInstance packs the criteria, a theme style and a FeatureSkip into the arguments
 * bundle. onGetLayoutInflater applies the theme, and onViewCreated fills the toolbar, the choice
 * list and two buttons from those arguments. The action button reports the id of the first
 * selected item; the next button, shown only when skipping is enabled, reports the skip value
 * instead. listener must be assigned before either button is pressed.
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
import criteria.R
import app.fragment.ViewBindingFragment
import net.jalvivia.android.criteria.databinding.FragmentEditRangeCriteriaBinding

/**
 * Dialog for range values.
 */
class EditRangeCriteriaFragment : ViewBindingFragment<FragmentEditRangeCriteriaBinding>(BindingInflater) {

    /**
     * Read lazily from the arguments on first use, so it is only available after newInstance has
     * set them; a missing entry makes requireNotNull throw.
     */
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
        // Falls back to the default criteria theme when the arguments carry no theme, then wraps
        // the inflater so every view inflated for this dialog uses that theme.
        val theme = requireArguments().getInt(KEY_THEME, R.style.DefaultCriteriaTheme)
        return inflater.cloneInContext(ContextThemeWrapper(inflater.context, theme))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            // Uppercases only the first character using the device locale, so a title of "age"
            // shows as "Age".
            title = criteria.title.capitalize(Locale.getDefault())
            setNavigationOnClickListener(::onCloseClicked)
        }

        binding.choiceView.items = criteria.toItems()

        binding.nextButton.run {
            isVisible = featureSkip.isSkipEnabled
            setOnClickListener(::onApplyClicked)
        }

        binding.actionButton.run {
            text = criteria.button
            setOnClickListener { onSubmitClicked(binding, it) }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onApplyClicked(view: View) {
        // Reports the skip value rather than a choice, for example 0 for FeatureSkip.Enabled.
        listener.onValueSelected(featureSkip.skipValue)
        dismiss()
    }

    private fun onSubmitClicked(binding: FragmentEditRangeCriteriaBinding, view: View) {
        val selected = binding.choiceView.items.firstOrNull { it.selected }

        // With nothing selected the press is ignored and the dialog stays open.
        if (selected != null) {
            listener.onValueSelected(selected.id)
            dismiss()
        }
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
            EditRangeCriteriaFragment().apply {
                // The theme is stored with the other arguments and applied to the view inflater.
                arguments = bundleOf(
                    KEY_CRITERIA to criteria,
                    KEY_THEME to theme,
                    KEY_FEATURE_SKIP to featureSkip
                )
            }
    }

    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditRangeCriteriaBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
            FragmentEditRangeCriteriaBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
    }
}
