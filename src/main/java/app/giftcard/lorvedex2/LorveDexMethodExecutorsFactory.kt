/*
 * Holds the logic behind a screen where the user picks how a gift card's recipient is notified:
 * phone and email fields, SMS and email checkboxes, submit and back. The create() call returns a
 * lambda that builds a new executor, which routes each store action to a handler. Field and
 * channel edits are written to the cached order data first (read, copy with one field changed,
 * save) and then dispatched as store updates. Submit checks only the fields the chosen channel
 * needs, dispatches the results, and publishes Finish only when both pass.
 */
package app.giftcard.lorvedex2

import app.dispatchers2.AppDispatchers
import app.giftcard.usecase.GetOrderDataProvider
import app.giftcard.usecase.SaveOrderDataUseCase
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import app.notify.channel.SendingMethodType as NotificationChannel
import app.validation.EmailValidator
import app.validation.PhoneValidator
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore

class LorveDexMethodExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider,
    private val cacheGiftCardDataUseCase: SaveOrderDataUseCase,
    private val phoneValidator: PhoneValidator,
    private val emailValidator: EmailValidator
) {

    /**
     * Each call of the returned lambda builds a separate executor object. All such executors use
     * this factory's validators and the same order data providers.
     */
    fun create(): () -> StoreExecutor<
            LorveDexMethodStore.Action,
            LorveDexMethodStore.Tag,
            LorveDexMethodStore.State,
            LorveDexMethodStore.Update,
            LorveDexMethodStore.Effect
            > = {
        object :
            SuspendDelegationExecutor<
                    LorveDexMethodStore.Action,
                    LorveDexMethodStore.Tag,
                    LorveDexMethodStore.State,
                    LorveDexMethodStore.Update,
                    LorveDexMethodStore.Effect
                    >(
                dispatchersProvider
            ) {

            override suspend fun handleIntent(
                intent: LorveDexMethodStore.Action,
                getState: () -> LorveDexMethodStore.State
            ) {
                // Text and checkbox actions persist their changes, Submit runs validation, and
                // Back publishes Close without touching the cache or the state.
                when (intent) {
                    is LorveDexMethodStore.Action.UpdatePhoneText -> savePhone(intent.text)
                    is LorveDexMethodStore.Action.UpdateEmailText -> saveEmail(intent.text)
                    is LorveDexMethodStore.Action.ChangeSmsType -> toggleSms(intent.isChecked)
                    is LorveDexMethodStore.Action.ChangeEmailType -> toggleEmail(intent.isChecked)
                    LorveDexMethodStore.Action.Submit -> handleNavigateToDataCheckingScreen()
                    LorveDexMethodStore.Action.Back -> {
                        publish(LorveDexMethodStore.Effect.Close)
                    }
                }
            }

            private suspend fun toggleEmail(isChecked: Boolean) {
                // The channel holds two checkboxes as one value, and this flips only the email
                // part while keeping SMS as it is. For example, SMS plus checked gives BOTH, and
                // BOTH plus unchecked gives SMS.
                val channel = stateProvider().sendingMethodType
                when {
                    channel == NotificationChannel.SMS && isChecked -> {
                        saveSendingMethod(NotificationChannel.BOTH)
                    }

                    channel == NotificationChannel.EMAIL && !isChecked -> {
                        saveSendingMethod(NotificationChannel.NONE)
                    }

                    channel == NotificationChannel.BOTH && !isChecked -> {
                        saveSendingMethod(NotificationChannel.SMS)
                    }

                    channel == NotificationChannel.NONE && isChecked -> {
                        saveSendingMethod(NotificationChannel.EMAIL)
                    }

                    else -> {
                        // This covers any other combination, such as EMAIL with checked, where the
                        // value already matches. Nothing is saved or dispatched.
                        return
                    }
                }
            }

            private suspend fun toggleSms(isChecked: Boolean) {
                // This mirrors toggleEmail but flips the SMS part. For example, EMAIL plus checked
                // gives BOTH, and BOTH plus unchecked gives EMAIL.
                val channel = stateProvider().sendingMethodType
                when {
                    channel == NotificationChannel.SMS && !isChecked -> {
                        saveSendingMethod(NotificationChannel.NONE)
                    }

                    channel == NotificationChannel.EMAIL && isChecked -> {
                        saveSendingMethod(NotificationChannel.BOTH)
                    }

                    channel == NotificationChannel.BOTH && !isChecked -> {
                        saveSendingMethod(NotificationChannel.EMAIL)
                    }

                    channel == NotificationChannel.NONE && isChecked -> {
                        saveSendingMethod(NotificationChannel.SMS)
                    }

                    else -> {
                        return
                    }
                }
            }

            private suspend fun handleNavigateToDataCheckingScreen() {
                // The phone is checked only when SMS is selected, alone or in BOTH. Otherwise it
                // counts as valid, so an unused field cannot block submit.
                val isPhoneValid = when (stateProvider().sendingMethodType) {
                    NotificationChannel.SMS -> isPhoneValid(stateProvider().phone)
                    NotificationChannel.BOTH -> isPhoneValid(stateProvider().phone)
                    else -> true
                }
                val isEmailValid = when (stateProvider().sendingMethodType) {
                    NotificationChannel.EMAIL -> isEmailValid(stateProvider().email)
                    NotificationChannel.BOTH -> isEmailValid(stateProvider().email)
                    else -> true
                }

                // Flags are dispatched before the early return, so the state gets error flags on
                // failure and cleared flags on success.
                dispatch(
                    LorveDexMethodStore.Update.PhoneAndEmailValidUpdate(
                        isPhoneValid = isPhoneValid,
                        isEmailValid = isEmailValid
                    )
                )

                // With BOTH, a valid phone and a bad email, isEmailValid is false, so the method
                // returns here and no Finish is published.
                if (!isPhoneValid || !isEmailValid) return

                publish(LorveDexMethodStore.Effect.Finish)
            }

            private suspend fun savePhone(text: String) {
                // Unchanged text returns early, which skips a cache write and a duplicate update.
                if (text == stateProvider().phone) return
                val orderData = getCachedGiftCardDataUseCase.invoke().copy(
                    // a bare "7" prefix is cached as an empty phone
                    recipientPhone = if (text == "7") "" else text,
                )
                cacheGiftCardDataUseCase.saveOrderData(orderData)
                // State gets the raw text, including a bare "7", while the cache gets "" for that
                // case.
                dispatch(
                    LorveDexMethodStore.Update.PhoneUpdate(
                        text = text
                    )
                )
            }

            private suspend fun saveEmail(text: String) {
                if (text == stateProvider().email) return
                // The email is cached exactly as typed, and its validity is only checked on
                // Submit.
                val orderData = getCachedGiftCardDataUseCase.invoke().copy(
                    recipientEmail = text,
                )
                cacheGiftCardDataUseCase.saveOrderData(orderData)
                dispatch(
                    LorveDexMethodStore.Update.EmailUpdate(
                        text = text
                    )
                )
            }

            // The chosen channel is stored in the cached order before state changes, so cache and
            // state stay in step.
            private suspend fun saveSendingMethod(type: NotificationChannel) {
                // The order is re-read from the cache before the copy, so earlier phone and email
                // edits survive the copy.
                val orderData = getCachedGiftCardDataUseCase.invoke().copy(
                    sendingMethodType = type
                )
                cacheGiftCardDataUseCase.saveOrderData(orderData)
                dispatch(LorveDexMethodStore.Update.SendingMethodUpdate(type))
            }

            // This delegates to the injected validator and is only called from Submit handling.
            private fun isPhoneValid(phone: String): Boolean {
                return phoneValidator.isValid(phone)
            }

            private fun isEmailValid(email: String): Boolean {
                return emailValidator.isValid(email)
            }
        }
    }

}
