package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class CouponCategoryRepositoryProvider implements Provider
{
    /**
     * The push API and coupon mapper are forwarded in the same order to the module's coupon
     * repository method. StoreFactory.create wraps the returned value.
     */
    public static app.api2.CouponCategoryRepository provideCouponCategoryRepository(app.di.RepositoryModule instance, app.api.PushApi api, app.mapper.CouponMapper mapper) {
        return StoreFactory.create(instance.provideCouponRepository(api, mapper));
    }
}
