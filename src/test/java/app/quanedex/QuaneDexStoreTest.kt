/*
 * Builds QuaneDexStore for editing an existing delivery order. The test checks that opening the
 * store loads slots for the payload's city and address, and that tapping a time submits the order
 * with the new slot and goes back. The fake ShopAvailabilityService records its first six
 * arguments and returns two days in reverse order, and the fake OrderPickupService keeps each
 * submitted OrderEdit. Every use case gets Dispatchers.Unconfined and the executors get
 * InlineDispatchers, so results are read right after create and accept return.
 */
package app.quanedex

import app.api2.CityService
import app.api2.CityStore
import app.api2.OrderPickupService
import app.api2.ShopAvailabilityService
import app.bridge.DateFormatter
import app.cart.interactor.CartInteractor
import app.domain.model.OrderEdit
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.domain.usecase.GetIntervalsUseCase
import app.domain.usecase.PickupShopFinder
import app.domain.usecase.SaveCityUseCase
import app.intervals.Interval
import app.intervals.Intervals
import app.intervals.IntervalsDay
import app.order.edit.SetIntervalUseCase
import app.order.screen.OrderScreen
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import cart.GetCachedCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quanedex.ConfirmIntervalScreenUseCase
import quanedex.GetIntervalsScreenUseCase
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore.Effect
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore.Intent
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.QuaneDexPayload
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class QuaneDexStoreTest {

    /**
     * Argument lists of each slot request, cut to their first six values.
     */
    private val requests = mutableListOf<List<Any?>>()
    /**
     * OrderEdit values passed as the second argument of submitOrderEdit.
     */
    private val submitted = mutableListOf<OrderEdit>()

    /** Editing order o1, delivered to address 5 in city c1, whose slot was 15 Dec 10-12. */
    private val payload = QuaneDexPayload(
        deliveryFlow = QuaneDexPayload.DeliveryFlow.DELIVERY,
        orderFlow = OrderScreen.EDIT_ORDER,
        cityId = "c1",
        addressId = 5,
        deliveryArea = "zone 2",
        chosenBeforeDeliveryDate = "2026-12-15",
        chosenBeforeDeliveryTime = "10-12",
        editOrderId = "o1",
    )

    private fun store(): QuaneDexStore {
        // Days come back with 16 Dec before 15 Dec, and 15 Dec offers both 10-12 and 12-14.
        val slots = fake<ShopAvailabilityService>("getGalsaLix" to { args ->
            requests += args.take(6)
            Intervals(listOf(
                IntervalsDay("2026-12-16", listOf(Interval("10-12", 0))),
                IntervalsDay("2026-12-15", listOf(Interval("10-12", 0), Interval("12-14", 99))),
            ))
        })
        val cityService = object : CityService {
            // The only listed city has an id other than the payload's c1, and getCityById answers
            // any id with a bare CityDetails.
            override suspend fun getCities() = cities.Cities(listOf(cities.City("msk", "msk", "Москва", "Москва", LocationData(0.0, 0.0))))
            override suspend fun getCityById(id: String) = CityDetails(id = id)
        }
        // No city is saved, and saving a city does nothing.
        val savedCity = fake<CityStore>("getCurrentCity" to { null }, "setCurrentCity" to { Unit })
        val days = SimpleDateFormat("yyyy-MM-dd")
        // parseUtilDate parses its first argument with the yyyy-MM-dd pattern, in the JVM's
        // default time zone.
        val dates = fake<DateFormatter>("parseUtilDate" to { days.parse(it[0] as String) })
        // getOrder returns a bare OrderEdit; submitOrderEdit records its second argument and
        // answers with the order id o1.
        val orders = fake<OrderPickupService>(
            "getOrder" to { OrderEdit(id = 1) },
            "submitOrderEdit" to { submitted += it[1] as OrderEdit; "o1" },
        )
        // One city use case instance is shared by the intervals and the confirm use cases.
        val city = GetDetailsOrDefaultCityUseCase(cityService, savedCity, Unconfined)
        return QuaneDexStoreFactory(
            DefaultStoreFactory, MapStateKeeper(),
            ExecutorsFactory(
                GetIntervalsScreenUseCase(GetIntervalsUseCase(slots, Unconfined), city, dates, Unconfined),
                ConfirmIntervalScreenUseCase(
                    CartInteractor(
                        fake(), fake(), PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
                        CartLocationUseCase(savedCity, Unconfined), fake(), StoreFlagUseCase(fake()), Unconfined,
                    ),
                    GetCachedCartUseCase(fake(), Unconfined), SaveCityUseCase(savedCity), city,
                    PickupShopFinder(), SetIntervalUseCase(orders, Unconfined), Unconfined,
                ),
                InlineDispatchers,
            ),
            payload,
        ).create()
    }

    @Test
    fun editingAnOrderMovesItToTheTappedSlotAndGoesBack() {
        val store = store()
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })
        // Exactly one slot request was made while the store was created: city c1, lowercase
        // delivery, an empty third value, address 5, zone 2 and a null sixth value.
        assertEquals(listOf(listOf<Any?>("c1", "delivery", "", 5, "zone 2", null)), requests)
        // The days come out sorted by date, although the fake returned them reversed.
        assertEquals(listOf("2026-12-15", "2026-12-16"), store.state.dates.map { it.date })
        // The preselected slot is the one the payload carried for the order, 15 Dec 10-12.
        assertEquals("2026-12-15" to "10-12", store.state.selectedDate to store.state.selectedTime)

        // The tap alone submits the edit; no separate confirm intent is sent.
        store.accept(Intent.OnTimeClicked("2026-12-15", "12-14"))

        // single() fails if the tap submitted no edit or more than one.
        val slot = submitted.single().properties
        assertEquals("2026-12-15" to "12-14", slot.dateReceipt to slot.intervalDelivery)
        // Back carries EDIT_ORDER, the payload's orderFlow.
        assertEquals(listOf<Effect>(Effect.Back(OrderScreen.EDIT_ORDER)), effects)
        assertEquals(false, store.state.isLoading)
    }
}
