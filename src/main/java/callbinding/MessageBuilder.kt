package callbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binds call_message_summary, the call message cell's icon and texts. */
class MessageBuilder private constructor(
    private val root: View,
    val headline: ImageView,
    val title: TextView,
    val subhead: TextView,
    val subheadStrong: TextView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MessageBuilder {
            val view = inflater.inflate(R.layout.call_message_summary, parent, attachToParent)
            val root = if (attachToParent) parent!!.getChildAt(parent.childCount - 1) else view
            return MessageBuilder(root, root.findViewById(R.id.headline), root.findViewById(R.id.title),
                root.findViewById(R.id.subhead), root.findViewById(R.id.subhead_strong))
        }
    }
}
