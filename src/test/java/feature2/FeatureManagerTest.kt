/*
 * Builds FeatureManagerImpl on a real RemoteConfigSourceImpl, which parses a fixed toggles JSON
 * with the app's Moshi setup, and on a UserService that always returns the given user. Two
 * managers are compared: an ordinary customer, and a tester whose tester functions list
 * MY_DISCOUNTS, which is switched off in the JSON.
 */
package feature2

import app.api2.UserService
import app.di.MoshiModule
import app.feature.FeatureToggle
import app.remote.config.RemoteConfigSourceImpl
import app.remote.mapper.RemoteConfigMapper
import app.storage.api.KeyedValueReader
import app.sync.AuthCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter
import ru.caldefen.domain.model.user.User

/** The feature flags read the remote toggles document through the remote config source, as the modules join them. */
@RunWith(RobolectricTestRunner::class)
class FeatureManagerTest {

    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }
    /**
     * The toggles document: zalmelia enabled and my_discounts disabled, both with null args.
     */
    private val toggles = """{"items":[
        {"name":"zalmelia","is_enabled":true,"args":null},
        {"name":"my_discounts","is_enabled":false,"args":null}]}"""

    private fun features(user: User): FeatureManagerImpl {
        // The Moshi instance comes from MoshiModule with these type adapters, so the document is
        // parsed the way that module sets it up.
        val moshi = MoshiModule().provideMoshi(
            UnitJsonAdapter(logger), ProductsResponseTypeAdapter(), ProductDetailsResponseTypeAdapter(),
            BrineRaTypeAdapter(logger), JSONObjectAdapter(logger),
        )
        val reader = object : KeyedValueReader {
            // Only the feature_toggles_android_app key is served; any other key throws
            // IllegalArgumentException, so reading another key fails the test.
            override suspend fun readValue(key: String): String =
                if (key == "feature_toggles_android_app") toggles else throw IllegalArgumentException(key)
        }
        val users = object : UserService {
            // Every user call answers with the user passed to features, and saving or clearing
            // does nothing.
            override suspend fun refreshUser() = user
            override suspend fun getUser() = user
            override fun observeUser(): Flow<User?> = flowOf(user)
            override suspend fun saveUser(user: User) = Unit
            override suspend fun clearUser() = Unit
        }
        return FeatureManagerImpl(RemoteConfigSourceImpl(reader, RemoteConfigMapper(), logger, moshi), users)
    }

    @Test
    fun eachFlagReadsItsOwnToggleAndTestersSeeTheirDisabledFeatures() = runBlocking {
        val customer = features(User(discountsNew = 0))
        val tester = features(User(discountsNew = 0, isTester = true, testerFunctions = listOf(FeatureToggle.MY_DISCOUNTS)))

        // The customer is expected to get true only from isSessionValid. The users differ only in
        // the tester flag and its list, and with these isAccessGranted becomes true, while
        // isPinSet stays false for both.
        assertTrue(customer.isSessionValid())
        assertFalse(customer.isAccessGranted())
        assertFalse(customer.isPinSet())
        assertTrue(tester.isAccessGranted())
        assertFalse(tester.isPinSet())
    }
}
