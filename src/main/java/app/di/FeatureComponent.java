/*
 * Declares sixteen accessors, each non-null, whose return types each match one of AppModule's init
 * methods.
 */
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
import app.tracker2.TrackerComponent;
import user.UserComponent;

/**
 * Root graph for feature code: one accessor per component.
 */
public interface FeatureComponent {

    @NonNull
    AppComponent appComponent();

    /**
     * Same type that initApiComponent returns; the accessor name follows that method rather than
     * the type.
     */
    @NonNull
    NetworkComponents apiComponent();

    /**
     * Same type that initManagerComponent returns, which AppModule builds as an AdsComponent.
     */
    @NonNull
    ComponentFactory managerComponent();

    @NonNull
    CrossFeatureComponent crossFeatureComponent();

    @NonNull
    RemoteConfigComponent remoteConfigComponent();

    @NonNull
    EligibilityComponent eligibilityComponent();

    @NonNull
    MembersComponent membersComponent();

    @NonNull
    ModuleFactoryComponent moduleFactoryComponent();

    /**
     * Same type that initApiManagerComponent returns, which AppModule builds as a
     * MemberMeComponent.
     */
    @NonNull
    ServiceProvider apiManagerComponent();

    @NonNull
    LiveComponent liveComponent();

    @NonNull
    ThirdPartiesComponent thirdPartiesComponent();

    /**
     * Same type that initFeatureFactoryComponent returns, backed by RouterProviderImpl there.
     */
    @NonNull
    FeatureFactoryComponent featureFactoryComponent();

    @NonNull
    AdvertisingComponent advertisingComponent();

    @NonNull
    TrackerComponent trackerComponent();

    /**
     * Same type that initUserComponent returns, which AppModule builds as a StorageProvider.
     */
    @NonNull
    UserComponent userComponent();

    @NonNull
    AcquisitionComponent acquisitionComponent();

}
