/*
 * Runs CartRemoteSourceImpl against a local Backend that is started before each test and stopped
 * after it. Retrofit is built with the Moshi instance from MoshiModule.provideMoshi and the type
 * adapters, and its base URL comes from ServerEnvironmentSelector over a PreferencesStore. The
 * test adds a product and then reads the cart back to see that the server kept it.
 */
package app.remote.source

import app.api.CartApi
import app.di.MoshiModule
import app.dto.CartRequestMapper
import app.environment.ServerEnvironmentSelector
import app.identity.PreferencesStore
import app.mapper.CartMapper
import app.mapper.HintMapper
import app.mapper.ReferenceMapper
import app.remote.config.ErrorResponseMapper
import app.result.Result
import app.sync.AuthCallback
import app.warning.CartWarningSelector
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter
import ru.caldefen.domain.model.cart.Cart

/** The cart source against the backend stand-in, reached the way the network module reaches it. */
@RunWith(RobolectricTestRunner::class)
class CartRemoteSourceTest {

    /**
     * An AuthCallback that ignores every call, handed to the preferences store and to each type
     * adapter that takes one.
     */
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }
    /**
     * Set in startBackend before each test, so reading it earlier throws.
     */
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        // Each test gets a backend started just before it, and stopBackend stops it afterwards.
        backend = Backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun addingAProductPutsItInTheCartTheServerKeeps() = runBlocking {
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication(), logger)
        val moshi = MoshiModule().provideMoshi(
            UnitJsonAdapter(logger), ProductsResponseTypeAdapter(), ProductDetailsResponseTypeAdapter(),
            BrineRaTypeAdapter(logger), JSONObjectAdapter(logger),
        )
        // The URL comes from getAuthUrl of the selector; Retrofit rejects a base URL whose path
        // does not end in a slash.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(ServerEnvironmentSelector(preferences).getAuthUrl())
            .build()
        val source = CartRemoteSourceImpl(
            retrofit.create(CartApi::class.java), CartRequestMapper(), CartMapper(HintMapper(), ReferenceMapper()),
            CartWarningSelector(), ErrorResponseMapper(),
        )

        // No partner code, date or interval is sent: quantity 2.0 in pcs.
        val added = source.addToCart(
            id = "1001", quantity = 2.0, measure = "pcs", dateReceipt = null, intervalDelivery = null,
        )
        // Cart() is passed as the local cart; a false isCartEmpty in the result is what shows that
        // the server kept the added product.
        val params = source.getCartWithWarnings(Cart())

        assertEquals("1001", added.cartProduct.id)
        // Delta 0.0 asks for an exact match.
        assertEquals(2.0, added.cartProduct.quantity, 0.0)
        assertTrue(params is Result.Success)
        assertFalse((params as Result.Success).result.isCartEmpty)
    }
}
