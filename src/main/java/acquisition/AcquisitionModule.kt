package acquisition

import android.content.Context
import api.endpoints.MarketingCodeApi
import app.campaign.CampaignTrackerImpl
import app.campaign.CampaignUseCaseFactory
import app.coroutines.DispatcherProvider
import app.tracker.AnalyticsTracker
import app.tracker.CampaignState
import app.tracker.CustomEventTracker
import app.tracker.EventTracker2
import app.tracker.ServiceLocator
import brand.BrandResources
import java.time.Clock

class AcquisitionModule {

    fun provideAnalyticsTracker(
        context: Context,
        campaignState: CampaignState,
        eventLogger: CustomEventTracker,
        serviceBuilder: () -> MarketingCodeApi,
        sandboxMode: Boolean,
        executorFactory: DispatcherProvider,
    ): AnalyticsTracker = CampaignTrackerImpl.createTracker(
        context,
        campaignState,
        eventLogger,
        serviceBuilder,
        sandboxMode,
        executorFactory
    )

    fun provideServiceLocator(
        campaignTracker: AnalyticsTracker,
        tagManagerLogger: EventTracker2,
        brand: BrandResources,
        clock: Clock,
    ): ServiceLocator = CampaignUseCaseFactory(campaignTracker, tagManagerLogger, brand, clock)
}
