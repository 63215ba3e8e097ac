/*
 * Supplies the RemoteConfig held by a PerfModule: get() delegates to provideSettings, which reads
 * module.getSettings() on each call and throws a NullPointerException with the message below when
 * it is null.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import installations.ext.RemoteConfig;

public final class SettingsFactory implements Factory<RemoteConfig> {
  public final PerfModule module;

  public SettingsFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(PerfModule module) {
    return new SettingsFactory(module);
  }

  public static RemoteConfig provideSettings(PerfModule instance) {
    return Preconditions.checkNotNull(instance.getSettings(), "Cannot return null from a non-@Nullable @Provides " + "method");
  }
}
