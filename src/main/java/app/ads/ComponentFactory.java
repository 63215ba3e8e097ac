/*
 * Declares accessors for the advertising id provider, installation id provider, ad manager and
 * account holder, each marked non-null.
 */
package app.ads;

import advertising.hinter.AdManager;
import androidx.annotation.NonNull;
import app.placeholder.StringProvider;
import ids.IdSupplier;

public interface ComponentFactory {
    @NonNull
    StringProvider getAdvertisingIdProvider();

    @NonNull
    IdSupplier getInstallationIdProvider();

    @NonNull
    AdManager getAdsService();

    @NonNull
    AccountHolder getAccountHolder();
}
