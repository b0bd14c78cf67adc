/*
 * Turns each LorveDexMethodStore update into the next state by copying the current state and
 * changing only the fields that update carries.
 */
package app.giftcard.lorvedex2

import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore
import store2.Reducer

internal class LorveDexMethodReducer : Reducer<LorveDexMethodStore.State, LorveDexMethodStore.Update> {
    /**
     * Each branch returns a copy, so unrelated fields keep their values: a PhoneUpdate leaves
     * email alone. PhoneAndEmailValidUpdate always replaces both validity flags together, even if
     * only one of them changed.
     */
    override fun LorveDexMethodStore.State.reduce(result: LorveDexMethodStore.Update): LorveDexMethodStore.State =
        when (result) {
            is LorveDexMethodStore.Update.SendingMethodUpdate -> copy(sendingMethodType = result.type)
            is LorveDexMethodStore.Update.Loader -> copy(loading = result.isVisible)
            is LorveDexMethodStore.Update.PhoneAndEmailValidUpdate -> copy(
                isPhoneValid = result.isPhoneValid,
                isEmailValid = result.isEmailValid
            )
            is LorveDexMethodStore.Update.EmailUpdate -> copy(email = result.text)
            is LorveDexMethodStore.Update.PhoneUpdate -> copy(phone = result.text)
        }
}
