/*
 * Checks GetVerifyPriceOrWalletPriceUseCase against JDK dynamic proxies that stand in for its
 * services. The profile service fails every call, the user service returns a stored user with
 * verifySum 12.5, and every onCancel call made on any fake is recorded in logged. One test pins
 * the fallback to the stored sum when verification is requested and the server fails. The other
 * pins that a null total is rejected even when no verification is asked.
 */
package app.wallet

import app.api2.UserProfileService
import app.api2.UserService
import app.result.Result
import app.shop.utils.PriceFormatter
import app.sync.AuthCallback
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.exception.pay.InvalidTotalPriceException
import ru.caldefen.domain.model.user.User

@RunWith(RobolectricTestRunner::class)
class GetVerifyPriceOrWalletPriceUseCaseTest {

    /**
     * JUnit creates a new test-class instance for each test method, so this list starts empty in
     * each test.
     */
    private val logged = mutableListOf<Throwable>()

    /**
     * Every interface method on the proxy is answered by answer with the method's name, so one
     * lambda covers the whole interface.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "onCancel") logged += args!![0] as Throwable
            answer(method.name)
        } as T

    /**
     * The use case runs on Dispatchers.Unconfined, so under runBlocking its work finishes on the
     * test thread before the assertions run.
     */
    private val useCase = GetVerifyPriceOrWalletPriceUseCase(
        PriceFormatter(),
        fake<UserProfileService> { throw IllegalStateException("offline") },
        fake<UserService> { User(discountsNew = 0, verifySum = 12.5) },
        fake<AuthCallback> { null },
        Dispatchers.Unconfined
    )

    @Test
    fun verificationFallsBackToTheStoredUsersSumWhenTheServerFails() = runBlocking {
        val result = useCase(GetVerifyPriceOrWalletPriceUseCase.Params(totalPrice = 99.0, needVerify = true))

        // Worked value: the user fake's verifySum 12.5 comes back formatted with two decimals as
        // "12.50", although the total is 99.0.
        assertEquals("12.50", (result as Result.Success).result)
        // single() also fails unless exactly one throwable was reported; it is the profile fake's
        // "offline" exception.
        assertTrue(logged.single() is IllegalStateException)
    }

    @Test
    fun aMissingTotalFailsEvenWithoutVerification() = runBlocking {
        val result = useCase(GetVerifyPriceOrWalletPriceUseCase.Params(totalPrice = null, needVerify = false))

        assertTrue((result as Result.Failure).error is InvalidTotalPriceException)
    }
}
