package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class GiftCardLocalDataSourceProvider implements Provider
{
    /**
     * Module-only input. The local data source is the module's default local store, and nothing is
     * read or written here.
     */
    public static app.giftcard.datasource.GiftCardLocalDataSource provideGiftCardLocalDataSource(app.di.RepositoryModule instance) {
        return StoreFactory.create(instance.provideDefaultLocalStore());
    }
}
