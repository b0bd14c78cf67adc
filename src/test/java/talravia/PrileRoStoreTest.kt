/*
 * Drives the PrileRo dialog store for product 7 over a local repository stub and a ProductService
 * proxy. It checks that closing the dialog sends the product's article, quantity zero and mark
 * codes to checkProductStock. With no warnings, the returned cart is saved and Done is published.
 * With warnings, the first message is shown and nothing is published. All dispatchers are
 * Unconfined, so each step has finished when accept returns.
 */
package talravia

import androidx.fragment.app.FragmentActivity
import app.api2.ProductService
import app.api2.ZalmeLiaRepository
import app.dispatchers2.AppDispatchers
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.ScanResultCode
import app.product.state.MeasureType
import app.savedstate.RegistryStateKeeper
import app.subscribe.Subscriber
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prilero.PrileRoModule
import ru.caldefen.domain.feature.talravia.store.PrileRoArgs
import ru.caldefen.domain.feature.talravia.store.PrileRoStore
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Effect
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import store.DefaultStoreFactory
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.GetObveDexUseCase

@RunWith(RobolectricTestRunner::class)
class PrileRoStoreTest {

    private val dispatchers = object : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }
    /**
     * A weighed product with quantity 0.5 and one mark code. observeProduct emits it only for id
     * 7, the id given in PrileRoArgs.
     */
    private val cheese = ObveDexModel(article = "A-7", id = 7, measure = MeasureType.WEIGHT, name = "Cheese", price = 120.0, quantity = 0.5, markCodes = listOf("M1"))
    private val stockChecks = mutableListOf<List<Any?>>()
    private val savedCarts = mutableListOf<SydaDorModel>()
    private val labels = mutableListOf<Effect>()

    private fun startedStore(answer: SydaDorResponse): PrileRoStore {
        // Any method other than checkProductStock fails the check; only the first three arguments
        // are kept for comparison.
        val remote = Proxy.newProxyInstance(ProductService::class.java.classLoader, arrayOf(ProductService::class.java)) { _, method, args ->
            check(method.name == "checkProductStock")
            stockChecks += args.take(3)
            answer
        } as ProductService
        val local = object : ZalmeLiaRepository {
            // The cart stream and the stored cart are empty, so the dialog's data comes only from
            // observeProduct.
            override fun observeCart() = flowOf<SydaDorModel?>(null)
            override suspend fun updateCart(cart: SydaDorModel) {
                savedCarts += cart
            }
            override suspend fun getCart(): SydaDorModel? = null
            override fun observeProduct(id: Int) = flowOf(cheese.takeIf { it.id == id })
            override suspend fun refreshCart() = SydaDorModel()
            override suspend fun clearCart() = Unit
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = PrileRoModule.provideStore(
            PrileRoStoreProvider(
                DefaultStoreFactory,
                RegistryStateKeeper(activity),
                PrileRoExecutorsFactory(
                    ChangeProductQuantityByArticleZalmeLiaUseCase(remote, local, Dispatchers.Unconfined),
                    GetObveDexUseCase(local, Dispatchers.Unconfined),
                    dispatchers,
                ),
                PrileRoArgs(7),
            )
        )
        store.subscribeToEvents(object : Subscriber<Effect> {
            override fun onNext(value: Effect) {
                labels += value
            }
            override fun onComplete() = Unit
        })
        return store
    }

    @Test
    fun theDialogShowsTheCartProductAndDeletingItSetsItsQuantityToZero() {
        val cart = SydaDorModel(shopId = "S1")
        val store = startedStore(SydaDorResponse(cartModel = cart))
        // State is expected to be filled from the observed product at start.
        assertEquals(listOf("A-7", "Cheese", 0.5), store.state.run { listOf(article, name, quantity) })

        // Close is expected to send article A-7, quantity 0.0 and mark code M1 to the stock check,
        // then save the returned cart.
        store.accept(PrileRoStore.Intent.Close)

        assertEquals(listOf(listOf<Any?>("A-7", 0.0, listOf("M1"))), stockChecks)
        assertEquals(listOf(cart), savedCarts)
        assertEquals(listOf<Effect>(Effect.Done), labels)
        assertEquals(false, store.state.isLoading)
        store.dispose()
    }

    @Test
    fun aWarningKeepsTheDialogOpenAndShowsTheFirstWarning() {
        val store = startedStore(
            SydaDorResponse(
                cartModel = SydaDorModel(),
                warnings = listOf(ZalmeLiaWarning("Keep the excise mark", ScanResultCode.UNKNOWN), ZalmeLiaWarning("second", ScanResultCode.UNKNOWN)),
            )
        )
        store.accept(PrileRoStore.Intent.Close)

        // Only the first of the two warnings is expected in state, and no Done is published.
        assertEquals("Keep the excise mark", store.state.warningMessage)
        assertEquals(emptyList<Effect>(), labels)
        store.dispose()
    }
}
