package feedback2

import android.view.View
import incognito.onboarding.callbacks.CallMessageCellBinder

// Only supplies the layout; the view callbacks need no work here.
class DefaultMessageView : CallMessageCellBinder {

    /**
     * The layout is the only behaviour; every callback below is left empty on purpose.
     */
    override fun getLayoutId(): Int = R.layout.default_message_view

    override fun alignStart(container: View) {
    }

    override fun bind(container: View, message: CharSequence) {
    }

    override fun alignEnd(container: View) {
    }

    override fun onUpdate(view: View?, databaseMessageText: String?) {
    }
}
