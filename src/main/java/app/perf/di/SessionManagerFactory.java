/*
 * Supplies a SessionManager taken from PerfModule.sessionManager(); get() calls the static
 * provideSessionManager with the module passed in.
 */
package app.perf.di;

import com.google.firebase.perf.session.SessionManager;
import checks.StoreFactory;
import di.Provider;

public final class SessionManagerFactory implements Provider {
  private final PerfModule module;

  public SessionManagerFactory(PerfModule module) {
    this.module = module;
  }

  public static SessionManagerFactory create(PerfModule module) {
    return new SessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(PerfModule module) {
    // The module returns SessionManager.getInstance() on each call, and that result goes through
    // StoreFactory.checkNotNull before it is returned.
    return StoreFactory.checkNotNull(module.sessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(this.module);
  }
}
