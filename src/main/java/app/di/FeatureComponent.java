package app.di;

import net.jalvivia.android.app.network.webservices.NetworkComponents;

import acquisition.AcquisitionComponent;
import advertising.AdvertisingComponent;
import androidx.annotation.NonNull;
import app.ads.ComponentFactory;
import app.ads.ServiceProvider;
import app.di.core.CrossFeatureComponent;
import app.di.core.FeatureFactoryComponent;
import app.di.core.ModuleFactoryComponent;
import app.di.core.RemoteConfigComponent;
import app.injection.ThirdPartiesComponent;
import campaign.EligibilityComponent;
import live.LiveComponent;
import app.members.MembersComponent;
import user.UserComponent;

/**
 * Root graph for feature code; getter names do not match their returned types, so go by the type
 * when wiring.
 */
public interface FeatureComponent {

    @NonNull
    AppComponent getAppComponent();

    /**
     * The network layer shared by the components that take NetworkComponents in AppModule.
     */
    @NonNull
    NetworkComponents getWebServices();

    @NonNull
    ComponentFactory getSettingsService();

    @NonNull
    CrossFeatureComponent getAdService();

    @NonNull
    RemoteConfigComponent getMemberRepository();

    @NonNull
    EligibilityComponent getCampaignService();

    @NonNull
    MembersComponent getConnectionService();

    @NonNull
    ModuleFactoryComponent getMemberService();

    @NonNull
    ServiceProvider getPhotoService();

    @NonNull
    LiveComponent getPaymentService();

    @NonNull
    ThirdPartiesComponent getMessageService();

    @NonNull
    FeatureFactoryComponent getProfileService();

    @NonNull
    AdvertisingComponent getNotificationService();

    /**
     * Returns the tracker AppComponent from app.tracker, a different type from the app.di
     * AppComponent above.
     */
    @NonNull
    app.tracker.AppComponent getSearchService();

    @NonNull
    UserComponent getTrackingService();

    @NonNull
    AcquisitionComponent getSubscriptionService();

}
