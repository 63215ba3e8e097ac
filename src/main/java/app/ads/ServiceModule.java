/*
 * Every provide method builds new objects on each call and nothing is cached, so a caller needing
 * one shared instance must keep the result. The advertising id provider and the ad manager both
 * depend on the same consent flag key read through FlagReader.
 */
package app.ads;

import android.content.Context;

import net.jalvivia.android.api.xl.models.apixl.members.Members;
import net.jalvivia.android.api.xl.services.MembersService;

import advertising.hinter.AdManager;
import api.response.ApiFactory;
import androidx.annotation.NonNull;
import app.members.MemberMeManager;
import app.consent6.ConsentChecker;
import app.coroutines.DispatcherProvider;
import app.state.PreferencesApplicationState;
import app.flags.FlagReader;
import androidx.annotation.Nullable;
import observe.events.EventBus;
import app.placeholder.StringProvider;
import security.SslUtils;
import ids.IdSupplier;
import ids.UuidSupplier;

/**
 * Builds the ads service, the advertising id and installation id providers, the account holder and
 * the MemberMe manager.
 */
public class ServiceModule {
    @NonNull
    public StringProvider provideAdvertisingIdProvider(Context context, FlagReader flagReader) {
        // The consent check receives the flag read as a supplier, and each call builds its own
        // PreferencesApplicationState from the context.
        return new CachedStringProvider(
            new ConsentChecker(context, () -> flagReader.readFlag("a82c40bb-cd70-49f2-b901-7f1e3e4b9aa7")),
            new PreferencesApplicationState(context)
        );
    }

    @NonNull
    public IdSupplier provideInstallationIdProvider(Context context) {
        return new CachedInstallationIdProvider(new UuidSupplier(), new PreferencesApplicationState(context));
    }

    @NonNull
    public AdManager provideAdsService(Context context, FlagReader flagReader) {
        // isDebuggable turns on the test targeting, getAppVersion supplies the app version extra,
        // and getAdConsent gates every load and show.
        AppConfiguration configuration = new AppConfiguration() {
            @Override
            public boolean isDebuggable() {
                return SslUtils.isDebuggable(context);
            }

            @Override
            @Nullable
            public String getAppVersion() {
                return SslUtils.getAppVersion(context);
            }

            @Override
            @Nullable
            public Boolean getAdConsent() {
                return getConsentFlag(flagReader);
            }
        };
        // Each configuration method reads the context or the flag when it is called, not once
        // here.
        return ConfigurationFactory.INSTANCE.create(context, configuration);
    }

    private static Boolean getConsentFlag(FlagReader flagReader) {
        // Same flag key as the consent check in provideAdvertisingIdProvider, so both follow one
        // flag.
        return flagReader.readFlag("a82c40bb-cd70-49f2-b901-7f1e3e4b9aa7");
    }

    @NonNull
    public AccountHolder provideAccountHolder() {
        return new AccountHolder();
    }

    @NonNull
    public MemberMeManager provideMemberMeManager(ApiFactory apiFactory, EventBus eventBus, DispatcherProvider dispatcherProvider) {
        // The manager gets the members service from ApiFactory, the Members channel from the event
        // bus, and both the background executor service and the default executor.
        return new MemberMeManager(apiFactory.create(MembersService.class), eventBus.get(Members.class, null), dispatcherProvider.backgroundExecutorService(), dispatcherProvider.defaultExecutor());
    }
}
