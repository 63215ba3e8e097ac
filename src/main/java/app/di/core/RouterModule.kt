package app.di.core

import android.content.Context
import app.deeplink.DeepLinkRouter2
import app.navigation.AppRouter
import net.jalvivia.android.R
import security.SslUtils

class RouterModule {

    /**
     * Links use the app's deep-link scheme and host and stay inside this package; the version name
     * is the source quoted in support mails.
     */
    fun provideRouter(context: Context): AppRouter = DeepLinkRouter2(
        context.getString(R.string.deepLinkScheme),
        context.getString(R.string.deepLinkHost),
        context.packageName,
        SslUtils.getAppVersion(context)
    )
}
