/*
 * Builds the app's dependency components, each factory method creating a new instance from its
 * module and the components it is given. The parameters fix an order: initAppComponent first, then
 * remote config, then tracker and user components, then third parties and the feature factory,
 * before initApiComponent produces the NetworkComponents that eligibility, members, acquisition,
 * advertising and the API manager need. Nothing is cached, so calling a method twice yields two
 * separate instances.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import net.jalvivia.android.api.xl.ServicesArguments;
import net.jalvivia.android.app.network.webservices.NetworkComponents;
import net.jalvivia.android.app.network.webservices.RetrofitApiComponent;
import net.jalvivia.android.app.network.webservices.RetrofitApiModule;

import acquisition.AcquisitionComponent;
import acquisition.AcquisitionComponentImpl;
import acquisition.AcquisitionModule;
import advertising.AdvertisingComponent;
import advertising.AdvertisingComponentImpl;
import advertising.AdvertisingModule;
import androidx.annotation.NonNull;
import app.ads.AdsComponent;
import app.ads.ComponentFactory;
import app.ads.MemberMeComponent;
import app.ads.ServiceModule;
import app.ads.ServiceProvider;
import app.di.core.CrossFeatureComponent;
import app.di.core.CrossFeatureModule;
import app.di.core.FeatureComponentImpl;
import app.di2.StorageModule;
import app.di2.StorageProvider;
import app.di.core.FeatureFactoryComponent;
import app.di.core.FeatureFactoryImpl;
import app.di.core.ModuleFactoryComponent;
import app.di.core.RemoteConfigComponent;
import app.di.core.RemoteConfigComponentImpl;
import app.di.core.RemoteConfigModule;
import app.di.core.RouterModule;
import app.di.core.RouterProviderImpl;
import app.injection.SearchComponent;
import app.injection.ThirdPartiesComponent;
import app.injection.ThirdPartiesModule;
import app.pushtoken.PushTokenFactory;
import app.pushtoken.PushTokenReader;
import app.tracker2.TrackerComponent;
import app.tracker2.TrackerModule;
import campaign.EligibilityComponent;
import campaign.EligibilityComponentImpl;
import live.LiveComponent;
import live.LiveComponentImpl;
import live.LiveModule;
import app.members.MembersComponent;
import members.MembersComponentImpl;
import app.members.MembersModule;
import user.UserComponent;

public class AppModule {

    @NonNull
    public AppComponent initAppComponent(Application application) {
        // AppDependencies backs the AppComponent, built from the Application alone and needed by
        // most later factories.
        return new AppDependencies(application);
    }

    @NonNull
    public NetworkComponents initApiComponent(ServicesArguments arguments,
                                                AppComponent appComponent,
                                                RemoteConfigComponent remoteConfig,
                                                UserComponent userComponent,
                                                TrackerComponent trackerComponent,
                                                FeatureFactoryComponent featureFactoryComponent,
                                                ThirdPartiesComponent thirdPartiesComponent) {
        // Needs six components built before it plus the ServicesArguments; its result feeds every
        // factory that takes NetworkComponents.
        return new RetrofitApiComponent(new RetrofitApiModule(), appComponent, remoteConfig, userComponent, trackerComponent, featureFactoryComponent, arguments, thirdPartiesComponent);
    }

    @NonNull
    public ComponentFactory initManagerComponent(AppComponent appComponent,
                                                   RemoteConfigComponent remoteConfig,
                                                   TrackerComponent trackerComponent) {
        // Builds the AdsComponent from a fresh ServiceModule, the app component and the tracker.
        return new AdsComponent(new ServiceModule(), appComponent, trackerComponent);
    }

    @NonNull
    public CrossFeatureComponent initCrossFeatureComponent(AppComponent appComponent,
                                                  RemoteConfigComponent remoteConfig,
                                                  UserComponent userComponent) {
        // Combines the app component, remote config and user component into the cross-feature
        // graph.
        return new FeatureComponentImpl(new CrossFeatureModule(), appComponent, remoteConfig, userComponent);
    }

    public RemoteConfigComponent initRemoteConfigComponent(AppComponent appComponent,
                                                          ApplicationConfiguration logHelper) {
        // Needs only the app component and the ApplicationConfiguration, so it can be built right
        // after initAppComponent and before the components that take remote config.
        return new RemoteConfigComponentImpl(new RemoteConfigModule(), appComponent, logHelper);
    }

    @NonNull
    public EligibilityComponent initEligibilityComponent(NetworkComponents networkComponents,
                                                       AppComponent appComponent) {
        // Eligibility needs the network layer, so it is created after initApiComponent.
        return new EligibilityComponentImpl(networkComponents, appComponent);
    }

    @NonNull
    public MembersComponent initMembersComponent(AppComponent appComponent,
                                                       NetworkComponents networkComponents) {
        // Members are built on the network layer, so this also follows initApiComponent.
        return new MembersComponentImpl(new MembersModule(), appComponent, networkComponents);
    }

    @NonNull
    public ModuleFactoryComponent initModuleFactoryComponent(RemoteConfigComponent remoteConfig) {
        // Built from remote config alone, with no module object.
        return new FeatureFactoryImpl(remoteConfig);
    }

    @NonNull
    public ServiceProvider initApiManagerComponent(AppComponent appComponent,
                                                   NetworkComponents networkComponents,
                                                   ComponentFactory componentFactory,
                                                   TrackerComponent trackerComponent,
                                                   ThirdPartiesComponent thirdPartiesComponent) {
        // Uses its own new ServiceModule, separate from the one initManagerComponent creates.
        return new MemberMeComponent(new ServiceModule(), appComponent, networkComponents);
    }

    @NonNull
    public LiveComponent initLiveComponent() {
        // Takes no other component, so it can be built at any point.
        return new LiveComponentImpl(new LiveModule());
    }

    @NonNull
    public ThirdPartiesComponent initThirdPartiesComponent(AppComponent appComponent,
                                                        RemoteConfigComponent remoteConfig,
                                                        ApplicationConfiguration logHelper,
                                                        UserComponent userComponent,
                                                        TrackerComponent trackerComponent) {
        // Returns a SearchComponent as the ThirdPartiesComponent; it needs the user and tracker
        // components, so it comes after both.
        return new SearchComponent(new ThirdPartiesModule(), appComponent, remoteConfig, logHelper, userComponent, trackerComponent);
    }

    @NonNull
    public FeatureFactoryComponent initFeatureFactoryComponent(AppComponent appComponent) {
        // RouterProviderImpl supplies the FeatureFactoryComponent from the app component only.
        return new RouterProviderImpl(new RouterModule(), appComponent);
    }

    public AdvertisingComponent initAdvertisingComponent(NetworkComponents networkComponents,
                                                      AppComponent appComponent,
                                                      RemoteConfigComponent remoteConfig,
                                                      ComponentFactory componentFactory) {
        // Needs the ComponentFactory as well as the network layer, so it follows both
        // initManagerComponent and initApiComponent.
        return new AdvertisingComponentImpl(new AdvertisingModule(), networkComponents, appComponent, remoteConfig, componentFactory);
    }

    @NonNull
    public TrackerComponent initTrackerComponent(AppComponent appComponent,
                                                         RemoteConfigComponent remoteConfig,
                                                         ApplicationConfiguration logHelper) {
        // Takes remote config, so it follows initRemoteConfigComponent; the tracker is then passed
        // to the network, ads, third-party and acquisition factories.
        return new TrackerComponent(new TrackerModule(), appComponent, remoteConfig, logHelper);
    }

    @NonNull
    public UserComponent initUserComponent(AppComponent appComponent,
                                          RemoteConfigComponent remoteConfig) {
        // StorageProvider backs the UserComponent, built from a fresh StorageModule.
        return new StorageProvider(new StorageModule(), appComponent, remoteConfig);
    }

    @NonNull
    public AcquisitionComponent initAcquisitionComponent(AppComponent appComponent,
                                                       NetworkComponents networkComponents,
                                                       TrackerComponent trackerComponent) {
        // Follows both initApiComponent and initTrackerComponent.
        return new AcquisitionComponentImpl(new AcquisitionModule(), appComponent, networkComponents, trackerComponent);
    }

    public PushTokenReader initPushReader(final Context context) {
        // Each call builds a new PushTokenFactory from the context and returns its reader.
        return new PushTokenFactory(context).getReader();
    }

}
