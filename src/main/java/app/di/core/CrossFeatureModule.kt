package app.di.core

import login.LoginEvents
import net.jalvivia.android.app.network.webservices.ConnectTask

class CrossFeatureModule {

    /**
     * The start-of-session calls run by ConnectTask once the member has a token.
     */
    fun provideConnectTaskContract(): LoginEvents = LoginEvents(ConnectTask::launch)
}
