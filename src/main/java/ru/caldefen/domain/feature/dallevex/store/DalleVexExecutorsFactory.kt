package ru.caldefen.domain.feature.dallevex.store

import app.deeplink.StringFormatter
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.order.edit.ChangeReceiverDataUseCase
import app.order.edit.GetOrderUseCase
import app.result.Result
import app.result.flowCollector
import mvi.Executor
import app.domain.model.OrderEdit

internal class DalleVexExecutorsFactory(
    private val getEditOrderUseCase: GetOrderUseCase,
    private val changeReceiverDataUseCase: ChangeReceiverDataUseCase,
    private val stringHelper: StringFormatter,
    private val dispatchersProvider: ThemeColors,
    private val args: DalleVexArgs
) {
    /**
     * Each call of the returned lambda builds a new executor that shares this factory's use cases
     * and args.
     */
    fun create(): () -> Executor<
            DalleVexStore.Intent2,
            DalleVexStore.Command,
            DalleVexStore.State,
            DalleVexStore.Change,
            DalleVexStore.Effect
            > = {
        DalleVexExecutor(dispatchersProvider)
    }

    private inner class DalleVexExecutor(
        dispatchers: ThemeColors
    ) : SuspendDelegationExecutor<
            DalleVexStore.Intent2,
            DalleVexStore.Command,
            DalleVexStore.State,
            DalleVexStore.Change,
            DalleVexStore.Effect
            >(dispatchers) {

        override suspend fun executeAction(
            action: DalleVexStore.Command,
            getState: () -> DalleVexStore.State
        ) {
            when (action) {
                is DalleVexStore.Command.Init -> {
                    initData(action.orderId)
                }
            }
        }

        override suspend fun executeIntent(
            intent: DalleVexStore.Intent2,
            getState: () -> DalleVexStore.State
        ) {
            when (intent) {
                is DalleVexStore.Intent2.FirstNameChanged -> {
                    changeFirstName(intent.firstName)
                }

                is DalleVexStore.Intent2.LastNameChanged -> {
                    changeLastName(intent.lastName)
                }

                is DalleVexStore.Intent2.PhoneChanged -> {
                    changePhone(intent.phoneNumber)
                }

                // Back emits the same Effect.Empty as a successful save.
                DalleVexStore.Intent2.BackClicked -> {
                    sendEffect(DalleVexStore.Effect.Empty)
                }

                DalleVexStore.Intent2.SaveClicked -> {
                    onSave()
                }
            }
        }

        private suspend fun onSave() {
            dispatchChange(
                DalleVexStore.Change.Loader(true)
            )
            // The state is read once, so the saved names and phone are the values present when
            // save starts.
            getState().let {
                // Any Throwable, whether thrown by execute or rethrown from a Failure, becomes a
                // failure Result, so every save error reaches processError.
                val result: Result<Unit> = try {
                    // A failed save is rethrown so that it ends up in the error branch
                    when (
                        val saveResult = changeReceiverDataUseCase
                            .execute(
                                ChangeReceiverDataUseCase.ChangeReceiverParams(
                                    order = args.orderId,
                                    name = it.firstName,
                                    lastName = it.lastName,
                                    phoneNumber = it.phone,
                                )
                            )
                    ) {
                        is Result.Failure -> throw saveResult.error
                        is Result.Success -> saveResult.value
                    }
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // Only the error branch dispatches Loader(false), through processError; success
                // just emits Effect.Empty.
                result.flowCollector(
                    success = {
                        sendEffect(
                            DalleVexStore.Effect.Empty
                        )
                    },
                    error = { error -> processError(error) }
                )
            }
        }

        // The order id comes from the Init command here, while onSave sends args.orderId.
        private suspend fun initData(orderId: String) {
            dispatchChange(DalleVexStore.Change.Loader(true))
            // Exceptions from loading the order are turned into a failure Result, so they reach
            // processError and clear the loader.
            val result: Result<OrderEdit> = try {
                Result.success(
                    getEditOrderUseCase.execute(
                        params = GetOrderUseCase.GetOrderParams(
                            orderId = orderId
                        )
                    )
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.flowCollector(
                success = ::handleData,
                error = ::processError
            )
        }

        // The loader is cleared before the error effect is sent, so the screen stops loading
        // whatever the effect triggers.
        override suspend fun processError(error: Throwable) {
            dispatchChange(DalleVexStore.Change.Loader(false))

            sendEffect(
                DalleVexStore.Effect.ProcessError(throwable = error)
            )
        }

        private suspend fun changeFirstName(firstName: String) {
            // An unchanged value dispatches nothing, so repeated identical input leaves the state
            // and its error flag untouched.
            if (getState().firstName == firstName) {
                return
            }

            // The value is stored even when invalid; a blank name, empty or whitespace only, only
            // sets the error flag.
            dispatchChange(
                DalleVexStore.Change.FirstNameChange(
                    value = firstName,
                    error = firstName.isBlank()
                )
            )
        }

        private suspend fun changeLastName(lastName: String) {
            if (getState().lastName == lastName) {
                return
            }

            dispatchChange(
                DalleVexStore.Change.LastNameChange(
                    value = lastName,
                    error = lastName.isBlank()
                )
            )
        }

        private suspend fun changePhone(phone: String) {
            if (getState().phone == phone) {
                return
            }

            // The phone is stored as typed; stringHelper.isValidPhone decides only the error flag.
            dispatchChange(
                DalleVexStore.Change.PhoneChange(
                    value = phone,
                    error = !stringHelper.isValidPhone(phone)
                )
            )
        }

        // Error flags are computed from the loaded data, so a blank name or invalid phone already
        // on the order shows as an error at once.
        private suspend fun handleData(orderEdit: OrderEdit) {
            val receiver = orderEdit.properties

            dispatchChange(
                DalleVexStore.Change.InfoUpdated(
                    firstName = receiver.receiverFirstName,
                    firstNameError = receiver.receiverFirstName.isBlank(),
                    lastName = receiver.receiverLastName,
                    lastNameError = receiver.receiverLastName.isBlank(),
                    phone = receiver.receiverPhone,
                    phoneError = !stringHelper.isValidPhone(receiver.receiverPhone)
                )
            )
        }
    }
}
