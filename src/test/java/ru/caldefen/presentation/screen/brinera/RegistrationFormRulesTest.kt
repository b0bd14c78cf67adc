/*
 * Checks when the registration form's send button becomes enabled, applying each reducer instance
 * as a function that takes a FormUiModel and returns the next one. For in-store orders the button
 * waits for an attached file. For online orders it waits for an order number instead.
 */
package ru.caldefen.presentation.screen.brinera

import app.banner7.StoreAvailability
import app.error2.EncodedFile
import form.ui.FormUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.caldefen.presentation.view.brinera.RegistrationFormView.FormChange

class RegistrationFormRulesTest {

    /**
     * Folds the changes in order from a blank form for item "3"; everything is filled except the
     * order number and the file.
     */
    private fun filledForm(orderType: StoreAvailability): FormUiModel =
        listOf(
            FormChange.NameChanged("Ann"),
            FormChange.PhoneChanged("+70000000000"),
            FormChange.EmailChanged("ann@example.com"),
            FormChange.AdditionalChanged("Card 1234"),
            FormChange.OrderTypeChanged(orderType),
        ).fold(FormUiModel(itemId = "3", additionalFieldHint = "Card")) { form, change ->
            FormStateReducer(change)(form)
        }

    @Test
    fun anInStoreFormCanBeSentOnlyWithTheReceiptAttached() {
        val typed = filledForm(StoreAvailability.IN_STORE)
        assertFalse(typed.isButtonEnabled)

        // SetNameForm attaches the file name and its encoded content, which enables the button for
        // an in-store form.
        val attached = SetNameForm("receipt.jpg", EncodedFile("Zm9v", 1))(typed)
        assertTrue(attached.isButtonEnabled)
        assertEquals("receipt.jpg", attached.filename)
        assertEquals("Zm9v", attached.file)

        // FormUpdate with no arguments removes the file, and the button is disabled again.
        val removed = FormUpdate()(attached)
        assertFalse(removed.isButtonEnabled)
        assertEquals(null, removed.file)
    }

    @Test
    fun anOnlineFormNeedsTheOrderNumberInsteadOfAReceipt() {
        val typed = filledForm(StoreAvailability.ONLINE)
        assertFalse(typed.isButtonEnabled)

        // Adding only the order number to the online form is enough to enable it.
        assertTrue(FormStateReducer(FormChange.OrderNumberChanged("A-17"))(typed).isButtonEnabled)
    }
}
