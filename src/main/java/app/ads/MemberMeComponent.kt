/*
 * Supplies one MemberMeManager, which is built on the first getService call and then reused. It is
 * made from the network component's factory and cache and the app's executor factory.
 */
package app.ads

import app.di.AppComponent
import app.members.MemberMeManager
import net.jalvivia.android.app.network.webservices.NetworkComponents

class MemberMeComponent(
    private val module: ServiceModule,
    private val appComponent: AppComponent,
    private val apiComponent: NetworkComponents
) : ServiceProvider {

    override fun getService(): MemberMeManager = memberMeValue

    private val memberMeLazy = lazy {
        module.provideMemberMeManager(
            apiComponent.factory(),
            apiComponent.cache(),
            appComponent.executorFactory()
        )
    }
    private val memberMeValue: MemberMeManager by memberMeLazy
}
