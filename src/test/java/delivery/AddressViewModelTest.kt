/*
 * Runs a real AddressViewModel under Robolectric against in-memory fakes. The stored object is the
 * device's address table, the AddressService fake serves and deletes from serverAddresses, and the
 * CartService fake hands out and clears the cart field. After the main looper is drained, the
 * addresses fetched from the server appear in the UI state with the cart's address selected.
 * Deleting that address must reach the server, leave the local table and clear the cart's address.
 * The fakes share these mutable fields, so each assertion reads what the view model's use cases
 * did to them.
 */
package delivery

import android.os.Looper
import app.address.ui.AddressListUiMapper
import app.address.ui.AddressUiMapper
import app.address2.AddressItem
import app.address3.DeleteAddressUseCase
import app.address3.FastDeliveryCheckUseCase
import app.address3.FetchAddressesUseCase
import app.address3.GetAddressesUseCaseDelegate
import app.address3.ObserveAddressesUseCase
import app.api2.AddressRepository
import app.api2.AddressService
import app.api2.CartRepository
import app.api2.CartService
import app.api2.CityService
import app.api2.CityStore
import app.cart.interactor.CartInteractor
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.SaveCityUseCase
import app.navigation2.RootRouter
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.storage.api.UserPreferences
import cart.ClearCartAddressUseCase
import cart.GetCachedCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import gk.DualEventNotifier
import kotlinx.coroutines.Dispatchers.Unconfined
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import navigation.EntryPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.start.AppStart
import org.robolectric.Shadows.shadowOf
import address2.AddressesModel
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.payload.address.AddressPayload
import ru.caldefen.presentation.screen.main.MainActionNotifier
import store.fake

@RunWith(RobolectricTestRunner::class)
class AddressViewModelTest {

    /**
     * Home has id 7, the same id the cart starts with, and is the default; it is the row the test
     * expects to be selected.
     */
    private val home = AddressModel(id = 7, address = "Main st 1", flat = "12", isDefault = true)
    private val office = AddressModel(id = 8, address = "Office st 2", flat = "3")
    /**
     * Read again on every getAddresses call, so a deletion that rewrites this list changes what a
     * later fetch returns.
     */
    private var serverAddresses = listOf(home, office)
    /**
     * Ids the server fake was asked to delete, in call order; the test expects exactly [7].
     */
    private val deletedOnServer = mutableListOf<Int>()
    /**
     * Only clearCart ever reassigns this field, so addressId can become null only through that
     * call.
     */
    private var cart = Cart(addressId = 7)

    /** The device's address table. */
    private val stored = object : AddressRepository {
        // The table's only storage; ObserveAddressesUseCase is given this repository, so each
        // assignment below is what the screen's list follows.
        override val addressesFlow = MutableStateFlow<List<AddressModel?>>(emptyList())
        override suspend fun clearAddresses() { addressesFlow.value = emptyList() }
        override suspend fun addAddress(address: AddressModel) { addressesFlow.value = addressesFlow.value + address }
        override suspend fun saveAddresses(addresses: List<AddressModel?>) { addressesFlow.value = addresses }
        // Updates are ignored, so an edit never changes the table.
        override suspend fun updateAddress(address: AddressModel) = Unit
        override suspend fun getAddresses(): List<AddressModel?> = addressesFlow.value
        override suspend fun deleteAddress(addressId: Int) {
            // Null entries survive this filter, since null?.id is null and differs from any Int
            // id.
            addressesFlow.value = addressesFlow.value.filter { it?.id != addressId }
        }
    }

    @Test
    fun deletingTheCartsAddressRemovesItEverywhereAndClearsItFromTheCart() {
        AppStart.installProviders()
        val context = RuntimeEnvironment.getApplication()
        val server = fake<AddressService>(
            "getAddresses" to { AddressesModel(serverAddresses) },
            "deleteAddress" to { id -> deletedOnServer += id[0] as Int; serverAddresses = serverAddresses.filter { it.id != id[0] }; Unit },
        )
        val local = fake<CartService>("getCart" to { cart }, "clearCart" to { cart = Cart(); Unit })
        val prefs = fake<UserPreferences>("setCartProductsChanged" to { Unit })
        val interactor = CartInteractor(
            fake<CartRepository>(), local, PromocodeChecker(), MeasureFormatter(context),
            CartLocationUseCase(fake<CityStore>(), Unconfined), fake(), StoreFlagUseCase(prefs), Unconfined,
        )
        val viewModel = AddressViewModel(
            router = RootRouter(),
            clearCartAddressUseCase = ClearCartAddressUseCase(local, Unconfined),
            getCachedCartUseCase = GetCachedCartUseCase(local, Unconfined),
            isFastDeliveryFlowUseCase = FastDeliveryCheckUseCase(),
            subscribeToAddressesUseCase = ObserveAddressesUseCase(stored, Unconfined),
            deleteAddressUseCase = DeleteAddressUseCase(server, stored, Unconfined),
            fetchAddressesUseCase = FetchAddressesUseCase(GetAddressesUseCaseDelegate(fake(), stored, server), Unconfined),
            cartInteractor = interactor,
            setChosenCityUseCase = SaveCityUseCase(fake<CityStore>()),
            getCityDetailsUseCase = GetCityDetailsUseCase(fake<CityService>(), Unconfined),
            mainTabsController = MainActionNotifier(),
            productsController = DualEventNotifier(),
            addressUiMapper = AddressListUiMapper(AddressUiMapper()),
            payload = AddressPayload(flow = EntryPoint.SELECT),
        )
        // Runs the work queued on the main looper during construction, so the fetched addresses
        // have reached the UI state before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = viewModel.getUiState().value.items.filterIsInstance<AddressItem.Item>()
        assertEquals(listOf("Main st 1" to true, "Office st 2" to false), shown.map { it.address to it.isSelected })

        // Deletes the first shown row, home with id 7, which is also the cart's address.
        viewModel.onEvent(AddressListEvent.OnAddressDeleted(shown.first()))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(7), deletedOnServer)
        assertEquals(null, cart.addressId)
        assertEquals(
            listOf("Office st 2"),
            viewModel.getUiState().value.items.filterIsInstance<AddressItem.Item>().map { it.address },
        )
        // The deleted address was the chosen one; with none chosen now, confirm is off.
        assertEquals(false, viewModel.getUiState().value.buttonIsEnabled)
    }
}
