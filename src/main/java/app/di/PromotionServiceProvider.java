package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class PromotionServiceProvider implements Provider
{
    /**
     * The promotion API and mapper are forwarded in the same order to the module's promo
     * repository method. StoreFactory.create wraps what that method returns.
     */
    public static app.api2.PromotionService providePromotionService(app.di.RepositoryModule instance, app.api.PromotionApi api, app.mapper.PromotionMapper mapper) {
        return StoreFactory.create(instance.providePromoRepository(api, mapper));
    }
}
