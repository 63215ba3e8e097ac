/*
 * Binds a CharSequence into the text view of a fixed chat content layout. The alignment and update
 * callbacks do nothing, so bind is the only call that changes the view.
 */
package app.ui.text

import android.view.View
import android.widget.TextView
import incognito.onboarding.callbacks.CallMessageCellBinder

class TextSlot : CallMessageCellBinder {

    override fun getLayoutId(): Int = R.layout.chat_fragment_content_text

    fun findTextView(rootView: View): TextView =
        rootView.findViewById(R.id.chat_fragment_content_text_text)

    override fun alignEnd(view: View) { }

    override fun onUpdate(
        view: View?,
        value: String?
    ) {}

    override fun alignStart(view: View) { }

    override fun bind(
        container: View,
        sequence: CharSequence?
    ) {
        findTextView(container).text = sequence
    }

}
