/*
 * Checks the change-payment dialog under Robolectric. The show helper builds the dialog on a fresh
 * activity with a fixed title and message, shows it, and binds the generated view binding to the
 * dialog's content view so tests can read and click its views. Each listener callback appends a
 * word to calls, so a test checks which callbacks fired, and in what order, by comparing that
 * list.
 */
package ui.paymentchange

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.ChangePaymentDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePaymentDialogTest {

    /**
     * Shared by every dialog one test shows, so a second show in the same test appends to the same
     * list; JUnit makes a new instance for each test, so each test starts with it empty.
     */
    private val calls = mutableListOf<String>()

    private fun show(canChange: Boolean): Pair<ChangePaymentDialog, ChangePaymentDialogBinding> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the dialog is created, so its layout inflates under a Material Components
        // theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val dialog = ChangePaymentDialog(activity, "Leave?", "Not paid yet", canChange, object : ChangePaymentDialog.PaymentChangeListener {
            override fun onConfirm() { calls += "confirm" }
            override fun onChangePayment() { calls += "change" }
        })
        dialog.show()
        // The dialog's inflated layout is the first child of the window's content frame, and that
        // child is what the binding is bound to.
        val content = dialog.requireViewById<ViewGroup>(android.R.id.content)
        return dialog to ChangePaymentDialogBinding.bind(content.getChildAt(0))
    }

    @Test
    fun showsTheCallersTitleAndMessageAndClosingConfirms() {
        val (dialog, binding) = show(canChange = false)
        assertEquals("Leave?", binding.titleView.text.toString())
        assertEquals("Not paid yet", binding.messageView.text.toString())
        // isShown is false if the button or any of its parents is not visible.
        assertEquals(false, binding.changePaymentButton.isShown)

        binding.closeButton.performClick()
        assertEquals(listOf("confirm"), calls)
        assertEquals(false, dialog.isShowing)
    }

    @Test
    fun changePaymentIsOfferedOnlyWhenAllowedAndStayingReportsNothing() {
        val (_, binding) = show(canChange = true)
        assertEquals(true, binding.changePaymentButton.isShown)
        binding.stayButton.performClick()
        assertEquals(emptyList<String>(), calls)

        // A fresh dialog for the change click; calls is still empty here, so the expected list
        // holds only this click.
        val (_, again) = show(canChange = true)
        again.changePaymentButton.performClick()
        assertEquals(listOf("change"), calls)
    }
}
