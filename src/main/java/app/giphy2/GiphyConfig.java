/*
 * Supplies a Giphy message cell binder through CallMessageBinderFactory and stores the Giphy API
 * key in a static field when constructed; a null or empty key is rejected.
 */
package app.giphy2;

import incognito.onboarding.callbacks.CallMessageBinderFactory;
import incognito.onboarding.callbacks.CallMessageCellBinder;
import net.jalvivia.android.inboxplugin.giphy.GiphyMessageBinder;

public class GiphyConfig implements CallMessageBinderFactory {

    /**
     * The provider of Giphy object
     */
    public final GiphyMessageBinder provider = new GiphyMessageBinder();
    /**
     * Shared by all instances; each successful construction overwrites it.
     */
    public static String apiKey;

    public GiphyConfig(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("Must provides a non empty Giphy API Key");
        }
        GiphyConfig.apiKey = apiKey;
    }
    
    @Override
    public CallMessageCellBinder getViewMessagePlugin() {
        return provider;
    }
}
