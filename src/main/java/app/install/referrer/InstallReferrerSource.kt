/*
 * Contract for connecting to a referrer provider and passing the result to a callback.
 */
package app.install.referrer

interface InstallReferrerSource {
    fun connect(action: (InstallReferrer) -> Unit)
}
