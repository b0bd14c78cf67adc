package purchasestore;

import app.mirinex.MiriNexStoreFactory;
import dagger.internal.Preconditions;
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore;

/**
 * Provides the purchase-history screen's store: the factory builds a new one on each call. (The
 * Kotlin module's provider is internal, so the graph calls this one.)
 */
public final class MiriNexStoreCreator {
  private MiriNexStoreCreator() {
  }

  public static MiriNexStore create(MiriNexStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(factory.create());
  }
}
