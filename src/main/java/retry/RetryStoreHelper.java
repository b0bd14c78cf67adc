package retry;

import dagger.internal.Preconditions;
import gardato.RetryStoreFactory;
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore;

/**
 * Provides the purchase-retry screen's store: the factory builds a new one on each call.
 */
public final class RetryStoreHelper {
  private RetryStoreHelper() {
  }

  public static MiriNexSuccessRetryStore provideStore(RetryStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(factory.createStore());
  }
}
