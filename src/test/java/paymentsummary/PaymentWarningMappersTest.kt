/*
 * Both mappers run over one list of payment types and are passed directly as functions to map.
 * WarningVisibilityMapper is true only for PAY, ONLINE, SBP and SBER_PAY. WarningTextMapper gives
 * the online warning only for PAY and ONLINE, and the generic text for the rest. Robolectric
 * supplies the string resources the text mapper reads.
 */
package paymentsummary

import app.payment5.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R

@RunWith(RobolectricTestRunner::class)
class PaymentWarningMappersTest {

    @Test
    fun onlineMethodsEnablePayingAndOnlyCardOnlineAndWalletGetTheOnlineWarning() {
        val context = RuntimeEnvironment.getApplication()
        val methods = listOf(PaymentType.PAY, PaymentType.ONLINE, PaymentType.SBP, PaymentType.SBER_PAY,
            PaymentType.CASH, PaymentType.CARD, PaymentType.UNDEFINED)

        assertEquals(listOf(true, true, true, true, false, false, false), methods.map(WarningVisibilityMapper()))

        val online = context.getString(R.string.payment_card_warning_online)
        val generic = context.getString(R.string.payment_card_warning)
        // SBP and SBER_PAY show a warning, but with the generic text, not the online one.
        assertEquals(listOf(online, online, generic, generic, generic, generic, generic), methods.map(WarningTextMapper(context)))
    }
}
