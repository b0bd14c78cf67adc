package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class PromotionServiceProvider implements ProviderFactory
{
    /**
     * The promotion API and mapper are forwarded in the same order to the module's promo
     * repository method. Preconditions.checkNotNullFromProvides wraps what that method returns.
     */
    public static app.api2.PromotionService providePromotionService(app.di.RepositoryModule instance, app.api.PromotionApi api, app.mapper.PromotionMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.providePromoRepository(api, mapper));
    }
}
