/*
 * Supplies the ConfigSource held by a PerfModule, either through the static provideConfigResolver
 * or through an instance whose get() calls it with the module the instance was built with.
 */
package app.perf.di;

import checks.StoreFactory;
import di.Provider;
import settings.ConfigSource;

public final class ConfigLoaderFactory implements Provider {
  private final PerfModule module;

  public ConfigLoaderFactory(PerfModule module) {
    this.module = module;
  }

  public static ConfigLoaderFactory create(PerfModule module) {
    return new ConfigLoaderFactory(module);
  }

  public static ConfigSource provideConfigResolver(PerfModule module) {
    // The module's stored ConfigSource is read on every call and passed through
    // StoreFactory.checkNotNull with the @Provides null message.
    return StoreFactory.checkNotNull(module.getConfigResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigSource get() {
    return provideConfigResolver(this.module);
  }
}
