/*
 * Drives the screen for editing an order's receiver first name, last name and phone. The factory's
 * create returns a lambda that builds a new inner executor on each call, and that executor uses
 * the factory's use cases, formatter and args. The Init command loads the order and fills the
 * state with the receiver's data and per-field error flags. Field intents update one value and
 * check it, and Save sends the current state's values to the change use case. Loading and saving
 * both turn the loader on; a failure turns it off and publishes ProcessError, while a successful
 * save publishes Empty.
 */
package ru.caldefen.domain.feature.dallevex.store

import app.deeplink.StringFormatter
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.edit.ChangeReceiverDataUseCase
import app.order.edit.GetOrderUseCase
import app.result.Result
import app.result.onResultSuspend
import store2.StoreExecutor as Executor
import app.domain.model.OrderEdit

internal class DalleVexExecutorsFactory(
    private val getEditOrderUseCase: GetOrderUseCase,
    private val changeReceiverDataUseCase: ChangeReceiverDataUseCase,
    private val stringHelper: StringFormatter,
    private val dispatchersProvider: AppDispatchers,
    private val args: DalleVexArgs
) {
    /**
     * Each call of the returned lambda makes a new executor instance, but all instances share this
     * factory's dependencies and args.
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

    /**
     * The class is inner, so it can read the outer factory's private use cases, formatter and args
     * without passing them in.
     */
    private inner class DalleVexExecutor(
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<
            DalleVexStore.Intent2,
            DalleVexStore.Command,
            DalleVexStore.State,
            DalleVexStore.Change,
            DalleVexStore.Effect
            >(dispatchers) {

        override suspend fun handleAction(
            action: DalleVexStore.Command,
            getState: () -> DalleVexStore.State
        ) {
            when (action) {
                is DalleVexStore.Command.Init -> {
                    // Loading uses the id carried by the command, whereas onSave takes the id from
                    // args.
                    initData(action.orderId)
                }
            }
        }

        override suspend fun handleIntent(
            intent: DalleVexStore.Intent2,
            getState: () -> DalleVexStore.State
        ) {
            when (intent) {
                is DalleVexStore.Intent2.OnFirstNameChanged -> {
                    changeFirstName(intent.firstName)
                }

                is DalleVexStore.Intent2.OnLastNameChanged -> {
                    changeLastName(intent.lastName)
                }

                is DalleVexStore.Intent2.OnPhoneChanged -> {
                    changePhone(intent.phoneNumber)
                }

                DalleVexStore.Intent2.BackClicked -> {
                    // Back publishes the same Empty effect that a successful save publishes, but
                    // nothing is saved.
                    publish(DalleVexStore.Effect.Empty)
                }

                DalleVexStore.Intent2.SaveClicked -> {
                    onSave()
                }
            }
        }

        private suspend fun onSave() {
            dispatch(
                DalleVexStore.Change.Loader(true)
            )
            // State is read once, so the save params hold the three field values as they were when
            // Save was handled.
            stateProvider().let {
                // The try covers both a returned Failure, which is rethrown, and any exception the
                // call throws, so both end up as one Result.failure.
                val result: Result<Unit> = try {
                    // A failed save is rethrown so that it ends up in the error branch
                    when (
                        val saveResult = changeReceiverDataUseCase(
                                ChangeReceiverDataUseCase.Params(
                                    orderId = args.orderId,
                                    firstName = it.firstName,
                                    lastName = it.lastName,
                                    phone = it.phone,
                                )
                            )
                    ) {
                        is Result.Failure -> throw saveResult.error
                        is Result.Success -> saveResult.result
                    }
                    // The value inside Success is dropped; only the fact that the save succeeded
                    // matters.
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // On success the loader is not dispatched off here; on failure processError clears
                // it before publishing the error.
                result.onResultSuspend(
                    block = {
                        publish(
                            DalleVexStore.Effect.Empty
                        )
                    },
                    onFailure = { error -> processError(error) }
                )
            }
        }

        private suspend fun initData(orderId: String) {
            dispatch(DalleVexStore.Change.Loader(true))
            // This use case returns the OrderEdit directly, so only a thrown exception leads to
            // the failure branch.
            val result: Result<OrderEdit> = try {
                Result.success(
                    getEditOrderUseCase(
                        GetOrderUseCase.Params(
                            orderId = orderId
                        )
                    )
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onResultSuspend(
                block = ::handleData,
                onFailure = ::processError
            )
        }

        // Shared failure path for loading and saving. It hides the loader first, then hands the
        // throwable to the view as an effect.
        private suspend fun processError(error: Throwable) {
            dispatch(DalleVexStore.Change.Loader(false))

            publish(
                DalleVexStore.Effect.ProcessError(error = error)
            )
        }

        private suspend fun changeFirstName(firstName: String) {
            // An unchanged value returns early, so repeating the same text dispatches nothing and
            // is not checked again.
            if (stateProvider().firstName == firstName) {
                return
            }

            dispatch(
                DalleVexStore.Change.FirstNameChange(
                    firstName = firstName,
                    error = firstName.isBlank()
                )
            )
        }

        private suspend fun changeLastName(lastName: String) {
            if (stateProvider().lastName == lastName) {
                return
            }

            dispatch(
                DalleVexStore.Change.LastNameChange(
                    lastName = lastName,
                    error = lastName.isBlank()
                )
            )
        }

        private suspend fun changePhone(phone: String) {
            if (stateProvider().phone == phone) {
                return
            }

            dispatch(
                DalleVexStore.Change.PhoneChange(
                    phone = phone,
                    error = !stringHelper.isValidPhone(phone)
                )
            )
        }

        // Applies the same checks as the single-field handlers to all three loaded values and
        // dispatches them together as one InfoUpdated change.
        private suspend fun handleData(orderEdit: OrderEdit) {
            val receiver = orderEdit.properties

            dispatch(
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
