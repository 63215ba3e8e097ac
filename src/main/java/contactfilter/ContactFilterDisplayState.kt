/*
 * Either hides the contact filter entry or displays it with its view data.
 */
package contactfilter

sealed class ContactFilterDisplayState {

    object Hidden : ContactFilterDisplayState()

    data class Display(
        val viewData: DisplayViewData
    ): ContactFilterDisplayState() {

        fun getData() = viewData
    }

}
