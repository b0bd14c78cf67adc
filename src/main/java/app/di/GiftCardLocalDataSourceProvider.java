/*
 * Returns the GiftCardLocalDataSource built by the repository module's provideDefaultLocalStore,
 * which takes no arguments. A null return throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class GiftCardLocalDataSourceProvider implements ProviderFactory
{
    public static app.giftcard.datasource.GiftCardLocalDataSource provideGiftCardLocalDataSource(app.di.RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultLocalStore());
    }
}
