/*
 * Supplies the a_2 object from a PerfModule: get() and the static provideConfigResolver both call
 * the module's provideConfigResolver on every request, and a null result throws a
 * NullPointerException carrying the message below instead of being returned.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigResolverFactory implements Factory<com.google.firebase.perf.config.a_2> {
  public final PerfModule module;

  public ConfigResolverFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.perf.config.a_2 get() {
    return provideConfigResolver(module);
  }

  public static ConfigResolverFactory create(PerfModule module) {
    return new ConfigResolverFactory(module);
  }

  public static com.google.firebase.perf.config.a_2 provideConfigResolver(PerfModule instance) {
    return Preconditions.checkNotNull(instance.provideConfigResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
