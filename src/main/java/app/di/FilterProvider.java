package app.di;

import app.api.ReviewsApi;
import app.api2.ReviewRepository;
import app.mapper.ReviewMapper;

/**
 * Builds the ReviewRepository via RepositoryModule.provideReviewsRepository. The ReviewsApi and
 * the ReviewMapper are forwarded in this order.
 */
public final class FilterProvider implements td.iobyxmoadg_2 {
    public static ReviewRepository provide(RepositoryModule repositoryModule, ReviewsApi reviewsApi, ReviewMapper reviewMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideReviewsRepository(reviewsApi, reviewMapper));
    }
}
