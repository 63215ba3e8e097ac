/*
 * Shows a dialog-styled screen where the user picks a minimum and maximum from the items of a
 * Criteria, and reports that choice through Listener. create() packs the criteria, theme and skip
 * setting into the arguments bundle, and lazy properties read them back on first use, so instances
 * have to be built through create(). onCreateView inflates with the passed theme, and
 * onViewCreated wires the toolbar, the range view and the buttons. Each button ends in dismiss(),
 * and the listener must be assigned before skip or confirm is tapped.
 */
package criteria.edit

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import criteria.R
import app.ui.binding2.CriteriaDoubleRangeScreenBinding
import app.fragment.ViewBindingFragment
import androidx.annotation.StyleRes
import net.jalvivia.android.criteria.range.CriteriaDoubleRangeView
import java.util.Locale

class EditDoubleRangeCriteriaFragment : ViewBindingFragment<CriteriaDoubleRangeScreenBinding>(CriteriaDoubleRangeScreenBinding::inflate) {

  companion object {
    const val ARG_THEME = "THEME"
    private const val ARG_CRITERIA = "CRITERIA"
    private const val ARG_FEATURE_SKIP = "FEATURE_SKIP"

    /**
     * The default theme is CriteriaTheme and skipping is off by default. The caller still has to
     * set listener on the returned fragment.
     */
    fun create(
      criteria: Criteria,
      @StyleRes theme: Int = R.style.CriteriaTheme,
      featureSkip: FeatureSkip = FeatureSkip.Disabled
    ): EditDoubleRangeCriteriaFragment =
      EditDoubleRangeCriteriaFragment()
        .apply {
          arguments = bundleOf(
            ARG_CRITERIA to criteria,
            ARG_THEME to theme,
            ARG_FEATURE_SKIP to featureSkip
          )
        }
  }

  /**
   * Resolved on first use in onCreateView. It throws only when no arguments bundle was set at all.
   */
  private val themeRes by lazy {
    arguments?.getInt(ARG_THEME) ?: throw IllegalArgumentException("theme is missing")
  }
  /**
   * Throws if the bundle lacks a criteria, for example when the fragment was not built through
   * create().
   */
  private val criteria by lazy {
    requireArguments().getParcelable<Criteria>(ARG_CRITERIA)
      ?: throw IllegalArgumentException("Required value was null.")
  }
  private val featureSkip by lazy {
    requireArguments().getParcelable<FeatureSkip>(ARG_FEATURE_SKIP)
      ?: throw IllegalArgumentException("Required value was null.")
  }
  /**
   * Must be assigned before any skip or confirm tap, or accessing it throws
   * UninitializedPropertyAccessException.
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
    // Wraps the inflater's context so the binding inflates with the theme chosen by the caller,
    // not the host's theme.
    val themedContext =
      ContextThemeWrapper(inflater.context, themeRes)
    val themedInflater = LayoutInflater.from(themedContext)
    return super.onCreateView(themedInflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Reads the lazy property once into a local for the setup below.
    val criteria = criteria

    // Toolbar
    binding.toolbar.run {
      // Capitalises only the first character with the device locale, so "age" becomes "Age".
      title = criteria.title.replaceFirstChar { it.titlecase(Locale.getDefault()) }
      setNavigationOnClickListener { onCloseClicked(it) }
    }

    // Range
    binding.rangeView.listener = object : CriteriaDoubleRangeView.OnRangeChangedListener {
      // Any range change unlocks the action button, which starts disabled.
      override fun onChanged() {
        binding.actionButton.isEnabled = true
      }
    }
    binding.rangeView.items = criteria.toItems()

    // Next
    binding.nextButton.run {
      // GONE rather than INVISIBLE, so a hidden skip button takes no layout space.
      visibility = if (featureSkip.isSkipEnabled) View.VISIBLE else View.GONE
      setOnClickListener {
        onSkipClicked(it)
      }
    }

    // Action
    binding.actionButton.run {
      isEnabled = false
      text = criteria.button
      setOnClickListener { onConfirmClicked(it) }
    }
  }

  interface Listener {
    fun onRangeSelected(minId: Int, maxId: Int)
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  private fun onSkipClicked(view: View) {
    // Skipping reports skipValue as both ends, so a skipValue of -1 yields onRangeSelected(-1,
    // -1).
    listener.onRangeSelected(featureSkip.skipValue, featureSkip.skipValue)
    dismiss()
  }

  private fun onConfirmClicked(view: View) {
    // Both ids are read from the range view's selection at the moment of the tap.
    listener.onRangeSelected(
      minId = binding.rangeView.getSelectedMinId(),
      maxId = binding.rangeView.getSelectedMaxId()
    )
    dismiss()
  }
}
