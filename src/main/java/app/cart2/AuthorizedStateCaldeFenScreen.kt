/*
 * Builds an AuthorizedSparData for a signed-in user by running several use cases concurrently
 * inside one coroutine scope. The user, promotion and subscription list load in parallel. A
 * Failure result from the promotion or subscription call is logged through the callback and
 * replaced by a default Promotion or an empty list. Once the tickets are known, a further async
 * task looks for a Spar Prime ticket needing category selection. All values are then awaited and
 * passed to the constructor in order.
 */
package app.cart2

import banners.AuthorizedSparData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.domain.base.ResultUseCase
import app.promo3.GetPromoUseCase
import app.result.Result
import app.fentara.CheckPrimeSelectCategoriesShowUseCase
import app.subscription3.TakeSubscriptionListUseCase
import app.sync.AuthCallback
import app.usecase2.GetUserUseCase
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import lorlario.CheckZalmeLiaAvailableUseCase
import subscription2.SubscriptionKind

class AuthorizedStateCaldeFenScreen(
    private val checkZalmeLiaAvailableUseCase: CheckZalmeLiaAvailableUseCase,
    private val getPromoUseCase: GetPromoUseCase,
    private val takeSubscriptionListUseCase: TakeSubscriptionListUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val checkPrimeSelectCategoriesShowUseCase: CheckPrimeSelectCategoriesShowUseCase,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, AuthorizedSparData>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) = coroutineScope {
        val userAsync = async { getUserUseCase.execute(Unit) }
        val promoAsync = async {
            when (val result = getPromoUseCase(GetPromoUseCase.Params(false))) {
                is Result.Failure -> {
                    logger.onCancel(result.error)
                    Promotion()
                }
                is Result.Success -> result.result
            }
        }
        val ticketsAsync = async {
            val tickets =
                when (val subscriptionResult = takeSubscriptionListUseCase(Unit)) {
                    is Result.Failure -> {
                        logger.onCancel(subscriptionResult.error)
                        emptyList<SubscriptionTicket>()
                    }
                    is Result.Success -> subscriptionResult.result
                }

            // Only tickets with isSubscribe set are kept; this filtered list is both returned in
            // the data and searched for the Prime ticket.
            tickets
                .filter { it.isSubscribe }
        }

        val user = userAsync.await()
        // This runs on the scope's own coroutine while the promotion and ticket tasks are still in
        // flight.
        val isZalmeLiaAvailable = checkZalmeLiaAvailableUseCase(Unit)
        // The tickets must be awaited first, because the Prime lookup below searches this filtered
        // list.
        val tickets = ticketsAsync.await()

        // Id of the first Spar Prime ticket, only when its category selection has to be shown
        val activePrimeSubscriptionIdAsync = async {
            tickets.firstOrNull { it.ticketType == SubscriptionKind.SPAR_PRIME }
                ?.let {
                    val needStep2 = checkPrimeSelectCategoriesShowUseCase(
                        CheckPrimeSelectCategoriesShowUseCase.Params(
                            isNeedSelectCategories = it.isCanChangeCategories
                        )
                    )
                    // For example, a Prime ticket whose check returns false yields null, the same
                    // as having no Prime ticket.
                    if (needStep2) {
                        it.id
                    } else {
                        null
                    }
                }
        }

        // The promotion is awaited only after the Prime task is launched, so both can finish in
        // parallel.
        val promo = promoAsync.await()
        val activePrimeSubscriptionId = activePrimeSubscriptionIdAsync.await()

        AuthorizedSparData(
            user,
            isZalmeLiaAvailable,
            promo,
            tickets,
            activePrimeSubscriptionId
        )
    }
}
