/*
 * Supplies the ComponentProvider of SessionFactory that the module was constructed with; get()
 * calls the static provideSessionProvider with the stored module.
 */
package app.perf.di;

import checks.StoreFactory;
import component.ComponentProvider;
import di.Provider;
import session.SessionFactory;

public final class SessionProviderFactory implements Provider {
  private final PerfModule module;

  public SessionProviderFactory(PerfModule module) {
    this.module = module;
  }

  public static SessionProviderFactory create(PerfModule module) {
    return new SessionProviderFactory(module);
  }

  public static ComponentProvider<SessionFactory> provideSessionProvider(PerfModule module) {
    // The ComponentProvider is handed over as it is, without asking it for a SessionFactory, after
    // it passes StoreFactory.checkNotNull.
    return StoreFactory.checkNotNull(module.getSessionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComponentProvider<SessionFactory> get() {
    return provideSessionProvider(this.module);
  }
}
