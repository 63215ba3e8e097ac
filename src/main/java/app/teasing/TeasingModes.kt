/*
 * Integer mode values passed to TeasingDialogFragment.newInstance and matched in its
 * onViewCreated.
 */
package app.teasing

object TeasingModes {
    const val MODE_DEFAULT = 0
    const val MODE_ALTERNATE = 1
}
