package quarefen

import app.dispatchers2.AppDispatchers
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.PriceChangeType
import app.model.common.ScanResultCode
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.Command
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.Effect
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.Idle
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.State
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.StateChange
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.GetObveDexUseCase

/**
 * Фабрика исполнителей, отвечающая за бизнес-логику всех Эффектов и Экшенов
 * @note При добавлении интентов и экшенов существует необходимость реализации/добавления обработчиков реализации
 */
class ExecutorsFactory(
    private val changeProductQuantityByArticleUseCase: ChangeProductQuantityByArticleZalmeLiaUseCase,
    private val subscribeToProductUseCase: GetObveDexUseCase,
    private val dispatchersProvider: AppDispatchers,
) {

    /** Создание экзекьютора */
    fun createStore() = { ChangeQuantityExecutor(dispatchersProvider) }

    inner class ChangeQuantityExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<Effect, Idle, State, StateChange, Command>(dispatchersProvider) {

        override suspend fun handleIntent(intent: Effect, getState: () -> State) {
            when (intent) {
                Effect.Dismiss -> applyQuantityChange()
                Effect.Refresh -> {
                    sendChangeMode()
                    // Resets the mode to INCREASE and unlocks the buttons, so a failed change can
                    // be attempted again.
                    dispatch(StateChange.AllowChangeQuantityChanged(true))
                }
                Effect.GoBack -> onDecreaseAmountClicked()
                Effect.ShowHint -> onIncreaseAmountClicked()
                is Effect.ShowSnackBarMessage -> publish(Command.ShowMessage(intent.message))
            }
        }

        override suspend fun handleAction(action: Idle, getState: () -> State) {
            when (action) {
                Idle.Reset -> initData()
            }
        }

        /**
         * Обработка ошибок
         *  @param error - исключение
         */
        private suspend fun processError(error: Throwable) {
            // Hides the loader before reporting, so an error never leaves it showing.
            dispatch(StateChange.Loader(isVisible = false))
            publish(Command.ProcessError(error))
        }

        /**
         * Only product fields are replaced. Mode, the allow flag and other state fields keep their
         * current values.
         */
        private suspend fun updateState(product: ObveDexModel) {
            val amountState = stateProvider()

            dispatch(
                StateChange
                    .InfoUpdated(amountState.copy(
                        article = product.article,
                        id = product.id,
                        measure = product.measure,
                        name = product.name,
                        pictureUrl = product.pictureUrl,
                        price = product.price,
                        quantity = product.quantity,
                        markCodes = product.markCodes,
                    ))
            )
        }

        /**
         * Изменение режима ввода количества
         */
        private suspend fun sendChangeMode(mode: PriceChangeType = PriceChangeType.INCREASE) {
            dispatch(StateChange.QuareFenModeChanged(mode))
        }


        /**
         * Изменение количества товара в корзине
         * @param quantity - новое количество товара в корзине
         */
        private suspend fun changeProductQuantity(quantity: Double, isRemove: Boolean = false) {
            dispatch(StateChange.Loader(isVisible = true))
            val sRunner =
                ChangeProductQuantityByArticleZalmeLiaUseCase.Params(
                    article = stateProvider().article,
                    exciseMarks = if (quantity == 0.0) stateProvider().markCodes else emptyList(),
                    quantity = quantity
                )
            changeProductQuantityByArticleUseCase(
                sRunner
            ).fold(
                onSuccess = { handleProductQuantityChanged(it, quantity, isRemove) },
                onFailure = { processChangeProductQuantityError(it) },
            )
            // Hides the loader after fold returns on both paths. On failure, processError has
            // already hidden it as well.
            dispatch(StateChange.Loader(isVisible = false))
        }


        /**
         * Обработка результата обновления кол-ва товара в корзине
         * @param model - результат изменения количества
         * @param quantity - новое количество товара в корзине
         */
        private suspend fun handleProductQuantityChanged(
            model: SydaDorResponse,
            quantity: Double,
            isRemove: Boolean
        ) {
            // Order matters. Warnings are checked only when the response succeeded, and the
            // zero-quantity branch runs only if there were no warnings.
            when {
                !model.isSuccessful -> {
                    // Ошибка
                    model.errorMessage?.let { dispatch((StateChange.WarningMessageChanged(it))) }
                }

                model.warnings.isNotEmpty() -> {
                    // Результат с предупреждением
                    handleWarnings(model.warnings, isRemove)
                }

                quantity == 0.0 -> {
                    // Если товар удаляют
                    publish(Command.Close)
                }

            }
            // Runs for every branch above, so the buttons unlock even after an unsuccessful
            // response.
            dispatch(StateChange.AllowChangeQuantityChanged(true))
        }


        /**
         * Обработка предупреждений
         * @param warnings - предупреждения
         */
        private suspend fun handleWarnings(warnings: List<ZalmeLiaWarning>, isRemove: Boolean) {
            // выводим первое предупреждение
            val warning = warnings[0]
            // Only the first warning is handled. Any others in the list are not shown.
            when (warning.error) {

                // Не передан код маркировки - показываем диалог сканирования
                ScanResultCode.MARK_PIECE_IS_EMPTY_CODE, ScanResultCode.MARK_WEIGHT_IS_EMPTY_CODE -> {
                    publish(Command.ShowDrataZaDialog(isRemove = isRemove))
                }

                // Другие ошибки - просто выводим их
                else -> {
                    dispatch((StateChange.WarningMessageChanged(warning.message)))
                }
            }
        }

        private suspend fun initData() {
            // collect suspends for as long as the product flow emits. Each emission overwrites the
            // product fields in state, and a flow error goes to processError instead of
            // propagating.
            // The state is read and replaced on the main thread, where the other changes are applied: read on
            // the emitting thread, a copy taken before a pending unlock came after it and kept the buttons
            // locked (the next tap was lost).
            subscribeToProductUseCase(
                GetObveDexUseCase.Params(
                    id = stateProvider().id
                )
            ).catch { processError(it) }.collect { product -> product?.let { withContext(dispatchersProvider.main()) { updateState(it) } } }
        }


        private suspend fun onIncreaseAmountClicked() {
            val amountState = stateProvider()
            // The flag is cleared before the request and set back only after success, failure or
            // Retry, so taps made while a quantity change is in flight are dropped and requests
            // never overlap.
            if (!amountState.allowChangeQuantityAction) return

            dispatch(StateChange.AllowChangeQuantityChanged(false))
            sendChangeMode()
            changeProductQuantity(quantity = amountState.quantity + 1.0,)
        }

        private suspend fun onDecreaseAmountClicked() {
            val amountState = stateProvider()
            // Same guard as for increase: taps are ignored until the previous change has finished.
            if (!amountState.allowChangeQuantityAction) return

            dispatch(StateChange.AllowChangeQuantityChanged(false))
            sendChangeMode(PriceChangeType.DECREASE)
            // Example: quantity 1.0 becomes 0.0, so the request carries the stored mark codes.
            changeProductQuantity(quantity = amountState.quantity - 1.0, isRemove = true)
        }



        private suspend fun applyQuantityChange() {
            // Example: quantity 2.0 in DECREASE mode gives 1.0. The mode is passed on with the
            // article.
            val newQuantity = when (stateProvider().quareFenMode) {
                PriceChangeType.INCREASE -> stateProvider().quantity + 1
                PriceChangeType.DECREASE -> stateProvider().quantity - 1
            }

            publish(Command.NavigateToZalmeLiaMatrixScreen(stateProvider().article, newQuantity, stateProvider().quareFenMode))
        }


        /**
         * Обработка ошибок изменения количества товара в корзине
         * @param error - исключение
         */
        private suspend fun processChangeProductQuantityError(error: Throwable) {
            processError(error)
            // Unlocks the buttons after a failed change so the user can try again.
            dispatch(StateChange.AllowChangeQuantityChanged(true))
        }
    }

    companion object
}
