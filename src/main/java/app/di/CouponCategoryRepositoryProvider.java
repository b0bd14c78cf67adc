package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class CouponCategoryRepositoryProvider implements ProviderFactory
{
    /**
     * The push API and coupon mapper are forwarded in the same order to the module's coupon
     * repository method. Preconditions.checkNotNullFromProvides wraps the returned value.
     */
    public static app.api2.CouponCategoryRepository provideCouponCategoryRepository(app.di.RepositoryModule instance, app.api.PushApi api, app.mapper.CouponMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideCouponRepository(api, mapper));
    }
}
