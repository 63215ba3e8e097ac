package net.jalvivia.android.inbox.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.event.InactiveUserViewData

/**
 * Shown in place of the conversation when the member's account is no longer active: why, and a
 * button to delete the conversation.
 */
class MemberNotActiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onDeleteConversationClick()
    }

    private val icon = ImageView(context)
    private val text = TextView(context)
    private val detail = TextView(context)
    private val deleteButton = Button(context).apply { setText(R.string.member_not_active_delete) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(icon)
        addView(text)
        addView(detail)
        addView(deleteButton)
    }

    fun bind(data: InactiveUserViewData, listener: Listener) {
        icon.setImageResource(data.icon)
        text.text = data.text
        detail.text = data.detail
        tag = data.tag
        deleteButton.setOnClickListener { listener.onDeleteConversationClick() }
    }
}
