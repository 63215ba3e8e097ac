/*
 * Builds and holds the SDK's core components for one Application: a SdkManager, an
 * AudioRecordViewModel kept as clientModeCoordinator, and a GestureEventDispatcher kept as
 * featureHub. The constructor pulls shared dependencies from
 * ChoiceFooterWideBinding.get(application) and feeds them into new objects in dependency order, so
 * the SdkManager exists before the coordinator and the state tracker that both take it. A static
 * instance field is exposed through getInstance, but the constructor itself never assigns it.
 */
package app.telemetry;

import android.app.Application;

import com.solraren.android.internal.features.clientmode.manager.ClientModeManagerImpl;

import java.util.Collections;
import java.util.List;

public final class SdkComponents {

    @androidx.annotation.VisibleForTesting
    @androidx.annotation.Nullable
    public static SdkComponents instance;

    public final SdkManager sdkManager;

    public final AudioRecordViewModel clientModeCoordinator;

    @androidx.annotation.NonNull
    public final GestureEventDispatcher featureHub;

    public SdkComponents(@androidx.annotation.NonNull Application application) {
        ReportSender reportSender = ChoiceFooterWideBinding.get(application).reportSender;
        // The reportSender fetched above goes into this PathGenerator, which is later handed to
        // the coordinator.
        PathGenerator pathGenerator = new PathGenerator(application, reportSender);
        SdkManager sdkManager = new SdkManager(application, ChoiceFooterWideBinding.get(application).settings, ChoiceFooterWideBinding.get(application).jsonConfig, ChoiceFooterWideBinding.get(application).queueConsumers, ChoiceFooterWideBinding.get(application).projectConfig, ChoiceFooterWideBinding.get(application).storage);
        this.sdkManager = sdkManager;
        SystemUtils systemUtils = new SystemUtils();
        DelegatingService delegatingService = new DelegatingService(systemUtils);
        SettingsHolder settingsHolder = ChoiceFooterWideBinding.get(application).settings;
        Lazy<Tagged> lazy = ChoiceFooterWideBinding.get(application).taggedState.tagged;
        AppContext appContext = new AppContext();
        QueueConsumers.QueueConsumer queueConsumer = ChoiceFooterWideBinding.get(application).queueConsumers;
        EventsBuildersFactory eventsBuildersFactory = ChoiceFooterWideBinding.get(application).eventsBuildersFactory;
        // The gesture controller gets its own new AppContext, which no other component here
        // receives.
        GestureEventController motionEventInfoController = new GestureEventController(appContext, queueConsumer, eventsBuildersFactory);
        QueueConsumers.QueueConsumer queueConsumer2 = ChoiceFooterWideBinding.get(application).queueConsumers;
        ModeHolder modeHolder = FeatureRegistry.get(application).modeHolder;
        modeHolder.getClass();
        // Single-element list holding a new ClientModeManagerImpl.a_2, passed to the coordinator
        // as its list argument.
        List asList = Collections.singletonList(new ClientModeManagerImpl.a_2());
        EventQueueManager eventQueueManager = EventQueueManager.getInstance();
        EventsBuildersFactory eventsBuildersFactory2 = ChoiceFooterWideBinding.get(application).eventsBuildersFactory;
        AudioRecordViewModel clientModeCoordinator = new AudioRecordViewModel(application, delegatingService, pathGenerator, sdkManager, settingsHolder, lazy, motionEventInfoController, queueConsumer2, asList, eventQueueManager, eventsBuildersFactory2, ChoiceFooterWideBinding.get(application).screenViewState);
        this.clientModeCoordinator = clientModeCoordinator;
        // AppStateTracker is built only to feed the dispatcher; the tracker and the dispatcher
        // share the same SdkManager instance.
        AppStateTracker appStateTracker = new AppStateTracker(application, ChoiceFooterWideBinding.get(application).lifecycleSource, ChoiceFooterWideBinding.get(application).timeSource, ChoiceFooterWideBinding.get(application).settings, sdkManager);
        GestureEventDispatcher featureHub = new GestureEventDispatcher(sdkManager, appStateTracker, ChoiceFooterWideBinding.get(application).gestureConfig);
        this.featureHub = featureHub;
    }

    @androidx.annotation.Nullable
    public static SdkComponents getInstance() {
        return instance;
    }

    @androidx.annotation.NonNull
    public final GestureEventDispatcher getFeatureHub() {
        return this.featureHub;
    }
}
