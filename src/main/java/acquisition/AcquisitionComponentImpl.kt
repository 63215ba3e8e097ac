package acquisition

import api.endpoints.MarketingCodeApi
import app.di.AppComponent
import app.tracker.AnalyticsTracker
import app.tracker.ServiceLocator
import app.tracker.TrackerComponent
import net.jalvivia.android.app.network.webservices.NetworkComponents
import security.SslUtils

/**
 * The campaign tracker is started once, on first request; debuggable builds report to the
 * attribution sandbox.
 */
class AcquisitionComponentImpl(
    private val module: AcquisitionModule,
    private val appComponent: AppComponent,
    private val apiComponent: NetworkComponents,
    private val trackerComponent: TrackerComponent,
) : AcquisitionComponent {

    override val analyticsTracker: AnalyticsTracker by lazy {
        module.provideAnalyticsTracker(
            appComponent.context(),
            trackerComponent.campaignState(),
            trackerComponent.eventLogger(),
            { apiComponent.factory().create(MarketingCodeApi::class.java) },
            SslUtils.isDebuggable(appComponent.context()),
            appComponent.executorFactory()
        )
    }

    override val serviceLocator: ServiceLocator by lazy {
        module.provideServiceLocator(
            analyticsTracker,
            trackerComponent.tagManagerLogger(),
            appComponent.brandResources(),
            appComponent.clock()
        )
    }
}
