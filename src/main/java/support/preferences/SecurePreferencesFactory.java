package support.preferences;

import android.content.SharedPreferences;

import app.ads.AccountHolder;
import draft.DraftSource;
import app.draft.PreferencesDraftStore;
import app.prefs.SharedPreferencesProvider;

import store.Encryptor;
import store.SecureStore;
import store.SecureStoreImpl;
import store.StoreSource;

import crypto.KeyProvider;
import crypto.KeyringEncryptor;

import source.DefaultStoreSource;

import androidx.annotation.NonNull;

import locator.ServiceLocator;

/**
 * Assembles a secure store backed by the "preferencesSecure" shared preferences.
 */
public class SecurePreferencesFactory {
    public final SecureStore store;

    /**
     * Assemble dependencies into a secure store instance.
     */
    public SecurePreferencesFactory(String preferenceName, KeyProvider keyProvider) {
        // Both services are fetched from the locator here, so they must be registered before any
        // factory is built.
        ServiceLocator locator = ServiceLocator.INSTANCE;
        SharedPreferencesProvider provider = locator.get(SharedPreferencesProvider.class);
        AccountHolder accountHolder = locator.get(AccountHolder.class);

        // Preferences are passed as a supplier, so getSharedPreferences runs only when the draft
        // store calls it, not during construction.
        DraftSource draftSource = new DraftSource(new PreferencesDraftStore(() -> getSharedPreferences(provider)), accountHolder, preferenceName);
        StoreSource storeSource = new DefaultStoreSource(draftSource);
        Encryptor encryptor = createEncryptor(keyProvider);
        this.store = createStore(storeSource, encryptor);
    }

    /**
     * Create a shared preferences instance via the provider.
     */
    private static SharedPreferences getSharedPreferences(final SharedPreferencesProvider provider) {
        // The name is a constant, so every factory asks the provider for the same preferences
        // whatever preferenceName it was given.
        return provider.getPreferences("preferencesSecure");
    }

    /**
     * Retrieve the assembled secure store.
     */
    public SecureStore getStore() {
        return this.store;
    }

    /**
     * Wraps the store source with the given encryptor.
     */
    public final SecureStore createStore(StoreSource storeSource, @NonNull Encryptor encryptor) {
        // Both create methods are final and called from the constructor, so a subclass cannot
        // override them to run before its own fields are set.
        return new SecureStoreImpl(storeSource, encryptor);
    }

    /**
     * Creates the encryptor for the given key provider.
     */
    public final Encryptor createEncryptor(KeyProvider keyProvider) {
        return new KeyringEncryptor(keyProvider);
    }
}
