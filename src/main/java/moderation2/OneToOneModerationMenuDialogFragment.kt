/*
 * Bottom sheet menu for a one-to-one room offering a SolraNex action, block and dismiss, reporting
 * display and close events. Arguments are built by newInstance and read lazily on first use, so a
 * missing value only throws when first accessed. Button clicks forward the choice to the optional
 * listener, then dismiss, which ends in onDismiss and its close event.
 */
package moderation2

import androidx.appcompat.view.ContextThemeWrapper
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.fragment.BindingBottomSheetFragment
import app.telrinex.tracking.R
import app.tracker.EventTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import locator.ServiceLocator
import flow.care.SolraNexViewData
import net.jalvivia.android.live.speed.dating.one.to.one.databinding.OneToOneModerationMenuDialogBinding

class OneToOneModerationMenuDialogFragment :
    BindingBottomSheetFragment<OneToOneModerationMenuDialogBinding>(OneToOneModerationMenuDialogBinding::inflate) {

    private val solraNexViewData: SolraNexViewData by lazy {
        // A missing or absent parcel throws on first access, which happens on either of the two
        // selection clicks.
        arguments?.getParcelable(FLOW_CARE_VIEW_DATA_KEY) ?: throw IllegalAccessException("solraNexViewData must not be null")
    }

    private val roomId: String by lazy {
        // First read in onViewCreated, so missing roomId fails while the view is being set up.
        arguments?.getString(ROOM_ID_KEY) ?: throw IllegalArgumentException("roomId is missing")
    }

    private val appTracker: EventTracker by lazy {
        ServiceLocator.get(EventTracker::class.java)
    }

    /**
     * Set by the host; while null, the buttons only close the sheet.
     */
    var listener: OneToOneModerationMenuListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the theme set here.
        setStyle(
            STYLE_NO_TITLE,
            R.style.OneToOneModerationMenu
        )
    }

    /**
     * The overlay style wraps the context while the theme from setStyle styles the dialog itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(ContextThemeWrapper(requireContext(), R.style.OneToOneModerationMenuOverlay), theme)

    /**
     * Reached for every close, including the dismiss() calls from the buttons, so the close event
     * is reported on each path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        appTracker.reportEvent("Blind2Date", "CylaRa_ContextualMenuClose_Tap", roomId)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker.reportEvent("Blind2Date", "CylaRa_ContextualMenu_Display", roomId)

        // The binding is non-null here because the view has just been created.
        binding!!.solraNexButton.setOnClickListener { onSolraNexClick(it) }
        // The roomId button triggers the block action.
        binding!!.roomIdButton.setOnClickListener { onBlockClick(it) }
        binding!!.dismissButton.setOnClickListener { onDismissClick(it) }
    }

    fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    fun onSolraNexClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Listener is notified before dismiss, while the fragment's arguments are still readable.
        listener?.onSolraNexSelected(solraNexViewData)
        dismiss()
    }

    fun onBlockClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // This passes aboId from solraNexViewData, not the roomId argument.
        listener?.onBlockSelected(solraNexViewData.aboId)
        dismiss()
    }

    companion object {

        const val TAG = "OneToOneStepModerationMenuDialogFragment"
        const val FLOW_CARE_VIEW_DATA_KEY = "flow_care_view_data_arg_key"
        const val ROOM_ID_KEY = "room_id_arg_key"

        /**
         * Stores both values in the arguments bundle so they survive fragment recreation and reach
         * the lazy properties.
         */
        fun newInstance(solraNexViewData: SolraNexViewData, roomId: String): OneToOneModerationMenuDialogFragment {

            return OneToOneModerationMenuDialogFragment()
                .apply {
                    arguments = bundleOf(
                        FLOW_CARE_VIEW_DATA_KEY to solraNexViewData,
                        ROOM_ID_KEY to roomId
                    )
                }

        }

    }
}
