/*
 * Builds the referrer source; it always returns the Play-backed implementation.
 */
package app.install.referrer

import android.content.Context

internal class InstallReferrerSourceFactory {
    fun createProvider(context: Context): InstallReferrerSource {
        return PlayInstallReferrerSource(context)
    }
}
