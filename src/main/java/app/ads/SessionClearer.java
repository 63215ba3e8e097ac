/*
 * Implements the logout listener hook whose clearSession wipes per-user state. It pulls shared
 * services from ServiceLocator and, in a fixed order, empties the event bus, clears the account,
 * disconnects the web socket, drops a remote config value, resets advertising counters, clears
 * onboarding state and clears the session helper. Steps run synchronously with no exception
 * handling, so a failing step skips every later one.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.function.Supplier;

import app.advertising.AdvertisingReset;
import app.advertising.AdvertisingState;
import app.websocket.WebSocketManager;
import locator.ServiceLocator;
import observe.events.EventBus;
import app.onboarding.OnboardingClearer;
import app.onboarding.SharedPreferencesOnboardingState;
import app.prefs.SharedPreferencesProvider;
import app.profile.capture.SessionHelper;
import app.session.AccessTokensStorage;
import app.tracker.CrashLogger;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigStore;

public class SessionClearer implements AccessTokensStorage.LogoutListener {
    public final Supplier<CrashLogger> crashLoggerSupplier;
    /**
     * Created on the first clearSession and reused by later calls.
     */
    public SessionHelper sessionHelper;

    public SessionClearer(Supplier<CrashLogger> crashLoggerSupplier) {
        this.crashLoggerSupplier = crashLoggerSupplier;
    }

    @Override
    public void clearSession() {
        crashLoggerSupplier.get().logMessage("Clearing session");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Looked up once here and captured by the advertising and onboarding suppliers below.
        SharedPreferencesProvider preferencesProvider = serviceLocator.get(SharedPreferencesProvider.class);
        serviceLocator.get(EventBus.class).clear();
        serviceLocator.get(AccountHolder.class).clearAccount();
        serviceLocator.get(EventBus.class).clear();
        serviceLocator.get(WebSocketManager.class).disconnect();
        // The internal namespace is copied, edited and written back with replaceValues; the cast
        // requires the registered RemoteConfigProvider to be a RemoteConfigStore, otherwise this
        // throws ClassCastException.
        RemoteConfigProvider remoteConfigProvider = serviceLocator.get(RemoteConfigProvider.class);
        // Drop the last fetch timestamp from the internal remote config values
        HashMap values = new HashMap<>(remoteConfigProvider.getNamespace("__internal__").getAll());
        values.remove("last_configuration_fetch");
        ((RemoteConfigStore) remoteConfigProvider).replaceValues("__internal__", values);
        // The advertising and onboarding wrappers are short-lived, built anew on every call and
        // dropped after clearing.
        AdvertisingState advertisingState = new AdvertisingState(() -> getAdsPrefs(preferencesProvider));
        new AdvertisingReset(advertisingState).resetCounters();
        SharedPreferencesOnboardingState onboardingPreferences = new SharedPreferencesOnboardingState(() -> getOnboardingPrefs(preferencesProvider));
        new OnboardingClearer(onboardingPreferences).clear();
        Supplier<SharedPreferences> thematicPrefsSupplier = SessionClearer::getThematicPrefs;
        if (sessionHelper == null) {
            sessionHelper = new SessionHelper(thematicPrefsSupplier);
        }
        sessionHelper.clear();
    }

    private static SharedPreferences getOnboardingPrefs(SharedPreferencesProvider p) {
        return p.getPreferences("prefs_affinity_onboarding_state");
    }

    private static SharedPreferences getThematicPrefs() {
        // Unlike the other helpers, this one looks up the preferences provider in ServiceLocator
        // itself and wraps the named file with SecurePreferences.
        return SecurePreferences.createSecurePreferences(ServiceLocator.INSTANCE.get(SharedPreferencesProvider.class), "thematic_announce_draft_helper");
    }

    private static SharedPreferences getAdsPrefs(SharedPreferencesProvider p) {
        return p.getPreferences("prefs_ads_computer");
    }
}
