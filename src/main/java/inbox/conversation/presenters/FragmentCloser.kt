/*
 * Back presses and dismissals both hide the fragment's progress dialog before closing the
 * fragment.
 */
package inbox.conversation.presenters

import inbox.conversation.MessagesFragment

class FragmentCloser(private val fragment: MessagesFragment) {

    fun onBackPressed() {
        closeFragment()
    }
    fun onDismissed() {
        closeFragment()
    }
    private fun closeFragment() {
        fragment.hideProgressDialog()
        fragment.close()
    }
}
