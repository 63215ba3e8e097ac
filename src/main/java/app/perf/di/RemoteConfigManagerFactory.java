/*
 * Supplies RemoteConfigManager through PerfModule: get() calls the static
 * provideRemoteConfigManager, which asks the module, and the module returns
 * RemoteConfigManager.getInstance(); a null there becomes a NullPointerException with the message
 * below.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  public final PerfModule module;

  public RemoteConfigManagerFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigManager get() {
    return provideRemoteConfigManager(module);
  }

  public static RemoteConfigManagerFactory create(PerfModule module) {
    return new RemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager provideRemoteConfigManager(PerfModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
