/*
 * Holds four values passed in at construction and exposes them, along with three more objects,
 * through @Provides methods that the factory classes in this package call. The context, settings
 * and both providers are returned exactly as stored. The other three come from static accessors
 * called afresh on each request.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import di.Module;
import di.Provides;

import installations.ext.RemoteConfig;

import androidx.annotation.NonNull;

import session.SessionProvider;

import core.Context;

import storage.TokenStorage;

/**
 * Dagger module providing the objects handed to its constructor and the performance singletons.
 */
@Module
public class PerfModule {
  public final Context context;
  public final RemoteConfig settings;

  /**
   * Kept and handed out as a provider, not as a resolved TokenStorage; getting the storage from it
   * is left to whoever receives it.
   */
  public final inject.Provider<TokenStorage> remoteConfigProvider;
  public final inject.Provider<SessionProvider> sessionProvider;

  /**
   * Calls a_2.h() on every request; ConfigResolverFactory turns a null result into a
   * NullPointerException.
   */
  @Provides
  public com.google.firebase.perf.config.a_2 provideConfigResolver() {
    return com.google.firebase.perf.config.a_2.h();
  }

  public PerfModule(
      @NonNull Context context,
      @NonNull RemoteConfig settings,
      @NonNull inject.Provider<TokenStorage> remoteConfigProvider,
      @NonNull inject.Provider<SessionProvider> sessionProvider) {
    this.context = context;
    this.settings = settings;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionProvider = sessionProvider;
  }

  @Provides
  public Context getContext() {
    return context;
  }

  @Provides
  public RemoteConfig getSettings() {
    return settings;
  }

  @Provides
  public inject.Provider<TokenStorage> getRemoteConfigProvider() {
    return remoteConfigProvider;
  }

  @Provides
  public RemoteConfigManager provideRemoteConfigManager() {
    return RemoteConfigManager.getInstance();
  }

  @Provides
  public SessionManager provideSessionManager() {
    return SessionManager.getInstance();
  }

  @Provides
  public inject.Provider<SessionProvider> getSessionProvider() {
    return sessionProvider;
  }
}
