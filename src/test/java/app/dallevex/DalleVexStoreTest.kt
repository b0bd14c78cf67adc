/*
 * Builds the DalleVex store through DalleVexStoreProvider over a fake OrderPickupService. Its
 * getOrder returns the current `order`. Its submitOrderEdit records the first argument with the
 * edited order, replaces `order` with the edit and answers "7". The store loads order 7 with
 * receiver Ann Lee at creation. Tests then change fields through Intent2 actions and check the
 * validation flags and what was submitted.
 */
package app.dallevex

import org.robolectric.RuntimeEnvironment
import app.api2.OrderPickupService
import app.deeplink.StringFormatter
import app.domain.model.OrderEdit
import app.domain.model.OrderEditProperties
import app.order.edit.ChangeReceiverDataUseCase
import app.order.edit.GetOrderUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.AuthCallback
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs
import ru.caldefen.domain.feature.dallevex.store.DalleVexExecutorsFactory
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore.Effect
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore.Intent2
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class DalleVexStoreTest {

    private var order = OrderEdit(
        id = 7,
        properties = OrderEditProperties(receiverFirstName = "Ann", receiverLastName = "Lee", receiverPhone = "79001234567"),
    )
    /**
     * Each entry pairs submitOrderEdit's first argument with the OrderEdit that was sent.
     */
    private val saved = mutableListOf<Pair<Any?, OrderEdit>>()
    private val orders = fake<OrderPickupService>(
        "getOrder" to { order },
        "submitOrderEdit" to { saved += it[0] to (it[1] as OrderEdit); order = it[1] as OrderEdit; "7" },
    )
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    /**
     * DalleVexArgs("7") goes both to the executors factory and to the builder, and matches the id
     * of the order the fake returns.
     */
    private fun createStore() = app.purchases.dallevex.DalleVexStoreProvider.createStore(
        ComponentBuilder(
            DefaultStoreFactory,
            MapStateKeeper(),
            DalleVexExecutorsFactory(
                GetOrderUseCase(orders, Dispatchers.Unconfined),
                ChangeReceiverDataUseCase(orders, Dispatchers.Unconfined),
                StringFormatter(RuntimeEnvironment.getApplication(), logger),
                InlineDispatchers,
                DalleVexArgs("7"),
            ),
            DalleVexArgs("7"),
        )
    )

    @Test
    fun changingTheReceiverSavesTheNewNameAndPhoneIntoTheEditedOrder() {
        val store = createStore()
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })
        assertEquals("Ann", store.state.firstName)
        // Save stays hidden until a field differs from the loaded order.
        assertFalse(store.state.saveIsVisible)

        store.accept(Intent2.OnFirstNameChanged("Bob"))
        store.accept(Intent2.OnPhoneChanged("79007654321"))
        store.accept(Intent2.SaveClicked)

        // Trace: the first name changes to Bob and the phone to 79007654321, while the last name
        // keeps Lee. One submission is made under id "7", and the only effect emitted is
        // Effect.Empty.
        val properties = saved.single().second.properties
        assertEquals("7", saved.single().first)
        assertEquals(listOf("Bob", "Lee", "79007654321"), listOf(properties.receiverFirstName, properties.receiverLastName, properties.receiverPhone))
        assertEquals(listOf<Effect>(Effect.Empty), effects)
    }

    @Test
    fun aBlankNameOrABrokenPhoneIsMarkedAsAnError() {
        val store = createStore()

        // A whitespace-only name counts as blank, and a phone containing "-abc" is rejected.
        store.accept(Intent2.OnFirstNameChanged("  "))
        store.accept(Intent2.OnPhoneChanged("7900-abc"))

        assertTrue(store.state.firstNameError)
        assertTrue(store.state.phoneError)
        // Save is shown once fields change, even while they hold errors.
        assertTrue(store.state.saveIsVisible)
        // The last name was never changed, so it carries no error.
        assertFalse(store.state.lastNameError)
    }
}
