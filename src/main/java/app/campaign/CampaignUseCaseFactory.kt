/*
 * Acts as a service locator that builds a new campaign tracker object for each requested interface
 * type, all sharing the same AnalyticsTracker and tag manager logger. Lookup compares the exact
 * Class object, so only the listed interface classes are served and anything else throws
 * IllegalArgumentException.
 */
package app.campaign

import app.tracker.AnalyticsTracker
import app.tracker.Clearable
import app.tracker.DeepLinkTracker
import app.tracker.EventTracker2
import app.tracker.Resettable
import app.tracker.ScreenNameTracker
import app.tracker.SegmentationTracker
import app.tracker.ServiceLocator
import app.tracker.Trigger
import app.tracker.UserPropertySetter
import brand.BrandResources
import java.time.Clock

internal class CampaignUseCaseFactory(
    private val campaignTracker: AnalyticsTracker,
    private val tagManagerLogger: EventTracker2,
    private val brand: BrandResources,
    private val clock: Clock,
) : ServiceLocator {

    /**
     * The result is cast to T without a check, and nothing is cached, so repeated calls for one
     * class return separate objects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getService(clazz: Class<T>): T {
        return when (clazz) {

            Clearable::class.java -> {
                ProfileCompletionCampaignTracker(campaignTracker, tagManagerLogger)
            }

            DeepLinkTracker::class.java -> {
                PurchaseCampaignTracker(campaignTracker, tagManagerLogger, brand)
            }

            ScreenNameTracker::class.java -> {
                ProductTypeCampaignTracker(campaignTracker, AgeTagResolver(clock), tagManagerLogger)
            }

            Trigger::class.java -> {
                RegistrationCampaignTracker(campaignTracker, tagManagerLogger)
            }

            Resettable::class.java -> {
                SimpleCampaignTracker(campaignTracker)
            }

            // Five segmentation trackers are passed as a list to SegmentationTracker, each with
            // its own AgeTagResolver built on the shared clock.
            UserPropertySetter::class.java -> {
                SegmentationTracker(
                    listOf(
                        GenderAgeCampaignTracker(campaignTracker, AgeTagResolver(clock)),
                        Age22CampaignTracker(campaignTracker, AgeTagResolver(clock), tagManagerLogger),
                        Age25CampaignTracker(campaignTracker, AgeTagResolver(clock), tagManagerLogger),
                        Age30CampaignTracker(campaignTracker, AgeTagResolver(clock), tagManagerLogger),
                        Age40CampaignTracker(campaignTracker, AgeTagResolver(clock), tagManagerLogger),
                    ),
                )
            }

            else -> throw IllegalArgumentException("cannot instantiate $clazz")

        } as T
    }

}
