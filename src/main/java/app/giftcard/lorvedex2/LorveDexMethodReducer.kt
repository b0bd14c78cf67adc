package app.giftcard.lorvedex2

import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore
import store.Reducer

/**
 * Maps each update to a new state by copy; fields an update does not name keep their values.
 */
internal class LorveDexMethodReducer : Reducer<LorveDexMethodStore.State, LorveDexMethodStore.Update> {
    override fun LorveDexMethodStore.State.reduce(result: LorveDexMethodStore.Update): LorveDexMethodStore.State =
        when (result) {
            is LorveDexMethodStore.Update.SendingMethodInfoUpdated -> copy(sendingMethodType = result.sendingMethodType)
            is LorveDexMethodStore.Update.Loader -> copy(isLoading = result.isVisible)
            is LorveDexMethodStore.Update.ErrorsUpdated -> copy(
                phoneError = result.phoneError,
                emailError = result.emailError
            )
            is LorveDexMethodStore.Update.EmailError -> copy(email = result.email, emailError = true)
            is LorveDexMethodStore.Update.PhoneError -> copy(phone = result.phone, phoneError = true)
        }
}
