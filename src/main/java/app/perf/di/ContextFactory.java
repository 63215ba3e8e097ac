/*
 * Hands out the Context stored in a PerfModule: get() routes through the static provideContext,
 * which reads module.getContext() on every call and throws a NullPointerException with the message
 * below if that is null.
 */
package app.perf.di;

import core.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public final PerfModule module;

  public ContextFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(PerfModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(PerfModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides " + "method");
  }
}
