package feedback2

import android.view.View
import incognito.onboarding.callbacks.CallMessageCellBinder

// Only supplies the layout; the view callbacks need no work here.
class AltMessageView : CallMessageCellBinder {

    /**
     * The layout is the only behaviour; every callback below is left empty on purpose.
     */
    override fun getLayoutId(): Int = R.layout.alt_message_view

    override fun prepare(container: View) {
    }

    override fun showMessage(container: View, message: CharSequence) {
    }

    override fun release(container: View) {
    }

    override fun update(view: View?, databaseMessageText: String?) {
    }
}
