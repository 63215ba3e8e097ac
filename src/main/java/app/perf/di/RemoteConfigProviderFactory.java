/*
 * Supplies the Provider<TokenStorage> held by a PerfModule, not a TokenStorage itself: get() goes
 * through provideRemoteConfigProvider, which returns the module's stored provider and throws a
 * NullPointerException with the message below if it is null.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.TokenStorage;

public final class RemoteConfigProviderFactory implements Factory<inject.Provider<TokenStorage>> {
  public final PerfModule module;

  public RemoteConfigProviderFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public inject.Provider<TokenStorage> get() {
    return provideRemoteConfigProvider(module);
  }

  public static RemoteConfigProviderFactory create(PerfModule module) {
    return new RemoteConfigProviderFactory(module);
  }

  public static inject.Provider<TokenStorage> provideRemoteConfigProvider(
      PerfModule instance) {
    return Preconditions.checkNotNull(instance.getRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
