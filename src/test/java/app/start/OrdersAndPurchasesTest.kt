/*
 * Checks the order screens of the started app against one backend: the lists of current and
 * completed orders, order details and their actions, editing an order, tracking, rating, purchase
 * history and digital receipts. Each test signs in through OrdersGroupDriving.signIn and reaches
 * an order through openOrders and openOrder. It then taps, waits with settleUntil, and asserts on
 * shown texts, dialogs, started intents, the clipboard, WorkManager or backend.state. The backend
 * state is shared across the class's tests. Tests that change an order therefore reseed it at the
 * start or put it back at the end.
 */
package app.start

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.RatingBar
import android.webkit.WebView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.start.OrdersGroupDriving.click
import app.start.OrdersGroupDriving.clickIn
import app.start.OrdersGroupDriving.clickText
import app.start.OrdersGroupDriving.dialogTexts
import app.start.OrdersGroupDriving.find
import app.start.OrdersGroupDriving.clickInDialog
import app.start.OrdersGroupDriving.settle
import app.start.OrdersGroupDriving.settleUntil
import app.start.OrdersGroupDriving.signIn
import app.start.OrdersGroupDriving.tab
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import android.widget.TextView
import app.start.OrdersGroupDriving.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import ru.caldefen.R
import androidx.fragment.app.FragmentActivity
import backend.OrderLine
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment

