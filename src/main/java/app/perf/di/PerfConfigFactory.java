/*
 * Supplies the module's iobyxmoadg_2 value; get() calls the static providePerfConfig with the
 * module given to the constructor or to create.
 */
package app.perf.di;

import checks.StoreFactory;
import di.Provider;

public final class PerfConfigFactory implements Provider {
  private final PerfModule module;

  public PerfConfigFactory(PerfModule module) {
    this.module = module;
  }

  public static PerfConfigFactory create(PerfModule module) {
    return new PerfConfigFactory(module);
  }

  public static com.google.firebase.perf.config.iobyxmoadg_2 providePerfConfig(PerfModule module) {
    // Each call reaches module.perfConfig(), which calls iobyxmoadg_2.lqeggnwhkg() again, and the
    // result then goes through StoreFactory.checkNotNull.
    return StoreFactory.checkNotNull(module.perfConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.firebase.perf.config.iobyxmoadg_2 get() {
    return providePerfConfig(this.module);
  }
}
