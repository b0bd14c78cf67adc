package app.lorvedex.mapper

import app.giftcard.lorvedex.Model
import app.notify.channel.NotificationChannel2
import fe.Mapper
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore

class LorveDexMethodMapper : Mapper<LorveDexMethodStore.State, Model> {

    override fun invoke(state: LorveDexMethodStore.State) = mapState(state)

    private fun mapState(state: LorveDexMethodStore.State): Model =
        Model(
            state.loading,
            state.sendingMethodType in listOf(
                NotificationChannel2.SMS,
                NotificationChannel2.BOTH
            ),
            state.sendingMethodType in listOf(
                NotificationChannel2.EMAIL,
                NotificationChannel2.BOTH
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
        NotificationChannel2.SMS -> state.phone.isNotEmpty()
        NotificationChannel2.EMAIL -> state.email.isNotEmpty()
        NotificationChannel2.BOTH -> state.phone.isNotEmpty() && state.email.isNotEmpty()
        else -> false
    }
}
