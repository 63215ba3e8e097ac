package net.jalvivia.android.companion.backdoor;

import android.content.Context;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.l_2;

import util.Provider;

import annotations.NonNull;

import remoteconfig.RemoteConfigProvider;

// Déclenche la vérification de l’environnement sur un événement du cycle de vie de l’application
class ApplicationLifecycle implements l_2 {
    public final Context context;
    public final Provider<RemoteConfigProvider> configProvider;
    public EnvironmentNotifier notifier;

    public ApplicationLifecycle(final Context context, Provider<RemoteConfigProvider> configProvider) {
        this.context = context;
        this.configProvider = configProvider;
    }

    @Override
    public void M(@NonNull e0_2 owner) {
        getNotifier().refreshAsync();
    }

    public final EnvironmentNotifier getNotifier() {
        if (notifier == null) {
            notifier = new EnvironmentNotifier(configProvider.get(), context);
        }
        return notifier;
    }
}
