/*
 * Observes the process lifecycle. Each time the app comes to the foreground, onStart asks a lazily
 * built EnvironmentNotifier to read the configured environment again and show it.
 */
package net.jalvivia.android.companion.backdoor;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import javax.inject.Provider;

import androidx.annotation.NonNull;

import remoteconfig.RemoteConfigProvider;

// Déclenche la vérification de l’environnement sur un événement du cycle de vie de l’application
class ApplicationLifecycle implements DefaultLifecycleObserver {
    public final Context context;
    public final Provider<RemoteConfigProvider> configProvider;
    public EnvironmentNotifier notifier;

    public ApplicationLifecycle(final Context context, Provider<RemoteConfigProvider> configProvider) {
        this.context = context;
        this.configProvider = configProvider;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        getNotifier().refreshAsync();
    }

    /**
     * The notifier is built on first use, which is also when the config provider is first
     * resolved. The same instance is then reused, so the environment it recorded first is kept
     * across app starts.
     */
    public final EnvironmentNotifier getNotifier() {
        if (notifier == null) {
            notifier = new EnvironmentNotifier(configProvider.get(), context);
        }
        return notifier;
    }
}
