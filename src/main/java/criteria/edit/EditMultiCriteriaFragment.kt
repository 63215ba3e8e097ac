/*
 * Shows a dialog-styled multiple-choice screen built from a Criteria and reports the ids of the
 * ticked items through Listener. Instances come from create(), and lazy properties read its
 * arguments bundle back. onCreateView applies the chosen theme, and onViewCreated wires the
 * toolbar, the choice list and the buttons. The fragment is itself the list's
 * CriteriaClickListener, so each item tap toggles that item in the list. The apply or skip button
 * then calls the listener and dismisses, so the listener must be set before either button is
 * tapped.
 */
package criteria.edit

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.contactfilter2.CriteriaClickListener
import criteria.R
import app.ui.binding2.CriteriaChoiceScreenBinding
import app.fragment.ViewBindingFragment
import androidx.annotation.StyleRes
import java.util.Locale

class EditMultiCriteriaFragment : ViewBindingFragment<CriteriaChoiceScreenBinding>(CriteriaChoiceScreenBinding::inflate), CriteriaClickListener {

  companion object {
    const val ARG_THEME = "THEME"
    private const val ARG_CRITERIA = "CRITERIA"
    private const val ARG_FEATURE_SKIP = "FEATURE_SKIP"

    fun create(
      criteria: Criteria,
      @StyleRes theme: Int = R.style.CriteriaTheme,
      featureSkip: FeatureSkip = FeatureSkip.Disabled
    ): EditMultiCriteriaFragment =
      EditMultiCriteriaFragment()
        .apply {
          arguments = bundleOf(
            ARG_CRITERIA to criteria,
            ARG_THEME to theme,
            ARG_FEATURE_SKIP to featureSkip
          )
        }
  }

  /**
   * Used in onCreateView. It throws only when the fragment has no arguments bundle.
   */
  private val themeRes by lazy {
    arguments?.getInt(ARG_THEME) ?: throw IllegalArgumentException("theme is missing")
  }
  private val criteria by lazy {
    requireArguments().getParcelable<Criteria>(ARG_CRITERIA)
      ?: throw IllegalArgumentException("Required value was null.")
  }
  private val featureSkip by lazy {
    requireArguments().getParcelable<FeatureSkip>(ARG_FEATURE_SKIP)
      ?: throw IllegalArgumentException("Required value was null.")
  }
  /**
   * Must be assigned before apply or skip is tapped; otherwise accessing it throws.
   */
  lateinit var listener: Listener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.CriteriaDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val themedContext =
      ContextThemeWrapper(inflater.context, themeRes)
    val themedInflater = LayoutInflater.from(themedContext)
    return super.onCreateView(themedInflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val criteria = criteria

    // Toolbar
    binding.toolbar.run {
      title = criteria.title.replaceFirstChar { it.titlecase(Locale.getDefault()) }
      setNavigationOnClickListener { onCloseClicked(it) }
    }

    // Choices
    binding.choiceView.run {
      // Item taps come back to onItemClicked on this fragment.
      setOnItemClickListener(this@EditMultiCriteriaFragment)
      items = criteria.toItems()
    }

    // Next
    binding.nextButton.run {
      visibility = if (featureSkip.isSkipEnabled) View.VISIBLE else View.GONE
      setOnClickListener { onSubmitClicked(it) }
    }

    // Action
    binding.actionButton.run {
      // Stays disabled until the first item tap.
      isEnabled = false
      text = criteria.button
      setOnClickListener { onApplyClicked(it) }
    }
  }

  /**
   * Any tap enables the action button, even one that deselects the last ticked item, so apply can
   * report an empty list.
   */
  override fun onItemClicked(position: Int) {
    binding.actionButton.isEnabled = true

    // Update item
    binding.choiceView.items = binding.choiceView.items.mapIndexed { index, criteriaItem ->
      if (index == position) {
        criteriaItem.copy(selected = !criteriaItem.selected)
      } else {
        criteriaItem
      }
    }
  }

  interface Listener {
    fun onChoicesSelected(choices: List<Int>)
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  private fun onSubmitClicked(view: View) {
    // Skipping sends a one-element list holding skipValue instead of any ticked ids.
    listener.onChoicesSelected(choices = listOf(featureSkip.skipValue))
    dismiss()
  }

  private fun onApplyClicked(view: View) {
    // Keeps the list's order, so with ids [3, 5, 8] and the first and last items ticked, the
    // listener gets [3, 8].
    listener.onChoicesSelected(choices = binding.choiceView.items.asSequence().filter { it.selected }.map { it.id }.toList())
    dismiss()
  }
}
