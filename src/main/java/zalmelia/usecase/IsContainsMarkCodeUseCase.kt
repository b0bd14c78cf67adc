/*
 * Looks up the cart product whose article equals the gtin and answers whether its mark codes
 * include the matrix code; when no such product exists it logs that through the callback.
 */
package zalmelia.usecase

import app.api2.ZalmeLiaRepository
import app.domain.base.ResultUseCase
import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Tells whether the cart's product with the given code already carries the scanned marking code.
 */
class IsContainsMarkCodeUseCase(
    private val localRepository: ZalmeLiaRepository,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<IsContainsMarkCodeUseCase.ContainsMarkCodeParams, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: ContainsMarkCodeParams): Boolean {
        val product = localRepository.getCart()?.products?.firstOrNull { it.article == parameters.gtin }
        if (product == null) logger.onUpdate("ZalmeLia", "no cart product ${parameters.gtin} for a marking code")
        // A missing cart, a missing product or a null markCodes list all give false rather than
        // null.
        return product?.markCodes?.contains(parameters.matrixCode) == true
    }

    data class ContainsMarkCodeParams(val gtin: String, val matrixCode: String)
}