/**
 * The orders and purchases jobs (41-47) of the started app, signed in as the seed user, who has two current
 * orders (100003 for delivery, 100004 ready for pickup with a product to replace) and two completed ones
 * (100001 rated, 100002 not yet).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrdersAndPurchasesTest : BackendUp() {

    /**
     * Opens the profile tab and then the list under item, and waits for first. Callers pass an
     * order number as first, because only the loaded list shows it.
     */
    private fun openOrders(screen: Activity, item: Int, first: String) {
        tab(screen, R.id.profile)
        settleUntil { screen.findViewById<View>(item)?.isShown == true }
        click(screen, item)
        settleUntil { first in texts(screen) }
    }

    private fun openOrder(screen: Activity, item: Int, number: String) {
        openOrders(screen, item, "Order No. $number")
        clickText(screen, "Order No. $number")
        // Waits for either the repeat button or the cancel button, so one helper serves any kind
        // of order.
        settleUntil { screen.findViewById<View>(R.id.btnRepeatOrder)?.isShown == true || screen.findViewById<View>(R.id.btnCancelOrder)?.isShown == true }
    }

    /** Starts editing order 100003 from its details; the edit time's notice shows and is confirmed. */
    private fun startEditing(screen: Activity) {
        openOrder(screen, R.id.miActualOrders, "100003")
        click(screen, R.id.btnEditOrder)
        settleUntil { "OK" in dialogTexts() }
        // check fails with the screen's texts in its message, so a missing notice shows where the
        // app stopped.
        check("OK" in dialogTexts()) { "No edit time notice after Edit order; the screen shows ${texts(screen)}" }
        clickInDialog("OK")
    }

    /**
     * Pops the next intent the app started, or returns null when there is none. Each call consumes
     * one intent.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun job41_theProfileListsCurrentAndCompletedOrdersCopiesANumberAndCallsTheShop() {
        val screen = signIn(backend)
        openOrders(screen, R.id.miActualOrders, "Order No. 100003")
        val actual = listOf("Actual orders", "Order No. 100004", "Ready to go", "Order No. 100003", "New")
        settleUntil { texts(screen).containsAll(actual) }
        assertTrue(texts(screen).containsAll(actual))
        // A completed order must not appear in the current list.
        assertTrue("Order No. 100001" !in texts(screen))

        // This targets the copy control inside the row that shows order 100003.
        clickIn(screen, "Order No. 100003", R.id.flCopyOrderNumber)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        settleUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "100003" }
        assertEquals("100003", clipboard.primaryClip!!.getItemAt(0).text.toString())
        clickIn(screen, "Order No. 100004", R.id.btnCall)
        settleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The call button hands a tel: intent to the system, and started pops it.
        assertEquals("tel:+78005550102", started()!!.data.toString())

        click(screen, R.id.ivBack)
        // Back returns to the profile, where the completed-orders item must show again before it
        // is opened.
        settleUntil { screen.findViewById<View>(R.id.miCompletedOrders)?.isShown == true }
        openOrders(screen, R.id.miCompletedOrders, "Order No. 100001")
        settleUntil { texts(screen).containsAll(listOf("Completed orders", "Order No. 100002", "Order No. 100001")) }
        assertTrue(texts(screen).containsAll(listOf("Completed orders", "Order No. 100002", "Order No. 100001")))
        assertTrue("Order No. 100003" !in texts(screen))
    }

    @Test
    fun job42_aReadyPickupOrderTakesAReplacementAndTheCustomersPlace() {
        val screen = signIn(backend)
        openOrder(screen, R.id.miActualOrders, "100004")
        // Closes the dialog the ready order opens with before its products are reached.
        clickInDialog("Ok")

        clickIn(screen, "Apples Golden", R.id.rbProduct)
        click(screen, R.id.btnSendReplacement)
        // The lines are compared as an ordered list of product ids after the replacement is sent.
        settleUntil { backend.state.orders["100004"]!!.lines.map { it.productId } == listOf("3002", "2001") }
        assertEquals(listOf("3002", "2001"), backend.state.orders["100004"]!!.lines.map { it.productId })

        click(screen, R.id.btnInPlace)
        clickInDialog("In the shop")
        // The stored pickup status and the waiting dialog are waited on together before either is
        // asserted.
        settleUntil { backend.state.orders["100004"]!!.pickupStatus == "inShop" && "Waiting in the shop" in dialogTexts() }
        assertEquals("inShop", backend.state.orders["100004"]!!.pickupStatus)
        assertTrue("Waiting in the shop" in dialogTexts())
        clickInDialog("Call")
        settleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals("tel:+78005550102", started()!!.data.toString())
    }

    @Test
    fun job42_aPlacedOrderIsCopiedAndItsPaymentPageOpens() {
        val screen = signIn(backend)
        openOrder(screen, R.id.miActualOrders, "100003")
        click(screen, R.id.flCopyOrderNumber)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        settleUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "100003" }
        assertEquals("100003", clipboard.primaryClip!!.getItemAt(0).text.toString())

        click(screen, R.id.btnPay)
        // webPage reads the last URL loaded by the screen's WebView. endsWith leaves the host out
        // of the check.
        settleUntil { webPage(screen)?.endsWith("/orders/100003") == true }
        assertTrue(webPage(screen)!!.endsWith("/orders/100003"))
    }

    @Test
    fun job42_repeatingACompletedOrderPutsItsProductsInTheCart() {
        val screen = signIn(backend)
        openOrder(screen, R.id.miCompletedOrders, "100001")
        click(screen, R.id.btnRepeatOrder)
        // The cart is keyed by the user's phone. containsAll is used because the shared cart may
        // still hold lines from other tests.
        settleUntil { backend.state.carts["79990000001"]?.lines?.keys?.containsAll(setOf("1001", "3001")) == true }
        assertTrue(backend.state.carts["79990000001"]!!.lines.keys.containsAll(setOf("1001", "3001")))
    }

    @Test
    fun job42_cancellingAnOrderSendsTheReasonToSupport() {
        val screen = signIn(backend)
        openOrder(screen, R.id.miActualOrders, "100003")
        click(screen, R.id.btnCancelOrder)
        settleUntil { screen.findViewById<View>(R.id.etReason)?.isShown == true }
        screen.findViewById<EditText>(R.id.etReason)!!.setText("Please cancel order 100003")
        click(screen, R.id.btnSend)
        // The thank-you dialog and the stored feedback are waited on together. The last feedback
        // entry is the one this test sent.
        settleUntil { "Thank you for your feedback" in dialogTexts() && backend.state.feedback.lastOrNull()?.get("message") == "Please cancel order 100003" }
        assertEquals("Please cancel order 100003", backend.state.feedback.last()["message"])
    }

    @Test
    fun job43_editingAnOrderChangesItsProductsOnTheBackend() {
        val screen = signIn(backend)
        startEditing(screen)
        // The edit time's end is watched: a notice a minute before and the end of the edit.
        val work = WorkManager.getInstance(screen)
        // singleOrNull keeps the wait from throwing while no work, or more than one, is queued.
        // The assert below then needs exactly one.
        settleUntil { work.getWorkInfosByTag("END_EDIT_WORK_TAG").get().singleOrNull()?.state == WorkInfo.State.ENQUEUED }
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosByTag("END_EDIT_WORK_TAG").get().single().state)

        clickIn(screen, "Kefir 2.5%, 930 ml", R.id.ivIncrease)
        // Each settle gives the change time to be sent before the next tap.
        settle(1500)
        clickIn(screen, "Gouda cheese", R.id.ivDelete)
        settle(1500)
        // Removing the last product would cancel the order: the app asks first.
        clickIn(screen, "Kefir 2.5%, 930 ml", R.id.ivDelete)
        clickInDialog("Continue")
        // After Continue, the expected rest state is kefir kept at quantity 3 and the cheese gone.
        settleUntil { texts(screen).containsAll(listOf("Kefir 2.5%, 930 ml", "3")) && "Gouda cheese" !in texts(screen) }
        assertTrue(texts(screen).containsAll(listOf("Kefir 2.5%, 930 ml", "3")))
        assertTrue("Gouda cheese" !in texts(screen))

        click(screen, R.id.btnSave)
        clickInDialog("Save changes and exit")
        // Saving must write the single kefir line at 3 and cancel the end-of-edit work. Both are
        // waited on together, along with the shown amount.
        settleUntil { "3 pcs" in texts(screen) && backend.state.orders["100003"]!!.lines.map { it.productId to it.quantity } == listOf("1002" to 3.0) &&
            work.getWorkInfosByTag("END_EDIT_WORK_TAG").get().single().state == WorkInfo.State.CANCELLED }
        assertEquals(listOf("1002" to 3.0), backend.state.orders["100003"]!!.lines.map { it.productId to it.quantity })
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosByTag("END_EDIT_WORK_TAG").get().single().state)
    }

    @Test
    fun job43_twoProductsChangedWithinAMomentAreBothSent() {
        // The class's tests share the backend: the order gets back the products it was placed with.
        backend.state.orders.getValue("100003").lines.run {
            // The lines are rebuilt from the backend's own product records: 1002 at 2 and 1003 at
            // 0.5. The single increase below then gives 2 + 1 = 3.
            clear()
            listOf("1002" to 2.0, "1003" to 0.5).forEach { (id, quantity) ->
                backend.state.product(id)!!.let { add(OrderLine(it.id, it.article, it.name, quantity, it.measure, it.price, it.oldPrice)) }
            }
        }
        val screen = signIn(backend)
        startEditing(screen)
        // The second product is changed before the first one's change is sent (650 ms).
        clickIn(screen, "Kefir 2.5%, 930 ml", R.id.ivIncrease)
        clickIn(screen, "Gouda cheese", R.id.ivDelete)
        // A single settle follows both taps, so the two changes are pending at the same time.
        settle(1500)

        click(screen, R.id.btnSave)
        clickInDialog("Save changes and exit")
        // The removed product is gone and kefir is at 3, which shows that both changes reached the
        // backend.
        settleUntil { backend.state.orders["100003"]!!.lines.map { it.productId to it.quantity } == listOf("1002" to 3.0) }
        assertEquals(listOf("1002" to 3.0), backend.state.orders["100003"]!!.lines.map { it.productId to it.quantity })
    }

    @Test
    fun job43_thePaymentOfAnOrderIsChangedWhileEditingIt() {
        val screen = signIn(backend)
        startEditing(screen)
        // The edit screen shows the order's current payment before it is changed.
        settleUntil { "Card online" in texts(screen) }
        assertTrue("Card online" in texts(screen))

        click(screen, R.id.tvPaymentEdit)
        settleUntil { "Pay in cash on receipt" in texts(screen) }
        clickText(screen, "Cash")
        // Cash is chosen first, then Pay applies the choice in the payment chooser.
        clickText(screen, "Pay")
        settleUntil { screen.findViewById<View>(R.id.btnSave)?.isShown == true && "Cash" in texts(screen) }
        assertTrue("Cash" in texts(screen))
        // The backend still holds online, because the change is kept on the screen until the order
        // is saved.
        assertEquals("online", backend.state.orders["100003"]!!.payment)

        click(screen, R.id.btnSave)
        clickInDialog("Save changes and exit")
        settleUntil { backend.state.orders["100003"]!!.payment == "cash" }
        assertEquals("cash", backend.state.orders["100003"]!!.payment)

        // The seed's card payment again, which the other jobs' tests of this order expect.
        backend.state.orders["100003"]!!.payment = "online"
    }

    @Test
    fun job43_theRecipientOfAnOrderIsChangedWhileEditingIt() {
        val screen = signIn(backend)
        startEditing(screen)
        click(screen, R.id.tvReceiverEdit)
        // The recipient form opens filled with the seed user's names and formatted phone.
        settleUntil { texts(screen).containsAll(listOf("Test", "User", "+7 (999) 000-00-01 ")) }
        // A field at a time, each given time to show the state it makes, as a user types.
        fun type(id: Int, text: String) { (find(screen) { it.id == id } as EditText).setText(text); repeat(3) { Thread.sleep(100); settle(300) } }

        // An empty first name is refused.
        type(R.id.etFirstName, "")
        // A refused name shows as the error text, with the save button turned off.
        settleUntil { "Enter the first name" in texts(screen) && !screen.findViewById<View>(R.id.btSave)!!.isEnabled }
        assertTrue("Enter the first name" in texts(screen))
        assertFalse(screen.findViewById<View>(R.id.btSave)!!.isEnabled)
        // First and last name set in one main-thread turn: both are kept, and the form comes to rest.
        val names = listOf(R.id.etFirstName, R.id.etLastName).map { id -> find(screen) { it.id == id } as EditText }
        // Both fields are set in one main-thread turn, with no settle between them.
        names[0].setText("Anna"); names[1].setText("Smirnova")
        settle(1000)
        var writes = 0
        // The listeners are attached only after the form has settled, so they count just the
        // rewrites that happen later.
        names.forEach { it.doAfterTextChanged { writes++ } }
        settle(1000)
        // The texts and the write count are compared as one list, so a failure shows all three. A
        // count of 0 means the fields did not rewrite each other.
        assertEquals(listOf("Anna", "Smirnova", "0"), names.map { it.text.toString() } + "$writes")
        type(R.id.etPhone, "79991234567")
        // The phone is typed as plain digits and shown formatted, with a trailing space.
        settleUntil { texts(screen).containsAll(listOf("Anna", "Smirnova", "+7 (999) 123-45-67 ")) }
        assertTrue(texts(screen).containsAll(listOf("Anna", "Smirnova", "+7 (999) 123-45-67 ")))
        click(screen, R.id.btSave)
        // The recipient card joins the two names and shows the phone as it was typed.
        settleUntil { texts(screen).containsAll(listOf("Anna Smirnova", "79991234567")) }
        assertTrue(texts(screen).containsAll(listOf("Anna Smirnova", "79991234567")))

        click(screen, R.id.btnSave)
        clickInDialog("Save changes and exit")
        settleUntil { "Anna Smirnova" in texts(screen) && screen.findViewById<View>(R.id.btnEditOrder)?.isShown == true && backend.state.orders["100003"]!!.recipient["fio"] == "Anna Smirnova" }
        // The email keeps its seeded value, since only the name and phone were edited.
        assertEquals(mapOf("fio" to "Anna Smirnova", "phone" to "79991234567", "email" to "test.user@example.com"), backend.state.orders["100003"]!!.recipient)
    }

    @Test
    fun job44_trackingShowsTheCourierPageOfTheOrder() {
        val screen = signIn(backend)
        openOrder(screen, R.id.miActualOrders, "100003")
        click(screen, R.id.btnTrackMyOrder)
        // The tracking screen's title and its WebView's page must both be shown.
        settleUntil { "Order tracking" in texts(screen) && webPage(screen)?.endsWith("/tracking/100003/") == true }
        assertTrue("Order tracking" in texts(screen))
        assertTrue(webPage(screen)!!.endsWith("/tracking/100003/"))
    }

    @Test
    fun job45_ratingADeliveredOrderStoresTheRating() {
        val screen = signIn(backend)
        openOrder(screen, R.id.miCompletedOrders, "100002")
        click(screen, R.id.btnRateOrder)
        // The first RatingBar under the screen is the one used, found by its type.
        settleUntil { OrdersGroupDriving.find(screen) { it is RatingBar } != null }
        (OrdersGroupDriving.find(screen) { it is RatingBar } as RatingBar).rating = 5f
        // This settle lets the rating's change reach the screen before Rate is tapped.
        settle(500)
        click(screen, R.id.btnRate)
        settleUntil { "Thank you for the rating" in texts(screen) && backend.state.orders["100002"]!!.rating == 5 }
        assertEquals(5, backend.state.orders["100002"]!!.rating)
        clickText(screen, "Continue")
        // Continue leads back to the completed orders list.
        settleUntil { texts(screen).containsAll(listOf("Completed orders", "Order No. 100002")) }
        assertTrue(texts(screen).containsAll(listOf("Completed orders", "Order No. 100002")))

        // Then the review of the app in the rating's flow: no first-commit line opens it, so it is opened with its own
        // factory. Five stars and Submit thank the user for the review, and the sheet then closes.
        InAppReviewDialogFragment.newInstance(InAppReviewDialogArgs(InAppReviewDialogArgs.Flow.RATE_ORDER))
            .show((screen as FragmentActivity).supportFragmentManager, "review")
        settleUntil { "Rate the app" in dialogTexts() }
        // The newest showing dialog is the review sheet just opened, and its rating bar is set
        // directly.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<RatingBar>(R.id.rbRatingApp)!!.rating = 5f
        clickInDialog("Submit")
        settleUntil { "Thank you for your review" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Thank you for your review" in dialogTexts())
        // After the thanks, the sheet closes by itself, and only the wait lets that happen.
        settleUntil { "Rate the app" !in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Rate the app" !in dialogTexts())
    }

    @Test
    fun job46_aPurchaseFromTheHistoryIsRepeatedIntoTheCart() {
        val screen = signIn(backend)
        tab(screen, R.id.profile)
        settleUntil { screen.findViewById<View>(R.id.miPurchases)?.isShown == true }
        click(screen, R.id.miPurchases)
        // Waits for the purchase's address and the screen's headings before checking what is
        // visible.
        settleUntil { OrdersGroupDriving.find(screen) { it is TextView && it.text == "Tverskaya street, 12" } != null && texts(screen).containsAll(listOf("Purchase history", "Selection for you")) }
        assertTrue(texts(screen).containsAll(listOf("Purchase history", "Selection for you")))
        // The first purchase shows on the history's first screen, under the selection, with no scroll.
        assertTrue(find(screen) { it is TextView && it.text == "Tverskaya street, 12" }!!.getGlobalVisibleRect(Rect()))
        clickText(screen, "Tverskaya street, 12")
        settleUntil { texts(screen).containsAll(listOf("Repeat purchase", "Purchase", "Tverskaya street, 12", "Croissant")) }
        // The products expected in the cart are read from order 100004 before the repeat.
        val lines = backend.state.orders["100004"]!!.lines.map { it.productId }
        assertTrue(texts(screen).containsAll(listOf("Purchase", "Tverskaya street, 12", "Croissant")))

        click(screen, R.id.btnRepeatPurchase)
        // The notice and the cart lines are waited on together. containsAll allows lines left in
        // the cart by other tests.
        settleUntil { "Products added to the cart" in texts(screen) && backend.state.carts["79990000001"]?.lines?.keys?.containsAll(lines) == true }
        assertTrue(backend.state.carts["79990000001"]!!.lines.keys.containsAll(lines))
    }

    @Test
    fun job47_digitalReceiptsAreTurnedOnFromTheMenu() {
        val screen = signIn(backend)
        // The menu opens from the home header's menu icon.
        click(screen, R.id.ivMenu)
        // The receipts item must be shown before it can be tapped.
        settleUntil { screen.findViewById<View>(R.id.miEcheck)?.isShown == true }
        click(screen, R.id.miEcheck)
        settleUntil { "test.user@example.com" in texts(screen) }
        click(screen, R.id.switchReceiveTaltevan)
        // The switch's change is stored on the user record, which is keyed by phone.
        settleUntil { backend.state.users["79990000001"]!!.digitalCheck }
        assertTrue(backend.state.users["79990000001"]!!.digitalCheck)
        settleUntil { "Digital receipts will be sent to this address" in dialogTexts() }
        assertTrue("Digital receipts will be sent to this address" in dialogTexts())
    }

    @Test
    fun job45_aLowRatingTakesAReasonAndACommentAndBackLeavesTheSentForm() {
        // Order 100002 unrated, as seeded (the other job 45 test of this class may have rated it); so again at the end.
        backend.state.orders["100002"]!!.rating = null
        val screen = signIn(backend)
        openOrder(screen, R.id.miCompletedOrders, "100002")
        click(screen, R.id.btnRateOrder)
        settleUntil { find(screen) { it is RatingBar } != null }
        (find(screen) { it is RatingBar } as RatingBar).rating = 3f
        // Three stars bring up the reasons and the comment field. Both are waited on before either
        // is used.
        settleUntil { "Late delivery" in texts(screen) && find(screen) { it.id == R.id.etCommentOrder } != null }
        find(screen) { it is android.widget.CheckBox && it.text == "Late delivery" }!!.performClick()
        (find(screen) { it.id == R.id.etCommentOrder } as EditText).setText("The courier came an hour late")
        settle(500)
        click(screen, R.id.btnRate)
        settleUntil { "Thank you for the rating" in texts(screen) && backend.state.orders["100002"]!!.rating == 3 }
        // The reason and the comment are stored as one text, joined by a newline: the checked
        // reason first, then the typed comment.
        assertEquals(3 to "Late delivery\nThe courier came an hour late", backend.state.orders["100002"]!!.let { it.rating to it.comment })
        clickText(screen, "Continue")
        settleUntil { texts(screen).containsAll(listOf("Completed orders", "Order No. 100002")) }
        // Back leaves the sent rating for the order it was given from.
        screen.onBackPressed()
        // Back lands on the order's details, with its Repeat order button, not on the rating form.
        settleUntil { texts(screen).containsAll(listOf("Order", "Order No. 100002", "Repeat order")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Order", "Order No. 100002", "Repeat order")))
        // The thank-you text and the Rate button must both be gone, so the sent form is not shown
        // again.
        assertTrue(texts(screen).toString(), "Thank you for the rating" !in texts(screen) && screen.findViewById<View>(R.id.btnRate)?.isShown != true)
        // The order is unrated again, as the other rating test of this class expects.
        backend.state.orders["100002"]!!.rating = null
    }

    /**
     * Returns null when no WebView is under the screen. Otherwise it returns the last URL its
     * shadow recorded.
     */
    private fun webPage(screen: Activity): String? =
        (OrdersGroupDriving.find(screen) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl }
}
