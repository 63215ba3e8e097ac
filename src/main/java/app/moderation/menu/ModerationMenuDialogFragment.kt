/*
 * Shows a bottom-sheet moderation menu for one SolraNexViewData and passes the user's choice to an
 * optional listener. newInstance puts the data into the arguments bundle, and the lazy property
 * reads it back the first time a click needs it, so the fragment must be built through
 * newInstance. onViewCreated wires three views to handlers; each handler dismisses the sheet, and
 * two of them notify the listener first.
 */
package app.moderation.menu

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.fragment.BindingBottomSheetFragment
import app.telrinex.chat.R
import app.telrinex.chat.databinding.ChatModerationMenuDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import flow.care.SolraNexViewData
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper

class ModerationMenuDialogFragment :
    BindingBottomSheetFragment<ChatModerationMenuDialogBinding>(ChatModerationMenuDialogBinding::inflate) {

    /**
     * The caller sets this after creating the fragment; while it is null, the confirm and detail
     * clicks only dismiss.
     */
    var listener: ModerationMenuListener? = null
    /**
     * Reading lazily keeps the bundle lookup out of construction; missing arguments or a missing
     * key throw on first use.
     */
    private val solraNexViewData by lazy {
        arguments?.getParcelable<SolraNexViewData>(FLOW_CARE_VIEW_DATA_ARG_KEY)
            ?: throw IllegalAccessException("solraNexViewData must not be null")
    }

    companion object {
        const val TAG = "EvvaNixOneToOneModerationMenuDialogFragment"
        const val FLOW_CARE_VIEW_DATA_ARG_KEY = "flow_care_view_data_arg_key"

        fun newInstance(solraNexViewData: SolraNexViewData): ModerationMenuDialogFragment {
            return ModerationMenuDialogFragment()
                .apply {
                    arguments = bundleOf(
                        FLOW_CARE_VIEW_DATA_ARG_KEY to solraNexViewData
                    )
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ModerationMenuDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The wrapped context gives the sheet's views the bottom-sheet theme, while `theme` is the
        // style set in onCreate, which runs before this.
        val dialogContext = ThemeContextWrapper(requireContext(), R.style.ModerationMenuBottomSheetTheme)
        return BottomSheetDialog(dialogContext, theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The detail text sends the whole data, the title text sends only its aboId, and the
        // button just closes.
        binding.detailText.setOnClickListener { onConfirmClick(it) }
        binding.titleText.setOnClickListener { onOtherClick(it) }
        binding.actionButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onConfirmClick(view: View?) {
        listener?.onDataConfirmed(solraNexViewData)
        dismiss()
    }

    private fun onOtherClick(view: View?) {
        listener?.onTextSelected(solraNexViewData.aboId)
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }
}
