/*
 * Produces the CardService binding by passing CardsApi and CardMapper to
 * RepositoryModule.provideCardsRepository; the result goes through Dagger's null check before it
 * is returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.CardsApi;
import app.api2.CardService;
import app.mapper.CardMapper;

public final class CardsRepositoryProvider implements ProviderFactory {
    public static CardService provide(RepositoryModule module, CardsApi api, CardMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideCardsRepository(api, mapper));
    }
}
