/*
 * Supplies a DeliveryRepository from RepositoryModule.provideBannerRepository, combining an
 * OtherApiService, two mappers and FeatureFlags.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.OtherApiService;
import app.api2.DeliveryRepository;
import app.banner2.BannerMapper;
import app.banner2.BrineRaMapper;
import app.sdk.bridge.FeatureFlags;

public final class ServiceProvider implements ProviderFactory {
    /**
     * The arguments go through unchanged in the module's order, with BannerMapper before
     * BrineRaMapper; a null repository throws NullPointerException.
     */
    public static DeliveryRepository provide(RepositoryModule repositoryModule, OtherApiService otherApiService, BannerMapper bannerMapper, BrineRaMapper brineRaMapper, FeatureFlags featureFlags) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideBannerRepository(otherApiService, bannerMapper, brineRaMapper, featureFlags));
    }
}
