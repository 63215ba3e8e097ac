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
 * Builds the ad, profile, id and connection services.
 */
public class ServiceModule {
    @NonNull
    public StringProvider provideProfileService(Context context, FlagReader flagReader) {
        // The consent checker reads the same flag key used by the ad configuration below.
        return new CachedStringProvider(
            new ConsentChecker(context, () -> flagReader.readFlag("a82c40bb-cd70-49f2-b901-7f1e3e4b9aa7")),
            new PreferencesApplicationState(context)
        );
    }

    @NonNull
    public IdSupplier provideBrowserService(Context context) {
        return new CachedInstallationIdProvider(new UuidSupplier(), new PreferencesApplicationState(context));
    }

    @NonNull
    public AdManager provideAdsService(Context context, FlagReader flagReader) {
        // isEnabled turns on the test targeting, getOptionalValue supplies the app version extra,
        // and getOptionalFlag gates every load and show.
        AppConfiguration configuration = new AppConfiguration() {
            @Override
            public boolean isEnabled() {
                return SslUtils.isDebuggable(context);
            }

            @Override
            @Nullable
            public String getOptionalValue() {
                return SslUtils.getAppVersion(context);
            }

            @Override
            @Nullable
            public Boolean getOptionalFlag() {
                // Read on every call, so a change to the flag takes effect on the next ad request.
                return getConsentFlag(flagReader);
            }
        };
        return ConfigurationFactory.INSTANCE.create(context, configuration);
    }

    private static Boolean getConsentFlag(FlagReader flagReader) {
        return flagReader.readFlag("a82c40bb-cd70-49f2-b901-7f1e3e4b9aa7");
    }

    @NonNull
    public AccountHolder provideAccountHolder() {
        return new AccountHolder();
    }

    @NonNull
    public MemberMeManager provideConnectionService(ApiFactory apiFactory, EventBus eventBus, DispatcherProvider dispatcherProvider) {
        // Subscribes to Members events on the bus with a null second argument.
        return new MemberMeManager(apiFactory.create(MembersService.class), eventBus.get(Members.class, null), dispatcherProvider.backgroundExecutorService(), dispatcherProvider.defaultExecutor());
    }
}
