/*
 * Supplies the Provider<SessionProvider> the PerfModule was built with: get() calls
 * provideSessionProvider, which returns the module's stored provider unchanged and throws a
 * NullPointerException with the message below if it is null; the provider is never invoked here.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.SessionProvider;

public final class SessionProviderFactory implements Factory<inject.Provider<SessionProvider>> {
  public final PerfModule module;

  public SessionProviderFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public inject.Provider<SessionProvider> get() {
    return provideSessionProvider(module);
  }

  public static SessionProviderFactory create(PerfModule module) {
    return new SessionProviderFactory(module);
  }

  public static inject.Provider<SessionProvider> provideSessionProvider(PerfModule instance) {
    return Preconditions.checkNotNull(instance.getSessionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
