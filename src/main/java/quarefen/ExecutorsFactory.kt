package quarefen

import app.dispatchers2.ThemeColors
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.PriceChangeType
import app.model.common.ScanResultCode
import app.mvi.exec.SuspendDelegationExecutor
import app.result.collect
import kotlinx.coroutines.flow.catch
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.Command
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.Effect
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.Exit
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.State
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore.StateChange
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.GetObveDexUseCase

/**
 * Фабрика исполнителей, отвечающая за бизнес-логику всех Эффектов и Экшенов
 * @note При добавлении интентов и экшенов существует необходимость реализации/добавления обработчиков реализации
 */
internal class ExecutorsFactory(
    private val changeProductQuantityByArticleUseCase: ChangeProductQuantityByArticleZalmeLiaUseCase,
    private val subscribeToProductUseCase: GetObveDexUseCase,
    private val dispatchersProvider: ThemeColors,
) {

    /** Создание экзекьютора */
    fun createStore() = { ChangeQuantityExecutor(dispatchersProvider) }

    inner class ChangeQuantityExecutor(
        dispatchersProvider: ThemeColors,
    ) : SuspendDelegationExecutor<Effect, Exit, State, StateChange, Command>(dispatchersProvider) {

        override suspend fun executeIntent(intent: Effect, getState: () -> State) {
            when (intent) {
                Effect.Dismiss -> applyQuantityChange()
                Effect.Retry -> {
                    sendChangeMode()
                    // Resets the mode to INCREASE and unlocks the buttons, so a failed change can
                    // be attempted again.
                    dispatchStateChange(StateChange.AllowChangeQuantityChanged(true))
                }
                Effect.Close -> onDecreaseAmountClicked()
                Effect.HideKeyboard -> onIncreaseAmountClicked()
                is Effect.ShowSnackBarMessage -> dispatchCommand(Command.ShowMessage(intent.message))
            }
        }

        override suspend fun executeAction(action: Exit, getState: () -> State) {
            when (action) {
                Exit.Done -> initData()
            }
        }

        /**
         * Обработка ошибок
         *  @param error - исключение
         */
        override suspend fun processError(error: Throwable) {
            // Hides the loader before reporting, so an error never leaves it showing.
            dispatchStateChange(StateChange.Loader(show = false))
            dispatchCommand(Command.ProcessError(error))
        }

        /**
         * Only product fields are replaced. Mode, the allow flag and other state fields keep their
         * current values.
         */
        private suspend fun updateState(product: ObveDexModel) {
            val amountState = state()

            dispatchStateChange(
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
            dispatchStateChange(StateChange.QuareFenModeChanged(mode))
        }


        /**
         * Изменение количества товара в корзине
         * @param quantity - новое количество товара в корзине
         */
        private suspend fun changeProductQuantity(quantity: Double, isRemove: Boolean = false) {
            dispatchStateChange(StateChange.Loader(show = true))
            val sRunner =
                ChangeProductQuantityByArticleZalmeLiaUseCase.ChangeQuantityParams(
                    article = state().article,
                    markCodes = if (quantity == 0.0) state().markCodes else emptyList(),
                    newQuantity = quantity
                )
            changeProductQuantityByArticleUseCase.execute(
                param = sRunner
            ).collect(
                onSuccess = { handleProductQuantityChanged(it, quantity, isRemove) },
                onFailure = { processChangeProductQuantityError(it) },
            )
            // Hides the loader after collect returns on both paths. On failure, processError has
            // already hidden it as well.
            dispatchStateChange(StateChange.Loader(show = false))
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
                    model.errorMessage?.let { dispatchStateChange((StateChange.WarningMessageChanged(it))) }
                }

                model.warnings.isNotEmpty() -> {
                    // Результат с предупреждением
                    handleWarnings(model.warnings, isRemove)
                }

                quantity == 0.0 -> {
                    // Если товар удаляют
                    dispatchCommand(Command.Ignore)
                }

            }
            // Runs for every branch above, so the buttons unlock even after an unsuccessful
            // response.
            dispatchStateChange(StateChange.AllowChangeQuantityChanged(true))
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
                    dispatchCommand(Command.ShowDrataZaDialog(isRemove = isRemove))
                }

                // Другие ошибки - просто выводим их
                else -> {
                    dispatchStateChange((StateChange.WarningMessageChanged(warning.message)))
                }
            }
        }

        private suspend fun initData() {
            // collect suspends for as long as the product flow emits. Each emission overwrites the
            // product fields in state, and a flow error goes to processError instead of
            // propagating.
            subscribeToProductUseCase.buildProductFlow(
                param = GetObveDexUseCase.Params(
                    productId = state().id
                )
            ).catch { processError(it) }.collect { updateState(it) }
        }


        private suspend fun onIncreaseAmountClicked() {
            val amountState = state()
            // The flag is cleared before the request and set back only after success, failure or
            // Retry, so taps made while a quantity change is in flight are dropped and requests
            // never overlap.
            if (!amountState.allowChangeQuantityAction) return

            dispatchStateChange(StateChange.AllowChangeQuantityChanged(false))
            sendChangeMode()
            changeProductQuantity(quantity = amountState.quantity + 1.0,)
        }

        private suspend fun onDecreaseAmountClicked() {
            val amountState = state()
            // Same guard as for increase: taps are ignored until the previous change has finished.
            if (!amountState.allowChangeQuantityAction) return

            dispatchStateChange(StateChange.AllowChangeQuantityChanged(false))
            sendChangeMode(PriceChangeType.DECREASE)
            // Example: quantity 1.0 becomes 0.0, so the request carries the stored mark codes.
            changeProductQuantity(quantity = amountState.quantity - 1.0, isRemove = true)
        }



        private suspend fun applyQuantityChange() {
            // Example: quantity 2.0 in DECREASE mode gives 1.0. The mode is passed on with the
            // article.
            val newQuantity = when (state().quareFenMode) {
                PriceChangeType.INCREASE -> state().quantity + 1
                PriceChangeType.DECREASE -> state().quantity - 1
            }

            dispatchCommand(Command.NavigateToZalmeLiaMatrixScreen(state().article, newQuantity, state().quareFenMode))
        }


        /**
         * Обработка ошибок изменения количества товара в корзине
         * @param error - исключение
         */
        private suspend fun processChangeProductQuantityError(error: Throwable) {
            processError(error)
            // Unlocks the buttons after a failed change so the user can try again.
            dispatchStateChange(StateChange.AllowChangeQuantityChanged(true))
        }
    }

    companion object
}
