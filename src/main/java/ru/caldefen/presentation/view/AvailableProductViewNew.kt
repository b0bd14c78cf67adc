/*
 * A cart row view that shows one CartProductUiModel: name, discount, hint, photo, price, a
 * quantity counter, a measure toggle, and favorite and delete icons. Each setProduct call first
 * detaches the old counter and toggle listeners. It then fills the views and sets the counter
 * limits from the product's units entry for the toggle's measure, and attaches new listeners last.
 * Counter, toggle and delete actions reach changeListener with a CartUpdateKind, and the owner
 * calls setChangeState to lock controls and show progress until it passes READY again. The
 * lateinit formatters must be assigned before setProduct, because getCurrentMeasure reads
 * measureTypeUtils.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.cart4.CartUpdateKind
import app.di2.TutorialIconRes
import app.ui.loadBitmap
import app.ui.setBackgroundTintFromHex

class AvailableProductViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvailableProductViewBase(context, attrs, defStyleAttr) {

    private val binding: app.binding.ProductCartBinding =
        app.binding.ProductCartBinding.inflate(layoutInflater(), this)

    /**
     * Starts at READY, so a first setChangeState(READY) changes nothing.
     */
    private var changeState: app.cart4.CartUpdateKind = app.cart4.CartUpdateKind.READY
    /**
     * Holds the model from the last setProduct call and stays null until then, so the init counter
     * listener does nothing before the first product.
     */
    private var product: app.cart.model.CartProductUiModel? = null

    var onFavoriteClicked: (() -> Unit)? = null

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var priceUtils: app.deeplink.PriceUtils
    lateinit var measureTypeUtils: app.shop.utils.MeasureFormatter
    lateinit var stringHelper: app.deeplink.StringFormatter

    /**
     * Callback о действиях пользователя с товаром.
     */
    var changeListener:
        ((
            app.cart.model.CartProductUiModel,
            Double,
            app.product.state.MeasureType,
            CartUpdateKind,
            Boolean
        ) -> Unit)? = null

    init {
        // setProduct replaces this listener: resetCounter clears it and setCounterListener
        // installs its own.
        binding.productCounter.onCountChangeListener = {
            product?.let {
                setEnableDecreaseView(it)
                setEnableIncreaseView(it)

                invokeChangeListener(
                    product = it,
                    amount = binding.productCounter.currentAmount,
                    measureType = binding.productCounter.measureType,
                    changeState = CartUpdateKind.CHANGE_AMOUNT,
                    isManualChanges = true
                )
            }
        }
    }

    /**
     * The returned label is the key that the step, minimum and default helpers look up in
     * product.units.
     */
    private fun getCurrentMeasure(): String {
        return measureTypeUtils.getMeasureLabel(binding.measureToggle.currentMeasure)
    }

    private fun setupFavoriteClick() {
        // An object rather than a lambda, so lastClickTime belongs to this listener instance; each
        // setProduct installs a fresh one starting at 0.
        binding.favoriteIcon.setOnClickListener(object : android.view.View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: android.view.View) {
                // Нажатия чаще, чем раз в 400 мс, игнорируются
                val now = android.os.SystemClock.elapsedRealtime()
                // Ignored taps do not move lastClickTime: with taps at 1000, 1300 and 1450 ms, the
                // 1300 tap is dropped and the 1450 tap passes.
                if (now - lastClickTime < 400L) return
                lastClickTime = android.os.SystemClock.elapsedRealtime()
                onFavoriteClicked?.invoke()
            }
        })
    }

    /**
     * Reads minAvailable for the measure and falls back to 0.1 when units is null or has no entry.
     * The result is the counter minimum and the threshold for enabling decrease.
     */
    private fun getMeasureStep(product: app.cart.model.CartProductUiModel, measureTitle: String): Double {
        return product.units?.get(measureTitle)?.minAvailable ?: 0.1
    }

    private fun loadProductPhoto(url: String) = binding.photoImage.loadBitmap(url)

    private fun invokeChangeListener(
        product: app.cart.model.CartProductUiModel,
        amount: Double,
        measureType: app.product.state.MeasureType,
        changeState: CartUpdateKind,
        isManualChanges: Boolean
    ) {
        this.changeListener?.invoke(product, amount, measureType, changeState, isManualChanges)
    }

    /**
     * Reads basketDefault for the measure, with 1.0 as the fallback under the same rules.
     */
    private fun getDefaultAmount(product: app.cart.model.CartProductUiModel, measureTitle: String): Double {
        return product.units?.get(measureTitle)?.basketDefault ?: 1.0
    }

    /**
     * Reads ratio as the counter step, falling back to 0.1.
     */
    private fun getMinStep(product: app.cart.model.CartProductUiModel, measureTitle: String): Double {
        return product.units?.get(measureTitle)?.ratio ?: 0.1
    }

    private fun showPlaceholderPhoto() {
        binding.photoImage.setImageResource(app.di2.TutorialIconRes.product_placeholder)
    }

    private fun setClickListener(product: app.cart.model.CartProductUiModel) {
        // Delete sends amount 0.0 as CHANGE, with the toggle's current measure and isManualChanges
        // false.
        binding.deleteIcon.setOnClickListener {
            val m = binding.measureToggle.currentMeasure
            invokeChangeListener(product, 0.0, m, CartUpdateKind.CHANGE, false)
        }
    }

    private fun setCounterListener(product: app.cart.model.CartProductUiModel) {
        // Here it is the counter's new value, compared with the quantity captured when setProduct
        // ran.
        binding.productCounter.onCountChangeListener = {
            val measureStep = getMeasureStep(product, getCurrentMeasure())
            val currentQuantityAvailable = it <= measureStep
            val isSameQuantity = product.quantity == it
            if (isSameQuantity) {
                // A return to the original quantity only marks the row READY and sends no
                // callback.
                setChangeState(CartUpdateKind.READY)
            } else {
                if (currentQuantityAvailable && product.quantity == it) {
                    setDefaultAmountProductCounterParams(product)
                } else {
                    // Any other value is sent as CHANGE_AMOUNT together with the measure now on
                    // the toggle.
                    invokeChangeListener(product, it, binding.measureToggle.currentMeasure, CartUpdateKind.CHANGE_AMOUNT, false)
                }
            }

            setEnableDecreaseView(product)
            setEnableIncreaseView(product)
        }
    }

    private fun setDefaultAmountProductCounterParams(product: app.cart.model.CartProductUiModel) {
        applyCounterAmount(product, getDefaultAmount(product, getCurrentMeasure()))
    }

    private fun setEnableDecreaseView(product: app.cart.model.CartProductUiModel) {
        // Decrease is enabled only while quantity is above the minimum: with minAvailable 0.5,
        // quantity 0.5 disables it and 1.0 enables it.
        val enable = product.quantity > getMeasureStep(product, getCurrentMeasure())
        binding.productCounter.setDecreaseEnabled(enable)
    }

    private fun setEnableIncreaseView(product: app.cart.model.CartProductUiModel) {
        // A null dailyLimit leaves increase always enabled; quantity 3 against a limit of 3
        // disables it.
        val enable = product.dailyLimit == null || product.quantity < product.dailyLimit
        binding.productCounter.setIncreaseEnabled(enable)
    }

    private fun setMeasureType(product: app.cart.model.CartProductUiModel) {
        // The toggle must hold the product's measure before anything calls getCurrentMeasure,
        // since every units lookup keys on it.
        binding.measureToggle.isVisible = product.isMeasureTypeToggleVisible
        // With BOTH the product's chosen currentMeasure is shown; otherwise the fixed measureType
        // is.
        binding.measureToggle.measure = (
            if (product.measureType == app.product.state.MeasureType.BOTH) product.currentMeasure
            else product.measureType
        )
    }

    private fun setOldPrice(product: app.cart.model.CartProductUiModel) {
        val currentMeasure = measureTypeUtils.parseMeasureType(getCurrentMeasure())
        priceUtils.calcBasePrice(
            measureType = currentMeasure,
            price = product.oldPrice,
            avgWeight = product.avgWeight,
            isDispPer100 = product.isDispPer100
        )
    }

    private fun setPriceInfo(product: app.cart.model.CartProductUiModel) {
        // The total is shown split across two text views, integer part and decimal part.
        binding.totalPrice.text = product.totalPrice.integerPart
        binding.totalPriceDecimal.text = product.totalPrice.decimalPart
    }

    private fun setPricePerUnit(product: app.cart.model.CartProductUiModel) {
        binding.pricePerUnitView.setData(product.pricePerUnit)
    }

    private fun setProductInfo(product: app.cart.model.CartProductUiModel) {
        binding.nameText.text = product.productName

        binding.discountAmount.isVisible = product.isHasDiscount
        binding.discountAmount.text = product.discount

        // With no hint the view is hidden, and its text, tint and description all receive null.
        binding.hintText.isVisible = product.hint != null
        binding.hintText.text = product.hint?.name
        binding.hintText.setBackgroundTintFromHex(product.hint?.color)
        binding.hintDescription.text = product.hint?.description
    }

    private fun setProductPhoto(url: String?) {
        // A null or empty URL shows the placeholder image instead of loading.
        if (url.isNullOrEmpty()) {
            showPlaceholderPhoto()
        } else {
            loadProductPhoto(url)
        }
    }

    private fun setTypeToggleListener(product: app.cart.model.CartProductUiModel) {
        // Switching measure re-sends the unchanged quantity under the newly selected measure as
        // CHANGE.
        binding.measureToggle.listener = {
            invokeChangeListener(
                product = product,
                amount = product.quantity,
                measureType = it,
                changeState = CartUpdateKind.CHANGE,
                isManualChanges = false
            )
        }
    }

    private fun applyCounterAmount(product: app.cart.model.CartProductUiModel, amount: Double) {
        // Step, minimum and measure all come from the toggle's current measure. For example, an
        // entry with ratio 0.25 and minAvailable 0.5 gives step 0.25 and minimum 0.5. The maximum
        // is dailyLimit and may be null.
        binding.productCounter.setParams(
            newAmount = amount,
            newStep = getMinStep(product, getCurrentMeasure()),
            newMinAmount = getMeasureStep(product, getCurrentMeasure()),
            newMaxAmount = product.dailyLimit,
            newMeasureType = measureTypeUtils.parseMeasureType(getCurrentMeasure())
        )
    }

    private fun resetCounter() {
        // The listener is detached before setParams, so clearing the counter cannot reach the
        // previous product's callback.
        binding.productCounter.onCountChangeListener = null

        binding.productCounter.setParams(
            newAmount = null,
            newStep = null,
            newMinAmount = null,
            newMaxAmount = null,
            newMeasureType = app.product.state.MeasureType.UNDEFINED
        )
        binding.measureToggle.listener = null
        binding.measureToggle.measure = app.product.state.MeasureType.UNDEFINED
    }

    fun setChangeState(changeState: CartUpdateKind) {
        // Repeating the current state does nothing, including the default READY.
        if (changeState != this.changeState) {
            this.changeState = changeState
            val isReady = changeState == CartUpdateKind.READY

            when (changeState) {
                // During an amount change only the toggle is locked; the counter stays usable, so
                // further taps keep arriving.
                CartUpdateKind.CHANGE_AMOUNT -> {
                    binding.measureToggle.isEnabled = isReady
                }

                // CHANGE locks the toggle and the counter, and READY unlocks both.
                CartUpdateKind.CHANGE,
                CartUpdateKind.READY -> {
                    binding.measureToggle.isEnabled = isReady
                    binding.productCounter.isEnabled = isReady
                }

                else -> Unit
            }

            // The delete icon and the progress indicator follow isReady for every state, including
            // those under else.
            binding.deleteIcon.isEnabled = isReady
            binding.progressIndicator.isVisible = !isReady
        }
    }

    fun setFavorite(favorite: Boolean) {
        binding.favoriteIcon.setImageResource(
            if (favorite) TutorialIconRes.ic_heart
            else TutorialIconRes.ic_heart_off
        )
    }

    fun setFavoriteEnabled(enabled: Boolean) {
        binding.favoriteIcon.isEnabled = enabled
    }

    /**
     * Order matters: the reset comes first, the measure is set before any units lookup, and the
     * listeners are attached only after the counter and toggle hold the new values.
     */
    fun setProduct(product: app.cart.model.CartProductUiModel) {
        this.product = product

        resetCounter()
        setMeasureType(product)
        setEnableDecreaseView(product)
        setEnableIncreaseView(product)
        setProductPhoto(product.pictureUrl)
        setProductInfo(product)
        setPriceInfo(product)
        setPricePerUnit(product)
        applyCounterAmount(product, product.quantity)
        setClickListener(product)
        setupFavoriteClick()
        setCounterListener(product)
        setTypeToggleListener(product)
    }

    companion object
}
