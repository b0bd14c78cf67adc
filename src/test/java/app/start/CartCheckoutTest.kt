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

    private fun lines() = backend.state.carts.values.flatMap { c -> c.lines.values.map { it.productId to it.quantity } }

    /** Signs in and, from the cart's shipment row, picks pickup at the first shop of the list and its 12:00-15:00 slot. */
    private fun signedInWithPickup(): Activity {
        var screen = AppStart.launch()
        G40Steps.chooseCity(screen)
        screen = G40Steps.signIn(screen, backend)
        G40Steps.tab(screen, R.id.cart)
        settleUntil { find(screen) { it.id in EDITS } != null }
        find(screen) { it.id in EDITS }!!.performClick()
        settleUntil { "Method of obtaining" in texts(screen) && "Pickup" in texts(screen) }
        click(screen, R.id.moPickup)
        settleUntil { "List" in texts(screen) }
        settle(2000)
        clickText(screen, "List")
        settleUntil { "Tverskaya street, 12" in texts(screen) }
        clickText(screen, "Tverskaya street, 12")
        settle(1000)
        clickText(screen, "Choose this shop")
        settleUntil { "12:00-15:00" in texts(screen) }
        val slots = texts(screen)
        clickText(screen, "12:00-15:00")
        settle(500)
        clickText(screen, "Continue")
        screen = G40Steps.follow(screen, 300)

        // The backend's cart holds the pickup shop and the slot; the slot's day is named by its own weekday.
        val cart = backend.state.carts.values.single()
        assertEquals(listOf("pickup", "101", "12:00-15:00"), listOf(cart.delivery, cart.shopId, cart.props?.get("interval_delivery")))
        val day = LocalDate.parse(cart.props?.get("date_reciept") as String, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val name = day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        assertTrue(slots.toString(), slots.joinToString(", ").contains(name + ", " + day.format(DateTimeFormatter.ofPattern("dd.MM"))))
        return screen
    }

    /** Taps Buy on the list row that shows [name]. */
    private fun buy(screen: Activity, name: String) {
        val list = find(screen) { it.id == R.id.rvAvailableProducts } as RecyclerView
        if (find(screen) { it is TextView && it.text.toString() == name } == null) list.scrollBy(0, list.getChildAt(0).height)
        settle(500)
        val label = checkNotNull(find(screen) { it is TextView && it.text.toString() == name }) { texts(screen).toString() }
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
        assertEquals(listOf("1001" to 1.0, "1002" to 1.0), lines())
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Milk 3.2%, 1 l", "Kefir 2.5%, 930 ml")))
        G40Steps.tab(screen, R.id.cart)
        settleUntil { "Kefir 2.5%, 930 ml" in texts(screen) }

        val amount = find(screen) { it.id == R.id.etAmount } as EditText
        amount.requestFocus()
        amount.setText("6")
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settleUntil { "618,90 ₽" in texts(screen) }
        assertEquals(listOf("1001" to 6.0, "1002" to 1.0), lines())

        G40Steps.type(screen, R.id.etPromoCode, "WRONG")
        click(screen, R.id.tvApplyPromoCode)
        settleUntil { "Not applied" in texts(screen) }
        assertTrue(texts(screen).toString(), "Not applied" in texts(screen))
        G40Steps.type(screen, R.id.etPromoCode, "DAIRY10")
        click(screen, R.id.tvApplyPromoCode)
        settleUntil { "Applied" in texts(screen) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Applied", "-61,89", "About 557,01")))

        click(screen, R.id.btnClearCart)
        settle(1000)
        clickText(screen, "Yes")
        settleUntil { "Your cart is empty" in texts(screen) }
        assertTrue(texts(screen).toString(), "Your cart is empty" in texts(screen))
        assertEquals(emptyList<Pair<String, Double>>(), lines())
    }

    @Test
    fun theShipmentMethodScreenOffersTheCitysWaysAndBackLeavesIt() {
        var screen = AppStart.launch()
        G40Steps.chooseCity(screen)
        screen = G40Steps.signIn(screen, backend)
        G40Steps.tab(screen, R.id.cart)
        settleUntil { find(screen) { it.id in EDITS } != null }
        find(screen) { it.id in EDITS }!!.performClick()
        settleUntil { "Method of obtaining" in texts(screen) && "Pickup" in texts(screen) }
        assertEquals(listOf("Method of obtaining", "Delivery", "Delivery within an hour", "Pickup"), texts(screen))

        click(screen, R.id.ivBack)
        screen = G40Steps.follow(screen, 300)
        settleUntil { "Home" in texts(screen) }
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
        settleUntil { "539,40 ₽" in texts(screen) }
        val send = find(screen) { it.id == R.id.btnSendOrder }!!
        assertTrue(texts(screen).toString(), send.isEnabled)
        send.performClick()

        // Delivery options (36): the cart's packing choices and extras; then the confirmation (37).
        settleUntil { "Done" in texts(screen) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Replace a missing product", "Remove a missing product", "No bags")))
        clickText(screen, "Remove a missing product")
        clickText(screen, "No bags")
        settle(500)
        clickText(screen, "Done")
        settleUntil { "Order from the shop" in texts(screen) && "Tverskaya street, 12" in texts(screen) }
        val cart = backend.state.carts.values.single()
        val slot = cart.props?.get("date_reciept").toString() + " " + cart.props?.get("interval_delivery")
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Pickup", "Tverskaya street, 12", slot)))
        G40Steps.type(screen, R.id.etCommentOrder, "Ring twice")
        settle(500)
        click(screen, R.id.btnSendOrder)

        // Payment (38): cash, then the order is placed from the cart.
        settleUntil { "Cash" in texts(screen) }
        val before = backend.state.orders.keys.toSet()
        clickText(screen, "Cash")
        settle(500)
        click(screen, R.id.btnContinue)
        settleUntil { "Order placed" in texts(screen) }
        assertTrue(texts(screen).toString(), "Order placed" in texts(screen))
        val order = backend.state.orders.values.single { it.id !in before }
        assertEquals(listOf("pickup", "101", "cash", slot), listOf(order.delivery, order.shopId, order.payment, order.dateReceipt + " " + order.interval))
        assertEquals(listOf("Milk 3.2%, 1 l" to 6.0), order.lines.map { it.name to it.quantity })
        assertEquals(listOf("Ring twice", "remove", listOf("no_bags")), listOf("comments", "for_stock_packer", "additional").map { cart.props?.get(it) })
        assertEquals(emptyList<Pair<String, Double>>(), lines())
    }

    /** Waits with real time passing too (the address search waits a second after the last key). */
    private fun settleReal(rounds: Int = 3) = repeat(rounds) { settle(1000); Thread.sleep(300) }

    @Test
    fun anAddressIsAddedThroughTheSearchAndEditedFromTheProfile() {
        var screen = AppStart.launch()
        G40Steps.chooseCity(screen)
        screen = G40Steps.signIn(screen, backend)
        G40Steps.tab(screen, R.id.cart)
        settleUntil { find(screen) { it.id in EDITS } != null }
        find(screen) { it.id in EDITS }!!.performClick()
        settleUntil { "Method of obtaining" in texts(screen) && "Pickup" in texts(screen) }
        click(screen, R.id.moDelivery)
        settleUntil { "New address" in texts(screen) }

        // Save with no address is refused; the search finds the address from the geocoder stand-in.
        click(screen, R.id.btnConfirm)
        settleUntil { "Enter the address" in texts(screen) }
        click(screen, R.id.etAddress)
        settleUntil { find(screen) { it.id == R.id.etSearch } != null }
        G40Steps.type(screen, R.id.etSearch, "Tverskaya")
        settleReal()
        val found = find(screen) { it.id == R.id.rvAddress } as RecyclerView
        found.measure(0, 0)
        found.layout(0, 0, 1000, 2000)
        settle(300)
        clickText(screen, "Tverskaya street, 12")
        settleReal(2)
        click(screen, R.id.btnSaveAddress)
        settleReal()
        assertTrue(texts(screen).toString(), "Tverskaya street, 12" in texts(screen))
        G40Steps.type(screen, R.id.etFlat, "15")
        click(screen, R.id.btnConfirm)
        settleReal()
        val user = backend.state.users.getValue("79990000001")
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
        clickText(screen, "Россия, Moscow, Tverskaya street, 12")
        settleReal()
        G40Steps.type(screen, R.id.etFlat, "16")
        click(screen, R.id.btnConfirm)
        settleReal()
        assertEquals(listOf("Россия, Moscow, Tverskaya street, 12" to "16"), user.addresses.map { it.fields["address"] to it.fields["flat"] })
    }

    // --- gift card, subscriptions, card payment (g40d) ---
}
