package app.ads

import app.ads.member.MemberMeService
import app.di.AppComponent
import net.jalvivia.android.app.network.webservices.NetworkComponents

class MemberMeComponent(
    private val module: ServiceModule,
    private val appComponent: AppComponent,
    private val apiComponent: NetworkComponents
) : ServiceProvider<MemberMeService> {

    override val service: MemberMeService
        get() = memberMeValue

    /**
     * Built on first access to service, not at construction, and kept for the component's
     * lifetime; kotlin lazy is synchronized by default.
     */
    private val memberMeLazy = lazy {
        module.provideMemberMeManager(
            apiComponent.factory(),
            apiComponent.cache(),
            appComponent.executorFactory()
        )
    }
    private val memberMeValue: MemberMeService by memberMeLazy
}
