/*
 * Renders one favorite product card: name, photo, availability, basket quantity, a price split
 * into integer and decimal parts, and a heart icon. Callers assign priceUtils, stringHelper and
 * measureTypeUtils first, then call setProduct, which fills every part of the card from a
 * ProductUiModel and installs the click listeners again. Taps are not handled here but reported
 * through the three nullable callbacks, and favorite taps pass through a throttle so rapid repeats
 * fire the callback once. currentMeasure is set only as a side effect of setProduct.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import app.binding.FavoriteProductBinding
import app.deeplink.PriceUtils as PriceCalculator
import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.order.ui.ProductUiModel
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import com.bumptech.glide.Glide

class FavoriteProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FavoriteProductViewBase(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Label source for currentMeasure when a product offers MeasureType.BOTH.
         */
        private val defaultMeasure = MeasureType.WEIGHT
    }

    private val binding = FavoriteProductBinding.inflate(layoutInflater(), this, true)

    /**
     * These helpers serve setPriceInfo, setProductInfo and setMeasureType; all three are lateinit
     * and must be assigned before setProduct, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priceUtils: PriceCalculator
    lateinit var stringHelper: PriceTextFormatter
    lateinit var measureTypeUtils: MeasureFormatter

    var onFavoriteClicked: (() -> Unit)? = null
    var onCurrentAmountClicked: (() -> Unit)? = null
    var onBuyButtonClicked: (() -> Unit)? = null
    /**
     * Holds the label picked in setMeasureType; reading it before the first setProduct throws.
     */
    lateinit var currentMeasure: String

    // Ignores clicks that arrive sooner than intervalMs after the last accepted one.
    private class ClickThrottleListener(
        private val intervalMs: Long,
        private val owner: FavoriteProductView
    ) : OnClickListener {
        /**
         * Starts at 0 while elapsedRealtime counts from boot, so the first tap is normally
         * accepted.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            val currentClickTime = SystemClock.elapsedRealtime()
            val elapsedTime = currentClickTime - lastClickTime
            // With intervalMs 400, taps at 10000, 10300 and 10450 ms fire, are skipped (300
            // elapsed), then fire (450 elapsed from the last accepted tap, since skipped taps
            // leave lastClickTime alone).
            if (elapsedTime >= intervalMs) {
                lastClickTime = SystemClock.elapsedRealtime()
                owner.onFavoriteClicked?.invoke()
            }
        }
    }

    fun setProduct(product: ProductUiModel) {
        setProductPhoto(product.photoUrl)
        setProductInfo(product)
        setFavorite(product.isFavorite)
        setFavoriteEnabled(product.favoriteEnabledState)
        // Runs on every bind, so each setProduct installs a new throttle listener with its own
        // lastClickTime.
        setupClickListeners()
        setMeasureType(product.measureType)
        setPriceInfo(product)
    }

    private fun setPriceInfo(product: ProductUiModel) {
        // AMOUNT is checked first, so isDispPer100 matters only for WEIGHT or BOTH products, and
        // both of those show priceWeight.
        when {
            product.measureType == MeasureType.AMOUNT -> {
                bindPrice(context.getString(ResourceIds.measure_amount), product.priceAmount)
            }
            product.isDispPer100 -> {
                bindPrice(context.getString(ResourceIds.measure_per_100), product.priceWeight)
            }
            else -> {
                bindPrice(context.getString(ResourceIds.measure_weight), product.priceWeight)
            }
        }
    }

    private fun setProductPhoto(productImage: String?) {
        if (productImage.isNullOrEmpty()) {
            showPlaceholderImage()
        } else {
            loadProductImage(productImage)
        }
    }

    fun setProductInfo(product: ProductUiModel) {
        val amount = product.basketQuantity
        binding.tvName.text = product.name
        binding.groupPrice.isVisible = product.isAvailable
        binding.tvMeasure.isVisible = product.isAvailable
        binding.tvUnavailable.isVisible = !product.isAvailable
        // The add-to-cart icon shows only for an available product not yet in the basket. Once
        // basketQuantity is set, tvCurrentAmount takes its place, even when the product is
        // unavailable.
        binding.ivAddToCart.isVisible = product.isAvailable && amount == null
        binding.tvCurrentAmount.isVisible = product.basketQuantity != null
        // With a null amount the old text is left in place, but the view is already hidden.
        amount?.let { count ->
            binding.tvCurrentAmount.text = stringHelper.formatQuantity(count, product.basketCurrentMeasureType)
        }
    }

    private fun showPlaceholderImage() {
        binding.ivPhoto.setImageResource(TutorialIconRes.product_placeholder)
    }

    private fun bindPrice(measureText: String, price: Double) {
        binding.tvMeasure.setText(measureText)
        // Gives the two parts that tvPrice and tvPriceDecimal show side by side.
        val priceReg = priceUtils.splitPrice(price)
        binding.tvPrice.text = priceReg.integerPart
        binding.tvPriceDecimal.text = priceReg.decimalPart
    }

    private fun loadProductImage(productImage: String) {
        Glide.with(context)
            .asDrawable()
            .load(productImage)
            .into(binding.ivPhoto)
    }

    private fun setupClickListeners() {
        binding.ivAddToCart.setOnClickListener { onBuyButtonClicked?.invoke() }
        binding.tvCurrentAmount.setOnClickListener { onCurrentAmountClicked?.invoke() }
        binding.ivFavorite.setOnClickListener(ClickThrottleListener(400L, this))
    }

    private fun setFavorite(favorite: Boolean) {
        binding.ivFavorite.setImageResource(if (favorite) TutorialIconRes.ic_heart else TutorialIconRes.ic_heart_off)
    }

    private fun setFavoriteEnabled(favoriteEnabled: Boolean) {
        binding.ivFavorite.isEnabled = favoriteEnabled
    }

    private fun setMeasureType(measureType: MeasureType) {
        // BOTH has no single label, so the WEIGHT label from defaultMeasure is used.
        if (measureType == MeasureType.BOTH) {
            currentMeasure = measureTypeUtils.getMeasureLabel(defaultMeasure)
        } else {
            currentMeasure = measureTypeUtils.getMeasureLabel(measureType)
        }
    }
}
