/*
 * Runs LorveDexMethodMapper on store states built by copying one state that has only a phone. The
 * tests check which sending methods enable the next button, and that BOTH turns on the SMS and
 * email flags.
 */
package app.lorvedex.mapper

import app.notify.channel.SendingMethodType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore

class LorveDexMethodMapperTest {

    private val mapper = LorveDexMethodMapper()

    @Test
    fun nextIsEnabledOnlyWhenTheChosenChannelHasItsContacts() {
        val smsWithPhone = LorveDexMethodStore.State(phone = "+70000000000", sendingMethodType = SendingMethodType.SMS)
        val bothWithPhoneOnly = smsWithPhone.copy(sendingMethodType = SendingMethodType.BOTH)
        val none = smsWithPhone.copy(sendingMethodType = SendingMethodType.NONE)

        // SMS with a phone is enough to enable next.
        assertTrue(mapper(smsWithPhone).isNextButtonEnabled)
        // BOTH with only a phone stays disabled, so BOTH needs more than the phone.
        assertFalse(mapper(bothWithPhoneOnly).isNextButtonEnabled)
        // NONE keeps next disabled even with a phone.
        assertFalse(mapper(none).isNextButtonEnabled)
    }

    @Test
    fun bothChannelsTurnOnSmsAndEmail() {
        // No contacts are given, so both flags here come from the sending method alone.
        val model = mapper(LorveDexMethodStore.State(sendingMethodType = SendingMethodType.BOTH))

        assertTrue(model.isSmsEnabled)
        assertTrue(model.isEmailEnabled)
    }
}
