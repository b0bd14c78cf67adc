/*
 * Runs four cleanup calls in a fixed order: the cart interactor, the remote service, the local
 * repository and then the stored preferences, and returns Unit. All four sit in one try block, so
 * a throw from any call skips every call after it, and the error goes to the logger's onCancel.
 */
package zalmelia.usecase

import app.domain.base.ResultUseCase
import app.cart.interactor.CartInteractor
import kotlinx.coroutines.CoroutineDispatcher
import app.api2.ProductService
import app.api2.ZalmeLiaRepository
import app.storage.api.UserPreferences
import app.sync.AuthCallback

class ClearCartAndFinishSessionZalmeLiaUseCase(
    private val zalmeLiaRemoteRepository: ProductService,
    private val zalmeLiaLocalRepository: ZalmeLiaRepository,
    private val cartInteractor: CartInteractor,
    private val sharedPreferencesRepository: UserPreferences,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Unit>(coroutineDispatcher) {

    /**
     * If clearLocalCart throws, the local repository cart and the session stay untouched, because
     * the catch covers the whole sequence.
     */
    override suspend fun execute(parameters: Unit) {
        try {
            cartInteractor.clearLocalCart()
            zalmeLiaRemoteRepository.getProductCategories()
            zalmeLiaLocalRepository.clearCart()
            sharedPreferencesRepository.clearSession()
        } catch (error: Throwable) {
            // Failures are only logged; the use case still completes
            logger.onCancel(error)
        }
    }
}
