/*
 * Drives the started app through cart, checkout, address, gift card, web payment, saved card and
 * subscription jobs, and checks each by the texts on screen and by the backend's recorded carts,
 * orders and users. Each test first launches and signs in through a helper (openedShipmentMethods,
 * signedInWithPickup or G40PaySteps.signedIn), then taps and types through step helpers. Before
 * every assertion it waits with settleUntil on a visible text or a backend condition, because
 * screens and network answers arrive later. The backend itself comes from BackendUp, which starts
 * it once before the class and stops it after.
 */
package app.start

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.G40Steps.click
import app.start.G40Steps.clickText
import app.start.G40Steps.find
import app.start.G40Steps.settle
import app.start.G40Steps.settleUntil
import app.start.G40Steps.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import ru.caldefen.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The cart and checkout jobs (group g40) on the started app, with the backend stand-in up. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CartCheckoutTest : BackendUp() {

    /** The cart's edit icons of the shipment method: the shipment row's, or the pickup/delivery row's once one is chosen. */
    private val EDITS = setOf(R.id.ivShipmentEdit, R.id.ivPickupEdit, R.id.ivDeliveryEdit)

    /**
     * Flattens every cart in the backend into (productId, quantity) pairs, in the order the maps
     * iterate. Tests compare this with exact lists, so line order matters, and an empty list means
     * no cart holds a line.
     */
    private fun lines() = backend.state.carts.values.flatMap { c -> c.lines.values.map { it.productId to it.quantity } }

    /** Starts, chooses the city, signs in and opens the shipment methods from the cart's shipment row. */
    private fun openedShipmentMethods(): Activity {
        // A var because signIn hands back an activity that later steps must use in place of the
        // launched one.
        var screen = AppStart.launch()
        G40Steps.chooseCity(screen)
        screen = G40Steps.signIn(screen, backend)
        G40Steps.tab(screen, R.id.cart)
        // The wait and the tap use the same predicate, so whichever of the three edit icons is
        // shown gets tapped.
        settleUntil { find(screen) { it.id in EDITS } != null }
        find(screen) { it.id in EDITS }!!.performClick()
        // This checks exact list equality, so the four texts must be the only visible ones and in
        // this order.
        settleUntil { texts(screen) == listOf("Method of obtaining", "Delivery", "Delivery within an hour", "Pickup") }
        return screen
    }

    /** Signs in and, from the cart's shipment row, picks pickup at the first shop of the list and its 12:00-15:00 slot. */
    private fun signedInWithPickup(): Activity {
        var screen = openedShipmentMethods()
        click(screen, R.id.moPickup)
        settleUntil { "List" in texts(screen) }
        settle(2000)
        clickText(screen, "List")
        settleUntil { "Tverskaya street, 12" in texts(screen) }
        clickText(screen, "Tverskaya street, 12")
        settle(1000)
        clickText(screen, "Choose this shop")
        settleUntil { "12:00-15:00" in texts(screen) }
        // The slot screen's texts are kept now because Continue leaves this screen, and they are
        // checked against the backend's date at the end.
        val slots = texts(screen)
        clickText(screen, "12:00-15:00")
        settle(500)
        clickText(screen, "Continue")
        // From here on the test uses whatever activity follow returns.
        screen = G40Steps.follow(screen, 300)

        // The backend's cart holds the pickup shop and the slot; the slot's day is named by its own weekday.
        settleUntil { backend.state.carts.values.singleOrNull()?.props?.get("interval_delivery") == "12:00-15:00" }
        // single() fails if the backend holds more than one cart, so this also checks that one
        // cart exists.
        val cart = backend.state.carts.values.single()
        // Delivery kind, shop and interval are compared as one list, so a failure shows all three
        // at once.
        assertEquals(listOf("pickup", "101", "12:00-15:00"), listOf(cart.delivery, cart.shopId, cart.props?.get("interval_delivery")))
        // date_reciept is stored as dd.MM.yyyy text; the cast throws if the prop is missing.
        val day = LocalDate.parse(cart.props?.get("date_reciept") as String, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val name = day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        // The searched text is the weekday's full English name, a comma and a space, then the day
        // as dd.MM. Joining with ", " lets the match span a weekday and a date held in two
        // adjacent text views.
        assertTrue(slots.toString(), slots.joinToString(", ").contains(name + ", " + day.format(DateTimeFormatter.ofPattern("dd.MM"))))
        return screen
    }

    /** Taps Buy on the list row that shows [name]. */
    private fun buy(screen: Activity, name: String) {
        val list = find(screen) { it.id == R.id.rvAvailableProducts } as RecyclerView
        // If the product is not shown yet, the list scrolls down once by the height of its first
        // row.
        if (find(screen) { it is TextView && it.text.toString() == name } == null) list.scrollBy(0, list.getChildAt(0).height)
        settle(500)
        // If the product is still not found, the failure message lists every visible text.
        val label = checkNotNull(find(screen) { it is TextView && it.text.toString() == name }) { texts(screen).toString() }
        // Walks up from the label to the view whose parent is the list, which is the row. That way
        // btnBuy is taken from this product's row and not from another row's.
        val row = generateSequence(label) { it.parent as? View }.first { it.parent === list }
        row.findViewById<View>(R.id.btnBuy)!!.performClick()
        settle(3000)
    }

    @Test
    fun aPickupCartTakesTwoProductsAQuantityAndAPromoCodeAndIsCleared() {
        val screen = signedInWithPickup()
        G40Steps.tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        clickText(screen, "Dairy and eggs")
        settleUntil { "Milk 3.2%, 1 l" in texts(screen) }
        buy(screen, "Milk 3.2%, 1 l")
        buy(screen, "Kefir 2.5%, 930 ml")
        // Both products are in the backend with quantity 1.0, milk (1001) first because it was
        // bought first.
        settleUntil { lines() == listOf("1001" to 1.0, "1002" to 1.0) }
        assertEquals(listOf("1001" to 1.0, "1002" to 1.0), lines())
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Milk 3.2%, 1 l", "Kefir 2.5%, 930 ml")))
        G40Steps.tab(screen, R.id.cart)
        settleUntil { "Kefir 2.5%, 930 ml" in texts(screen) }

        // The quantity is set as a keyboard would: the field gets focus, takes the text, then gets
        // the IME Done action.
        val amount = find(screen) { it.id == R.id.etAmount } as EditText
        amount.requestFocus()
        amount.setText("6")
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // With six milks and one kefir the total is 618,90. The next test shows six milks alone as
        // 539,40, so a milk is 89,90 and the kefir 79,50.
        settleUntil { "618,90 ₽" in texts(screen) && lines() == listOf("1001" to 6.0, "1002" to 1.0) }
        assertEquals(listOf("1001" to 6.0, "1002" to 1.0), lines())

        // The user types a code once the cart has reloaded, and taps Apply a moment later.
        settleReal(1)
        // A code the backend refuses goes first, so "Not applied" must appear before the valid
        // code is tried.
        G40Steps.type(screen, R.id.etPromoCode, "WRONG")
        settle(300)
        click(screen, R.id.tvApplyPromoCode)
        settleUntil { "Not applied" in texts(screen) }
        assertTrue(texts(screen).toString(), "Not applied" in texts(screen))
        settleReal(1)
        G40Steps.type(screen, R.id.etPromoCode, "DAIRY10")
        settle(300)
        click(screen, R.id.tvApplyPromoCode)
        // -61,89 is a tenth of 618,90, and 557,01 is 618,90 minus 61,89.
        settleUntil { texts(screen).containsAll(listOf("Applied", "-61,89", "About 557,01")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Applied", "-61,89", "About 557,01")))

        // Clearing asks for confirmation first. The wait needs both the empty-cart text and no
        // lines in the backend.
        click(screen, R.id.btnClearCart)
        settle(1000)
        clickText(screen, "Yes")
        settleUntil { "Your cart is empty" in texts(screen) && lines().isEmpty() }
        assertTrue(texts(screen).toString(), "Your cart is empty" in texts(screen))
        assertEquals(emptyList<Pair<String, Double>>(), lines())
    }

    @Test
    fun theShipmentMethodScreenOffersTheCitysWaysAndBackLeavesIt() {
        var screen = openedShipmentMethods()
        // The method screen must show exactly these four texts, in this order.
        assertEquals(listOf("Method of obtaining", "Delivery", "Delivery within an hour", "Pickup"), texts(screen))

        click(screen, R.id.ivBack)
        // Back may bring up another activity, so the test goes on with the one follow returns.
        screen = G40Steps.follow(screen, 300)
        settleUntil { "Home" in texts(screen) }
        // The method screen's title is gone and Home shows.
        assertTrue(texts(screen).toString(), "Method of obtaining" !in texts(screen) && "Home" in texts(screen))
    }

    @Test
    fun aPickupOrderTakesItsOptionsACommentAndCashAndReachesTheBackend() {
        val screen = signedInWithPickup()
        G40Steps.tab(screen, R.id.catalog)
        settleUntil { "Dairy and eggs" in texts(screen) }
        clickText(screen, "Dairy and eggs")
        settleUntil { "Milk 3.2%, 1 l" in texts(screen) }
        buy(screen, "Milk 3.2%, 1 l")
        G40Steps.tab(screen, R.id.cart)
        settleUntil { "Milk 3.2%, 1 l" in texts(screen) }
        val amount = find(screen) { it.id == R.id.etAmount } as EditText
        amount.requestFocus()
        amount.setText("6")
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // 539,40 is six milks at 89,90. Send is only tapped once it is enabled.
        settleUntil { "539,40 ₽" in texts(screen) && find(screen) { it.id == R.id.btnSendOrder }?.isEnabled == true }
        val send = find(screen) { it.id == R.id.btnSendOrder }!!
        assertTrue(texts(screen).toString(), send.isEnabled)
        send.performClick()

        // Delivery options (36): the cart's packing choices and extras; then the confirmation (37).
        settleUntil { texts(screen).containsAll(listOf("Done", "Replace a missing product", "Remove a missing product", "No bags")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Replace a missing product", "Remove a missing product", "No bags")))
        clickText(screen, "Remove a missing product")
        clickText(screen, "No bags")
        settle(500)
        clickText(screen, "Done")
        // This cart object is read again in the last checks. Those checks expect the backend to
        // have written the comment and packing choices into this same object by then.
        val cart = backend.state.carts.values.single()
        // The confirmation screen must show the pickup day and the interval joined by one space.
        val slot = cart.props?.get("date_reciept").toString() + " " + cart.props?.get("interval_delivery")
        settleUntil { texts(screen).containsAll(listOf("Order from the shop", "Pickup", "Tverskaya street, 12", slot)) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Pickup", "Tverskaya street, 12", slot)))
        G40Steps.type(screen, R.id.etCommentOrder, "Ring twice")
        settle(500)
        click(screen, R.id.btnSendOrder)

        // Payment (38): cash, then the order is placed from the cart.
        settleUntil { "Cash" in texts(screen) }
        // The order keys are taken before Continue, so the new order is the only one not among
        // them, whatever orders the backend held already.
        val before = backend.state.orders.keys.toSet()
        clickText(screen, "Cash")
        settle(500)
        click(screen, R.id.btnContinue)
        settleUntil { "Order placed" in texts(screen) && lines().isEmpty() }
        assertTrue(texts(screen).toString(), "Order placed" in texts(screen))
        val order = backend.state.orders.values.single { it.id !in before }
        // Delivery kind, shop, payment and slot are compared in one list, and the slot is rebuilt
        // from the order's own fields.
        assertEquals(listOf("pickup", "101", "cash", slot), listOf(order.delivery, order.shopId, order.payment, order.dateReceipt + " " + order.interval))
        assertEquals(listOf("Milk 3.2%, 1 l" to 6.0), order.lines.map { it.name to it.quantity })
        // "Ring twice" comes from the comment field, "remove" from "Remove a missing product" and
        // ["no_bags"] from "No bags".
        assertEquals(listOf("Ring twice", "remove", listOf("no_bags")), listOf("comments", "for_stock_packer", "additional").map { cart.props?.get(it) })
        // Placing the order leaves no cart line in the backend.
        assertEquals(emptyList<Pair<String, Double>>(), lines())
    }

    /** Waits with real time passing too (the address search waits a second after the last key). */
    private fun settleReal(rounds: Int = 3) = repeat(rounds) { settle(1000); Thread.sleep(300) }

    @Test
    fun anAddressIsAddedThroughTheSearchAndEditedFromTheProfile() {
        var screen = openedShipmentMethods()
        click(screen, R.id.moDelivery)
        settleUntil { "New address" in texts(screen) }

        // Save with no address is refused; the search finds the address from the geocoder stand-in.
        click(screen, R.id.btnConfirm)
        // Confirm with an empty address field is refused with this prompt before any search is
        // made.
        settleUntil { "Enter the address" in texts(screen) }
        click(screen, R.id.etAddress)
        // Tapping the address field opens the search screen; the wait is for its search field.
        settleUntil { find(screen) { it.id == R.id.etSearch } != null }
        G40Steps.type(screen, R.id.etSearch, "Tverskaya")
        // Three rounds of settleReal give real time for the search's delay after the last key.
        settleReal()
        val found = find(screen) { it.id == R.id.rvAddress } as RecyclerView
        // The result list is measured and laid out at 1000×2000 by hand. A RecyclerView creates
        // its row views only during layout, and without them clickText would find no result text.
        found.measure(0, 0)
        found.layout(0, 0, 1000, 2000)
        settle(300)
        clickText(screen, "Tverskaya street, 12")
        settleReal(2)
        click(screen, R.id.btnSaveAddress)
        settleUntil { "Tverskaya street, 12" in texts(screen) }
        assertTrue(texts(screen).toString(), "Tverskaya street, 12" in texts(screen))
        G40Steps.type(screen, R.id.etFlat, "15")
        click(screen, R.id.btnConfirm)
        // The user record is fetched once and then polled. This works only if the backend updates
        // this same object.
        val user = backend.state.users.getValue("79990000001")
        settleUntil { user.addresses.isNotEmpty() && texts(screen).containsAll(listOf("Delivery date and time", "12:00-15:00")) }
        // The stored address adds country and city in front of the picked result, and the flat is
        // saved as "15".
        assertEquals(listOf("Россия, Moscow, Tverskaya street, 12" to "15"), user.addresses.map { it.fields["address"] to it.fields["flat"] })
        assertTrue(texts(screen).toString(), "Delivery date and time" in texts(screen))

        // Edit: the profile's address list opens the address, whose flat changes.
        clickText(screen, "12:00-15:00")
        settle(500)
        clickText(screen, "Continue")
        screen = G40Steps.follow(screen, 300)
        G40Steps.tab(screen, R.id.profile)
        settleUntil { find(screen) { it.id == R.id.miAddresses } != null }
        click(screen, R.id.miAddresses)
        settleReal(2)
        // The profile list shows the full stored form of the address, not the search result's
        // short one.
        clickText(screen, "Россия, Moscow, Tverskaya street, 12")
        settleReal()
        G40Steps.type(screen, R.id.etFlat, "16")
        click(screen, R.id.btnConfirm)
        // The same stored address now has flat "16", and still only one address exists.
        settleUntil { user.addresses.singleOrNull()?.fields?.get("flat") == "16" }
        assertEquals(listOf("Россия, Moscow, Tverskaya street, 12" to "16"), user.addresses.map { it.fields["address"] to it.fields["flat"] })
    }

    @Test
    fun aGiftCardIsChosenGreetedTimedSentBySmsAndOrderedUnpaid() {
        val screen = G40PaySteps.signedIn(backend)
        G40PaySteps.openGiftCardValue(screen)

        // 1. The value: a swipe brings the second card (1000) into view.
        val cards = find(screen) { it.id == R.id.rvCards } as RecyclerView
        // The list scrolls sideways by its own width, read after G40PaySteps.layOut(cards), so the
        // next card comes into view.
        G40PaySteps.layOut(cards).let { cards.scrollBy(cards.width, 0) }
        settle(500)
        click(screen, R.id.btnNext)
        // 2. The greeting: Next stays off while every field is empty.
        settleUntil { find(screen) { it.id == R.id.etTo } != null }
        // Next starts disabled, before any greeting field has text.
        assertTrue(!find(screen) { it.id == R.id.btnNext }!!.isEnabled)
        // mapOf keeps insertion order, so To, From and the greeting are typed in turn, each
        // followed by settle(1000).
        mapOf(R.id.etTo to "Anna", R.id.etFrom to "Oleg", R.id.etCongratulation to "Happy birthday").forEach { (id, text) ->
            G40Steps.type(screen, id, text)
            settle(1000)
        }
        click(screen, R.id.btnNext)
        // 3. The time: at once after payment.
        settleUntil { "Immediately after payment" in texts(screen) }
        click(screen, R.id.rbImmediatelyAfterPayment)
        settle(500)
        click(screen, R.id.btnNext)
        // 4. The way: by SMS to the recipient's phone.
        settleUntil { "SMS" in texts(screen) }
        click(screen, R.id.cbSms)
        settle(500)
        // The phone field gets focus before the number goes in.
        find(screen) { it.id == R.id.etPhone }!!.requestFocus()
        G40Steps.type(screen, R.id.etPhone, "9990000002")
        settle(1000)
        click(screen, R.id.btnNext)
        // 5. The check, then payment by card.
        settleUntil { texts(screen).containsAll(listOf("Pay", "Anna", "Oleg", "Happy birthday", "Immediately after payment", "79990000002")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Anna", "Oleg", "Happy birthday", "Immediately after payment", "79990000002")))
        click(screen, R.id.btnNext)
        settleUntil { "Card" in texts(screen) }
        clickText(screen, "Card")
        // Tapping Card creates an order; the wait lasts until the web page's URL ends with the
        // path of the last order in the backend.
        settleUntil { G40PaySteps.page(screen)?.endsWith("/api/orders/${backend.state.orders.values.last().id}") == true }

        val order = backend.state.orders.values.last()
        // The order is for the second card (cert1000, total 1000.0), the recipient is from the
        // greeting and SMS steps, and it is not yet paid.
        assertEquals(listOf<Any?>("certificate", "cert1000", 1000.0, false, "Anna", "79990000002"),
            listOf(order.kind, order.lines.single().article, order.total, order.paid, order.recipient["fio"], order.recipient["phone"]))
        assertTrue(G40PaySteps.page(screen)!!.endsWith("/api/orders/${order.id}"))
    }

    @Test
    fun backOnTheGiftCardsValueStepReturnsToTheGiftCardsPage() {
        val screen = G40PaySteps.signedIn(backend)
        G40PaySteps.openGiftCardValue(screen)

        click(screen, R.id.ivBack)
        settleUntil { "Buy a gift card" in texts(screen) }

        // The gift cards page shows, and the value step's card list is gone.
        assertTrue(texts(screen).toString(), "Buy a gift card" in texts(screen) && find(screen) { it.id == R.id.rvCards } == null)
    }

    @Test
    fun anUnpaidOrderIsPaidByCardInItsWebPageAndThenTheSuccessScreenShows() {
        val screen = G40PaySteps.signedIn(backend)
        G40Steps.tab(screen, R.id.profile)
        settleUntil { find(screen) { it.id == R.id.miActualOrders } != null }
        click(screen, R.id.miActualOrders)
        // Order 100003 is already in the backend for this user.
        settleUntil { "Order No. 100003" in texts(screen) }
        clickText(screen, "Order No. 100003")
        settleUntil { find(screen) { it.id == R.id.btnPay } != null }
        click(screen, R.id.btnPay)
        settleUntil { G40PaySteps.page(screen)?.endsWith("/api/orders/100003") == true }
        val web = G40PaySteps.webView(screen)!!
        assertTrue(G40PaySteps.page(screen)!!.endsWith("/api/orders/100003"))

        // Unpaid, the page stays the order's payment page.
        G40PaySteps.pageLoads(web)
        // Any dialogs that come up as the page loads are answered one by one until
        // answerHomeDialog returns false. Otherwise they would break the exact text check below.
        settle(1000)
        while (AppStart.answerHomeDialog()) settle(300)
        // Only the page title shows, so no success screen has come up while the order is unpaid.
        assertEquals(listOf("Payment"), texts(screen))
        org.junit.Assert.assertFalse(backend.state.orders.getValue("100003").paid)

        // Once the backend marks the order paid, a reload of the same page brings up the success
        // screen.
        backend.markPaid("100003")
        G40PaySteps.pageLoads(web)
        settleUntil { texts(screen).containsAll(listOf("Order placed", "We have started assembling your order.")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Order placed", "We have started assembling your order.")))
    }

    @Test
    fun savedCardsListTheUsersCardsAndOneIsRemovedOnceConfirmed() {
        val screen = G40PaySteps.signedIn(backend)
        G40Steps.tab(screen, R.id.profile)
        settleUntil { find(screen) { it.id == R.id.miSavedCards } != null }
        click(screen, R.id.miSavedCards)
        settleUntil { texts(screen).containsAll(listOf("12/29", "4276 **** **** 1234", "07/28", "5536 **** **** 5678")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("12/29", "4276 **** **** 1234", "07/28", "5536 **** **** 5678")))

        // The first card's delete icon asks first; Cancel keeps the card.
        click(screen, R.id.ivDelete)
        // The first card's delete icon opens a confirmation before anything is removed.
        settleUntil { "Remove the card?" in texts(screen) }
        clickText(screen, "Cancel")
        settle(1000)
        // Cancel removed nothing: the backend still holds two cards.
        assertEquals(2, backend.state.users.getValue("79990000001").cards.size)
        click(screen, R.id.ivDelete)
        settleUntil { "Remove the card?" in texts(screen) }
        clickText(screen, "OK")
        // The wait needs the removal message, the removed card gone from the screen and the
        // backend down to one card.
        settleUntil { "The card has been removed" in texts(screen) && "4276 **** **** 1234" !in texts(screen) && backend.state.users.getValue("79990000001").cards.size == 1 }

        // Only card2 remains in the backend, and 5536 **** **** 5678 is the card still shown.
        assertEquals(listOf("card2"), backend.state.users.getValue("79990000001").cards.map { it["id"] })
        assertTrue(texts(screen).toString(), "4276 **** **** 1234" !in texts(screen) && "5536 **** **** 5678" in texts(screen))
    }

    @Test
    fun aSubscriptionIsBoughtByCardAndItsAutoRenewalIsSwitchedOffInOptions() {
        val screen = G40PaySteps.signedIn(backend)
        G40Steps.tab(screen, R.id.my_spar)
        val feed = screen.findViewById<View>(R.id.sectionsRv)!!
        // The home feed is read through HomeDrive from a laid-out feed view, not through the
        // shown-view helpers.
        settleUntil { "Free delivery for a month" in HomeDrive.texts(G40PaySteps.layOut(feed)) }
        HomeDrive.tap(feed, "Free delivery for a month")
        settleUntil { texts(screen).containsAll(listOf("Free delivery for a month", "Free delivery on every order over 500 for 30 days.")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Free delivery for a month", "Free delivery on every order over 500 for 30 days.")))

        clickText(screen, "Buy for 199 ₽")
        val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        // The period runs from today to today plus 30 days, both formatted dd.MM.yyyy.
        settleUntil { texts(screen).containsAll(listOf("Card", "From ${LocalDate.now().format(day)} to ${LocalDate.now().plusDays(30).format(day)}")) }
        assertTrue(texts(screen).toString(), "From ${LocalDate.now().format(day)} to ${LocalDate.now().plusDays(30).format(day)}" in texts(screen))
        clickText(screen, "Card")
        settleUntil { G40PaySteps.page(screen)?.endsWith("/api/orders/${backend.state.orders.values.last().id}") == true }
        val order = backend.state.orders.values.last()
        // Before payment the order is an unpaid subscription at 199.0, and the user has no
        // subscription yet.
        assertEquals(listOf<Any?>("subscription", 199.0, false), listOf(order.kind, order.total, order.paid))
        val user = backend.state.users.getValue("79990000001")
        assertTrue(user.subscriptions.isEmpty())

        // After markPaid, a reload of the payment page brings up the paid message.
        backend.markPaid(order.id)
        G40PaySteps.pageLoads(G40PaySteps.webView(screen)!!)
        settleUntil { "The subscription has been paid" in texts(screen) }
        clickText(screen, "Done")
        settle(2000)
        G40Steps.tab(screen, R.id.profile)
        settleUntil { find(screen) { it.id == R.id.ivOptions } != null }
        click(screen, R.id.ivOptions)
        // The wait lasts until the subscription shows in options with its switch on.
        settleUntil { "Free delivery for a month" in texts(screen) && find(screen) { it.id == R.id.checked_sw }?.let { (it as android.widget.CompoundButton).isChecked } == true }
        // The switch is looked up inside rvSubscriptions, so the one in the subscription list is
        // used.
        val autoRenewal = find(screen) { it.id == R.id.rvSubscriptions }!!.findViewById<android.widget.CompoundButton>(R.id.checked_sw)!!
        assertTrue(texts(screen).toString(), autoRenewal.isChecked)
        // The switch is toggled through G40Steps.touch. The result is checked first in the
        // backend's record for sub1, then on the switch itself.
        G40Steps.touch(autoRenewal)
        settleUntil { user.subscriptions["sub1"]?.autoRenewal == false }

        assertEquals(false, user.subscriptions.getValue("sub1").autoRenewal)
        assertTrue(texts(screen).toString(), !autoRenewal.isChecked)
    }
}
