/*
 * Contract for reading and writing a flag that records whether a popup has been shown.
 */
package incognito.layer

interface PopupShownState {
    fun isShown(): Boolean
    fun setShown(shown: Boolean)
}
