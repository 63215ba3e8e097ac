/*
 * Turns screen changes reported for activities, fragments, dialogs and messages into screen view
 * events. Each entry point builds a function that resolves a screen view string from the
 * activity's content view, plus a description for debug logging, and hands both to changeScreen.
 * When a screen view resolves, changeScreen records it in ScreenViewState together with the screen
 * name and custom variables. It then queues a type 4 screen view builder through the
 * ConfiguredPipeline that this object must be.
 */
package app.telemetry;

import android.app.Activity;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.customvar.CustomVar;
import logging.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import wt.Function1;

public abstract class ScreenTracker implements FragmentLauncher {
    public static final CustomVar[] EMPTY_VARS = new CustomVar[0];

    @NonNull
    public final Logger logger;

    @NonNull
    public final FragmentViewProvider tracker;

    @NonNull
    public final GlassPane screenState;
    /**
     * Each resolver gets this flag's value at the time of the call. The flag is reset to false at
     * the end of every changeScreen, whether or not a screen view resolved.
     */
    public boolean screenChanging = false;

    public ScreenTracker(@NonNull FragmentViewProvider fragmentViewProvider, @NonNull Logger logger, @NonNull ScreenViewState screenViewState) {
        this.tracker = fragmentViewProvider;
        this.logger = logger;
        this.screenState = screenViewState;
    }

    @Override
    public final void requestPermissions(@NonNull Activity activity, @NonNull String screenName, @NonNull CustomVar[] customVars, long duration) {
        // Unlike the other entry points, this one uses ScreenNameResolver and forwards the
        // caller's custom variables.
        changeScreen(activity, new ScreenNameResolver(this.screenChanging, ((ScreenViewState) this.screenState).subhead, new CompletePathBuilder(activity, screenName, this.tracker)), new ScreenDescription(activity, null, screenName), duration, screenName, customVars);
    }

    @Override
    public final void attachFragment(@NonNull Activity activity, @NonNull Fragment fragment, long duration) {
        changeScreen(activity, new ScreenPathResolver(this.screenChanging, ((ScreenViewState) this.screenState).subhead, new FragmentViewHandler(activity, fragment, this.tracker)), new ScreenDescription(activity, fragment, null), duration, "", EMPTY_VARS);
    }

    @Override
    public final void showMessage(@NonNull Activity activity, @Nullable String screenName) {
        // The duration is fixed at 1 here, and the screen name may be null.
        changeScreen(activity, new ScreenPathResolver(this.screenChanging, ((ScreenViewState) this.screenState).subhead, new CompletePathBuilder(activity, screenName, this.tracker)), new ScreenDescription(activity, null, null), 1L, screenName, EMPTY_VARS);
    }

    @Override
    public final void showDialog(@NonNull Activity activity, @NonNull String screenName, long duration) {
        changeScreen(activity, new ScreenPathResolver(this.screenChanging, ((ScreenViewState) this.screenState).subhead, new CompletePathBuilder(activity, screenName, this.tracker)), new ScreenDescription(activity, null, screenName), duration, screenName, EMPTY_VARS);
    }

    public final void changeScreen(@NonNull Activity activity, @NonNull Function1 function1, @NonNull ScreenDescription screenDescription, long duration, @Nullable String screenName, @NonNull CustomVar[] customVars) {
        Window window = activity.getWindow();
        if (window != null) {
            // A null result means no screen view could be resolved, and then nothing is recorded
            // or queued.
            String screenView = (String) function1.invoke((FrameLayout) window.findViewById(android.R.id.content));
            if (screenView != null) {
                ScreenViewState state = (ScreenViewState) this.screenState;
                state.subhead = screenView;
                state.bodyStrong = screenName;
                state.body = customVars;
                // This cast holds only when the concrete subclass is a ConfiguredPipeline; any
                // other subclass fails here with ClassCastException.
                ConfiguredPipeline configuredPipeline = (ConfiguredPipeline) this;
                ScreenViewEvent.ScreenViewBuilder screenViewBuilder = (ScreenViewEvent.ScreenViewBuilder) configuredPipeline.transport.createBuilder(4);
                // Clamps the long into int range; for example, 3000000000 becomes 2147483647
                // instead of wrapping to a negative value.
                screenViewBuilder.duration = (int) Math.max(Math.min(duration, 2147483647L), -2147483648L);
                screenViewBuilder.screenName = screenName;
                screenViewBuilder.customVariables = customVars;
                // The new builder becomes the tracker's listener before the check below, so that
                // check reads the screen number createBuilder gave it.
                configuredPipeline.settings.listener = screenViewBuilder;
                if (ProjectConfigKt.isFeatureEnabled(AnalyticsModule.instance, "endofscreenview_event")) {
                    ScreenViewTracker screenViewTracker = configuredPipeline.settings;
                    if (screenViewTracker.listener.getScreenNumber() != 0) {
                        // With the endofscreenview_event feature on, a type 24 builder is queued
                        // ahead of the screen view.
                        screenViewTracker.eventQueue.accept(configuredPipeline.transport.createBuilder(24));
                    }
                }
                configuredPipeline.settings.eventQueue.accept(screenViewBuilder);
                this.logger.debug((String) screenDescription.get());
            }
        } else {
            this.logger.v("[OnScreenChanged]: Was called for activity: [%s]  but the activity did not have a Window", activity.getClass().getSimpleName());
        }
        this.screenChanging = false;
    }

    @Override
    public final void finishWithId(@NonNull Activity activity, long duration) {
        changeScreen(activity, new ScreenPathResolver(this.screenChanging, ((ScreenViewState) this.screenState).subhead, new PathBuilderFunction(activity, this.tracker)), new ScreenDescription(activity, null, null), duration, "", EMPTY_VARS);
    }
}
