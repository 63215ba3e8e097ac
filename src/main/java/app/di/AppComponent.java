package app.di;

import android.content.Context;

import java.time.Clock;
import java.util.Locale;

import androidx.annotation.NonNull;

import app.coroutines.DispatcherProvider;
import app.eventbus.EventBus;
import app.prefs.SharedPreferencesProvider;

import brand.BrandResources;

/**
 * Application-wide dependencies exposed to feature components; each getter must return a non-null
 * instance.
 */
public interface AppComponent {

    @NonNull
    EventBus getTrackingFactory();

    @NonNull
    BrandResources getNetworkFactory();

    @NonNull
    Clock getClock();

    @NonNull
    Context getContext();

    @NonNull
    SharedPreferencesProvider getPreferencesFactory();

    @NonNull
    DispatcherProvider getFeatureFactory();

    @NonNull
    Locale locale();

}
