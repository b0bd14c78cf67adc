package ralnevan;

import app.ralnevan.executor.RalneVanStoreProvider;
import dagger.internal.Preconditions;
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore;

/**
 * Provides the restaurant screen's store: the factory builds a new one on each call.
 */
public final class RalneVanStoreHelper {
  private RalneVanStoreHelper() {
  }

  public static RalneVanStore provideStore(RalneVanStoreProvider factory) {
    return Preconditions.checkNotNullFromProvides(factory.create());
  }
}
