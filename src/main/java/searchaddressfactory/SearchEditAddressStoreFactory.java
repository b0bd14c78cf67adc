package searchaddressfactory;

import app.searchedit.executors.SearchEditAddressStoreProvider;
import dagger.internal.Preconditions;
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore;

/**
 * Provides the address search screen's store: the factory builds a new one on each call.
 */
public final class SearchEditAddressStoreFactory {
  private SearchEditAddressStoreFactory() {
  }

  public static SearchEditAddressStore create(SearchEditAddressStoreProvider factory) {
    return Preconditions.checkNotNullFromProvides(factory.createStore());
  }
}
