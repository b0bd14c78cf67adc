/*
 * Draws a real product-dialog store for one product on an inflated product detail layout through
 * VoiceAssistantProductDialogBinder, then checks the text on screen and the binder's intents
 * stream. Every dispatcher handed in is Unconfined or inline, so store and binder work runs inside
 * the calls that start it. The main looper is idled after binding and after the click, so UI work
 * posted there has run before each assertion. The intents subscription is made before bindView, so
 * every effect from the click is collected.
 */
package galberen.effect

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.api2.ReviewRepository
import app.binding.ProductDetailBinding
import app.deeplink.DateFormatter
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter
import app.di2.LayoutIds
import app.mapper3.HintMapper
import app.mapper3.NutritionInfoMapper
import app.mapper3.ReviewListMapper
import app.mapper3.StickerMapper
import app.navigation2.RootRouter
import app.product.mapper.VaProductMapper
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.subscribe.Subscriber
import app.sync.AuthCallback
import app.talbeno.GetTalriLioStatusUseCase
import app.usecase.common.preferences
import dispatchers.DispatchersProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.presentation.screen.main.MainActivity
import org.robolectric.Shadows.shadowOf
import productdialog.ProductCounterUiMapper
import review.GetReviewsUseCase
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.review.Reviews
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import store.DefaultStoreFactory
import store.InlineDispatchers
import voiceassistant.product.dialog.VoiceAssistantProductDialogFeature
import voiceassistant.product.dialog.VoiceAssistantProductStoreFactory
import voiceassistant3.VoiceAssistantUiAction

/**
 * The voice assistant's product dialog as its fragment joins it: the store's state is drawn on the
 * product binding, and the buy button sends the product to the assistant and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantProductDialogBinderTest {

    /** The dialog's views are Hilt views: they take their component from the activity that hosts them. */
    private val context = ContextThemeWrapper(
        Robolectric.buildActivity(MainActivity::class.java).get(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    /**
     * No-op AuthCallback shared by StringFormatter and DateFormatter; each callback returns Unit,
     * so nothing they report can change the test's outcome.
     */
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }
    /**
     * The product's units key and the expected basket action both read measures.weightLabel, so
     * the expectation follows whatever label this formatter gives.
     */
    private val measures = MeasureFormatter(context)
    private val strings = StringFormatter(context, logger)
    /**
     * The binder's io and ui both run on the calling thread, so state reaches the views without a
     * real background thread.
     */
    private val dispatchers = object : DispatchersProvider {
        override val io = Dispatchers.Unconfined
        override val ui = Dispatchers.Unconfined
    }
    /**
     * Any article and page gives an empty Reviews. The two write methods throw through error, so
     * the test fails at once if the dialog ever adds or deletes a review.
     */
    private val noReviews = object : ReviewRepository {
        override suspend fun getReviews(article: String, page: Int) = Reviews()
        override suspend fun addReview(article: String, rating: Int, comment: String) = error("not used")
        override suspend fun deleteReview(article: String) = error("not used")
    }

    /** Sold by weight only, 100 a kilo. */
    private val product = VaProduct(
        id = "7",
        name = "Cheese",
        article = "A7",
        price = 100.0,
        priceWeight = 100.0,
        isAvailable = true,
        units = mapOf(measures.weightLabel to MeasureParams(basketDefault = 1.0, minAvailable = 0.1, ratio = 0.1)),
    )

    /**
     * Wires the whole chain from real mappers and use cases. The store is seeded from
     * VoiceAssistantProductDialogArgs(product), so its first state comes from the product above.
     * The status use case reads preferences with "talriLioApplied" set to true. RootRouter has no
     * navigator attached.
     */
    private fun createBinder() = VoiceAssistantProductDialogBinder(
        VoiceAssistantProductStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            VoiceAssistantProductDialogFeature(
                GetTalriLioStatusUseCase(preferences(mutableMapOf("talriLioApplied" to true)), Dispatchers.Unconfined),
                PriceUtils(strings),
                measures,
                GetReviewsUseCase(noReviews, Dispatchers.Unconfined),
                InlineDispatchers,
            ),
            VoiceAssistantProductDialogArgs(product),
        ).create(),
        dispatchers,
        ProductCounterUiMapper(
            context,
            strings,
            measures,
            PriceUtils(strings),
            VaProductMapper(context, measures, HintMapper(), StickerMapper(), strings),
            ReviewListMapper(DateFormatter(context, logger)),
            NutritionInfoMapper(strings),
        ),
        RootRouter(),
    )

    @Test
    fun theDialogShowsTheProductAndBuyingSendsItToTheAssistant() {
        val binder = createBinder()
        val effects = mutableListOf<GalbeRenEffect>()
        // Collects every effect the binder emits, in order. onComplete is ignored because the
        // stream is never expected to end here.
        binder.intents.subscribe(object : Subscriber<GalbeRenEffect> {
            override fun onNext(value: GalbeRenEffect) {
                effects += value
            }
            override fun onComplete() = Unit
        })
        // The FrameLayout parent only supplies layout params. With attachToRoot false, the
        // inflated root stays detached and is handed straight to the binding.
        val root = LayoutInflater.from(context).inflate(LayoutIds.fragment_specific_product, FrameLayout(context), false)
        val binding = ProductDetailBinding.bind(root)

        // The view holder gets the binding through a lambda, and the binder starts drawing store
        // state on it.
        binder.bindView(ProductDetailsViewHolder { binding })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Cheese", binding.nameText.text.toString())

        // Expected: AddToBasket with id "7", the weight label and quantity 1.0, which is the
        // unit's basketDefault, then NoEffect. The list compare checks both the count and the
        // order of the effects.
        binding.buyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(
                GalbeRenEffect.SendActionResult(
                    VoiceAssistantUiAction.AddToBasketVoiceAssistantUiAction("7", measures.weightLabel, 1.0)
                ),
                GalbeRenEffect.NoEffect,
            ),
            effects,
        )
    }
}
