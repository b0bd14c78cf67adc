/*
 * Produces a formatted price string: the caller's total price when no verification is requested,
 * otherwise a verify sum read first from the remote profile and then from the locally stored user.
 * Failures from either source are logged and treated as absent, and a missing value is formatted
 * as zero.
 */
package app.wallet

import app.api2.UserProfileService
import app.api2.UserService
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.base.ResultUseCase
import app.result.Result
import app.result.safeResult
import app.shop.utils.PriceFormatter
import app.sync.AuthCallback
import ru.caldefen.domain.exception.pay.InvalidTotalPriceException

class GetVerifyPriceOrWalletPriceUseCase(
    private val walletPriceUtils: PriceFormatter,
    private val userRemoteSource: UserProfileService,
    private val userLocalSource: UserService,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetVerifyPriceOrWalletPriceUseCase.Params, String>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): String {
        val needVerify = parameters.needVerify ?: false
        // A null total is rejected even when verification is requested and the total would not be
        // shown.
        if (parameters.totalPrice == null) {
            throw InvalidTotalPriceException()
        }

        val showThisWalletPrice = if (!needVerify) {
            parameters.totalPrice
        } else {
            getWalletPrice()
        }

        // Null reaches here only when verifying and neither source yields a verify sum, for
        // example when both reads fail, so 0.0 is formatted.
        return walletPriceUtils.formatOrZero(showThisWalletPrice ?: 0.0)
    }

    // The remote user's verify sum is preferred; the locally stored user is the fallback.
    private suspend fun getWalletPrice(): Double? {
        val priceFromRemote = getFromRemote()
        return if (priceFromRemote != null) {
            priceFromRemote
        } else {
            getFromLocal()
        }
    }

    private suspend fun getFromRemote(): Double? {
        // A Failure is reported to the logger and turned into null, so the local fallback still
        // runs.
        val resultRemote = Result.safeResult { userRemoteSource.getUserProfile().verifySum }
        return when (resultRemote) {
            is Result.Success -> {
                resultRemote.result
            }
            is Result.Failure -> {
                logger.onCancel(resultRemote.error)
                null
            }
        }
    }

    private suspend fun getFromLocal(): Double? {
        val resultLocal = Result.safeResult { userLocalSource.getUser().verifySum }
        return when (resultLocal) {
            is Result.Success -> {
                resultLocal.result
            }
            is Result.Failure -> {
                logger.onCancel(resultLocal.error)
                null
            }
        }
    }

    data class Params(val totalPrice: Double?, val needVerify: Boolean?)
}
