/*
 * Turns the gift card sending-method store state into the view Model, passing values positionally.
 * BOTH counts as SMS and as email, so both channel flags are true for it. The error flags are the
 * inverse of the validity flags. The phone and email are passed through as they are.
 */
package app.lorvedex.mapper

import app.giftcard.lorvedex.Model
import app.notify.channel.SendingMethodType
import fe.Mapper
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore

class LorveDexMethodMapper : Mapper<LorveDexMethodStore.State, Model> {

    override fun invoke(state: LorveDexMethodStore.State) = mapState(state)

    private fun mapState(state: LorveDexMethodStore.State): Model =
        Model(
            state.loading,
            state.sendingMethodType in listOf(
                SendingMethodType.SMS,
                SendingMethodType.BOTH
            ),
            state.sendingMethodType in listOf(
                SendingMethodType.EMAIL,
                SendingMethodType.BOTH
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
     * True only when every channel the method needs has a non-empty contact. For example, BOTH
     * with a phone but an empty email gives false. Any method type other than these three gives
     * false.
     */
    private fun hasRequiredContacts(state: LorveDexMethodStore.State) = when (state.sendingMethodType) {
        SendingMethodType.SMS -> state.phone.isNotEmpty()
        SendingMethodType.EMAIL -> state.email.isNotEmpty()
        SendingMethodType.BOTH -> state.phone.isNotEmpty() && state.email.isNotEmpty()
        else -> false
    }
}
