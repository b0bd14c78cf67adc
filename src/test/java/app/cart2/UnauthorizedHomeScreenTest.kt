/*
 * Runs GetUnauthorizedStateCaldeFenScreenUseCase with a GetPromoUseCase whose PromotionService
 * fake answers getPromotion with the lambda each test passes, and an AuthCallback fake whose
 * onCancel collects throwables into `logged`. load runs the use case to completion and casts the
 * result to Result.Success, so a failure result fails the test at the cast. One test checks that
 * the promotion is fetched with false and null as its first two arguments and passes through
 * unchanged. The other checks that a thrown error reaches onCancel while the screen still gets a
 * default Promotion.
 */
package app.cart2

import app.api2.PromotionService
import app.promo3.GetPromoUseCase
import app.result.Result
import app.sync.AuthCallback
import banners.UnauthorizedSparData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.model.promo.Promotion
import store.fake

@RunWith(RobolectricTestRunner::class)
class UnauthorizedHomeScreenTest {

    private val logged = mutableListOf<Throwable>()

    private fun load(answer: (List<Any?>) -> Any?): UnauthorizedSparData = runBlocking {
        val useCase = GetUnauthorizedStateCaldeFenScreenUseCase(
            GetPromoUseCase(fake<PromotionService>("getPromotion" to answer), Dispatchers.Unconfined),
            fake<AuthCallback>("onCancel" to { args -> logged += args[0] as Throwable; Unit }),
            Dispatchers.Unconfined
        )
        (useCase(Unit) as Result.Success).result
    }

    @Test
    fun aSignedOutHomeShowsThePromotionWithoutOnboarding() {
        val asked = mutableListOf<Any?>()
        val data = load { args -> asked.addAll(args.take(2)); Promotion(promoName = "Stickers") }

        assertEquals("Stickers", data.promo.promoName)
        assertEquals(listOf<Any?>(false, null), asked)
        assertEquals(emptyList<Throwable>(), logged)
    }

    @Test
    fun aFailedPromotionLoadIsLoggedAndTheHomeStillOpensWithAnEmptyPromotion() {
        val error = IllegalStateException("offline")
        // The lambda throws for every call, so this exercises the path where the promotion cannot
        // be loaded at all.
        val data = load { throw error }

        assertEquals(Promotion().promoName, data.promo.promoName)
        assertEquals(emptyList<Promotion.PromotionItem>(), data.promo.items)
        assertEquals(listOf<Throwable>(error), logged)
    }
}
