package callmessage

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import incognito.onboarding.callbacks.CallMessageBinderFactory
import incognito.onboarding.callbacks.CallMessageCellBinder
import net.jalvivia.android.inboxplugin.call.view.CallMessageCell

/**
 * The call message cell of the conversation (audio and video calls): the message content is the
 * call's room id, whose summary the cell loads.
 */
class CallMessageView : CallMessageBinderFactory, CallMessageCellBinder {

    override fun getViewMessagePlugin(): CallMessageCellBinder = this

    override fun getLayoutId(): Int = R.layout.item_call_message

    override fun bind(view: View, content: CharSequence) {
        val cell = view.findViewById<CallMessageCell>(R.id.call_message_cell)
        cell.setRoomId(content.toString())
        // A cell observes its own state once, whatever room it shows after being recycled.
        if (cell.tag == null) {
            cell.tag = content
            cell.observe(view.context.lifecycleOwner())
        }
    }

    private tailrec fun Context.lifecycleOwner(): LifecycleOwner =
        this as? LifecycleOwner ?: (this as ContextWrapper).baseContext.lifecycleOwner()

    override fun onUpdate(view: View?, state: String?) {}

    override fun alignStart(view: View) {}

    override fun alignEnd(view: View) {}
}
