/*
 * Supplies a RemoteConfigManager taken from PerfModule.remoteConfigManager(); get() calls the
 * static provideRemoteConfigManager with the stored module.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import checks.StoreFactory;
import di.Provider;

public final class RemoteConfigManagerFactory implements Provider {
  private final PerfModule module;

  public RemoteConfigManagerFactory(PerfModule module) {
    this.module = module;
  }

  public static RemoteConfigManagerFactory create(PerfModule module) {
    return new RemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
    // The module's accessor is called on each request and returns
    // RemoteConfigManager.getInstance(), which is then passed through the null check.
    return StoreFactory.checkNotNull(module.remoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigManager get() {
    return provideRemoteConfigManager(this.module);
  }
}
