package subscribersonly

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.fragment.ViewBindingFragment
import app.ui.binding4.IllustrationScrollBinding
import live.audio.analytics.CylaRaPopinListener
import videoroom.R

/**
 * The layer shown when a live room is open to other subscribers only
 * (RestrainedState.RestrainedSubscribedUser): its title and description; both of its buttons close
 * it and tell [layerListener].
 */
class SubscribedUsersOnlyDialog : ViewBindingFragment<IllustrationScrollBinding>(IllustrationScrollBinding::inflate) {

    companion object Factory {
        const val ROOM_ID_KEY = "room_id_arg_key"
        const val TITLE_KEY = "title_arg_key"
        const val DESCRIPTION_KEY = "description_arg_key"

        fun newInstance(roomId: String, title: String, description: String) =
            SubscribedUsersOnlyDialog().also {
                it.arguments = bundleOf(ROOM_ID_KEY to roomId, TITLE_KEY to title, DESCRIPTION_KEY to description)
            }
    }

    var layerListener: CylaRaPopinListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LayerDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding!!.illustrationLayer.apply {
            setTitle(requireArguments().getString(TITLE_KEY).orEmpty())
            setDescription(requireArguments().getString(DESCRIPTION_KEY).orEmpty())
            setPositiveButtonListener { close() }
            setCloseListener { close() }
        }
    }

    private fun close() {
        dismiss()
        layerListener?.onDismiss()
    }
}
