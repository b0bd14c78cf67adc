/*
 * Supplies a ReviewRepository from RepositoryModule.provideReviewsRepository, forwarding the
 * ReviewsApi and ReviewMapper in that order; a null result throws NullPointerException rather than
 * reaching callers.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.ReviewsApi;
import app.api2.ReviewRepository;
import app.mapper.ReviewMapper;

public final class FilterProvider implements ProviderFactory {
    public static ReviewRepository provide(RepositoryModule repositoryModule, ReviewsApi reviewsApi, ReviewMapper reviewMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideReviewsRepository(reviewsApi, reviewMapper));
    }
}
