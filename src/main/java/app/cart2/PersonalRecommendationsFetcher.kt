/*
 * Binds one shop to GetCartDependentDataUseCase and exposes its personal recommendations as a
 * no-argument suspend use case.
 */
package app.cart2

import app.recommendation2.Recommendation
import app.shop2.ShopData

/**
 * Сценарий для загрузки персональных рекомендаций.
 */
class PersonalRecommendationsFetcher(
    private val useCase: GetCartDependentDataUseCase,
    private val shopData: ShopData,
) : SuspendUseCase<Unit, Recommendation?> {

    override suspend fun execute(arg: Unit): Recommendation? {
        // A null result goes back to the caller as is.
        return useCase.getPersonalRecommendations(shopData)
    }
}
