package zalmelia.usecase

import app.api2.ZalmeLiaRepository
import app.domain.base.CoroutineUseCase
import app.model.order.ZalmeLiaOrderResponse
import app.storage.api.UserPreferences
import barcode.CardPaymentArgsMapper
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import vg.ylkuphrtab_2

class FinishSessionOnOrderZalmeLiaUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    private val localRepository: ZalmeLiaRepository,
    private val zalmeLiaDomainMapper: CardPaymentArgsMapper,
    coroutineDispatcher: ylkuphrtab_2,
) : CoroutineUseCase<FinishSessionOnOrderZalmeLiaUseCase.Params, ZalmeLiaFinishSessionModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): ZalmeLiaFinishSessionModel {
        val orderResponse = parameters.model
        // A failed order returns early, so the cart is not refreshed and the saved session
        // survives for a retry; the order field is passed through as the error.
        if (!orderResponse.isSuccessful) {
            return ZalmeLiaFinishSessionModel(
                error = orderResponse.order,
                errorMessage = orderResponse.errorMessage
            )
        }
        // The cart is read before the session is cleared; both results feed the payment arguments
        // returned below.
        val cashPaymentArgs = localRepository.refreshCart()
        sharedPreferencesRepository.clearSession()
        return ZalmeLiaFinishSessionModel(zalmeLiaDomainMapper.toPaymentArgs(cashPaymentArgs, orderResponse))
    }

    data class Params(val model: ZalmeLiaOrderResponse)
}
