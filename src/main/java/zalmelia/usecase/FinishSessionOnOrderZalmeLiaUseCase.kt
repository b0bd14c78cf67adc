package zalmelia.usecase

import app.api2.ZalmeLiaRepository
import app.domain.base.CoroutineUseCase
import app.model.order.ZalmeLiaOrderResponseModel
import app.storage.api.UserPreferences
import barcode.CardPaymentArgsMapper
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import kotlinx.coroutines.CoroutineDispatcher

class FinishSessionOnOrderZalmeLiaUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    private val localRepository: ZalmeLiaRepository,
    private val zalmeLiaDomainMapper: CardPaymentArgsMapper,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<FinishSessionOnOrderZalmeLiaUseCase.Params, ZalmeLiaFinishSessionModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): ZalmeLiaFinishSessionModel {
        val orderResponse = parameters.model
        // A failed order returns early, so the cart is not refreshed and the saved session
        // survives for a retry; the response's error code and message are passed on.
        if (!orderResponse.isSuccessful) {
            return ZalmeLiaFinishSessionModel(
                error = orderResponse.error,
                errorMessage = orderResponse.errorMessage
            )
        }
        // The cart is read before the session is cleared; both results feed the payment arguments
        // returned below.
        val cashPaymentArgs = localRepository.refreshCart()
        sharedPreferencesRepository.clearSession()
        return ZalmeLiaFinishSessionModel(zalmeLiaDomainMapper.toPaymentArgs(cashPaymentArgs, orderResponse))
    }

    data class Params(val model: ZalmeLiaOrderResponseModel)
}
