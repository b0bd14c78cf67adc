package app.di;

import app.api.CardsApi;
import app.api2.CardService;
import app.mapper.CardMapper;

public final class CardsRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * Forwards the API and mapper unchanged; the declared type CardService is what dependents
     * receive.
     */
    public static CardService provide(RepositoryModule module, CardsApi api, CardMapper mapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideCardsRepository(api, mapper));
    }
}
