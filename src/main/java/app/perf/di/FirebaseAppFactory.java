/*
 * Supplies the module's eablkybsjg_2 app object; get() calls the static provideFirebaseApp with
 * the module captured at construction, so both paths return the same result.
 */
package app.perf.di;

import checks.StoreFactory;
import di.Provider;

public final class FirebaseAppFactory implements Provider {
  private final PerfModule module;

  public FirebaseAppFactory(PerfModule module) {
    this.module = module;
  }

  public static FirebaseAppFactory create(PerfModule module) {
    return new FirebaseAppFactory(module);
  }

  public static com.google.firebase.eablkybsjg_2 provideFirebaseApp(PerfModule module) {
    // Nothing is cached here; each call reads the module's field again and runs it through the
    // null check before returning it.
    return StoreFactory.checkNotNull(module.getFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.firebase.eablkybsjg_2 get() {
    return provideFirebaseApp(this.module);
  }
}
