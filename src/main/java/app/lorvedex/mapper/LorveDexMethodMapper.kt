package app.lorvedex.mapper

import app.giftcard.lorvedex.StoreFactory
import app.notify.channel.NotificationChannel
import mapper.Mapper
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore

class LorveDexMethodMapper : Mapper<LorveDexMethodStore.State, StoreFactory> {

    override fun invoke(state: LorveDexMethodStore.State) = mapState(state)

    private fun mapState(state: LorveDexMethodStore.State): StoreFactory =
        StoreFactory(
            state.isLoading,
            state.sendingMethodType in listOf(
                NotificationChannel.SMS,
                NotificationChannel.BOTH
            ),
            state.sendingMethodType in listOf(
                NotificationChannel.EMAIL,
                NotificationChannel.BOTH
            ),
            state.phone.isNotEmpty(),
            state.email.isNotEmpty(),
            hasRequiredContacts(state),
            !state.isPhoneValid,
            !state.isEmailValid,
            state.phone,
            state.email
        )

    /**
     * True only when every contact the chosen channel needs is non-empty; any channel other than
     * SMS, EMAIL or BOTH counts as missing.
     */
    private fun hasRequiredContacts(state: LorveDexMethodStore.State) = when (state.sendingMethodType) {
        NotificationChannel.SMS -> state.phone.isNotEmpty()
        NotificationChannel.EMAIL -> state.email.isNotEmpty()
        NotificationChannel.BOTH -> state.phone.isNotEmpty() && state.email.isNotEmpty()
        else -> false
    }
}
