/*
 * Declares the app-wide services, each non-null, that initAppComponent builds and most of
 * AppModule's other factories receive as their AppComponent argument.
 */
package app.di;

import android.content.Context;

import java.time.Clock;
import java.util.Locale;

import androidx.annotation.NonNull;

import app.coroutines.DispatcherProvider;
import app.eventbus.EventBus;
import app.prefs.SharedPreferencesProvider;

import brand.BrandResources;

public interface AppComponent {

    @NonNull
    EventBus eventBus();

    @NonNull
    BrandResources brandResources();

    @NonNull
    Clock clock();

    @NonNull
    Context context();

    @NonNull
    SharedPreferencesProvider sharedPreferencesFactory();

    @NonNull
    DispatcherProvider executorFactory();

    @NonNull
    Locale locale();

}
