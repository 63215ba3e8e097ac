/*
 * Supplies optional cancellability details that the loader passes to the view with a subscription.
 */
package settings.subscription2

interface ArCancellableSource {

    fun getARCancellable(): SettingsArc?
}
