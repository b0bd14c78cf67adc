/*
 * Supplies the ComponentProvider for ppxfxbqfkf_2 that the module received at construction; get()
 * calls the static provideRemoteConfig with the stored module.
 */
package app.perf.di;

import checks.StoreFactory;
import component.ComponentProvider;
import di.Provider;

public final class RemoteConfigProviderFactory implements Provider {
  private final PerfModule module;

  public RemoteConfigProviderFactory(PerfModule module) {
    this.module = module;
  }

  public static RemoteConfigProviderFactory create(PerfModule module) {
    return new RemoteConfigProviderFactory(module);
  }

  public static ComponentProvider<com.google.firebase.remoteconfig.ppxfxbqfkf_2> provideRemoteConfig(PerfModule module) {
    // The provider object itself is returned, not a value taken from it, so the caller decides
    // when to ask the provider for the ppxfxbqfkf_2 instance.
    return StoreFactory.checkNotNull(module.getRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComponentProvider<com.google.firebase.remoteconfig.ppxfxbqfkf_2> get() {
    return provideRemoteConfig(this.module);
  }
}
