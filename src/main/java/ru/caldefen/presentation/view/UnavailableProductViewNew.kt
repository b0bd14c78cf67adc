/*
 * Shows a cart item that can no longer be bought. Construction hides the measure toggle, counter
 * and discount, and dims the image, name and price parts to half opacity. setProduct then fills in
 * the row and wires up the delete icon. changeState links the delete icon and the progress
 * indicator to whether an update is running, and deleteListener receives delete taps.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import app.binding.ProductCartBinding
import app.cart.model.CartProductUiModel
import app.cart4.CartUpdateKind
import com.bumptech.glide.Glide
import app.ui.setBackgroundTintFromHex
import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.TutorialIconRes

class UnavailableProductViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : UnavailableProductViewBase(context, attrs, defStyleAttr) {
    private val binding = ProductCartBinding.inflate(layoutInflater(), this)
    lateinit var stringHelper: PriceTextFormatter
    var deleteListener: (() -> Unit)? = null
    /**
     * The setter acts only when the value changes, so assigning READY while the field is still
     * READY leaves the layout's initial icon state and indicator visibility as they are. Any other
     * kind disables the icon and shows the indicator.
     */
    var changeState: CartUpdateKind = CartUpdateKind.READY
        set(changeState) {
            if (changeState != field) {
                field = changeState
                val isReady = changeState == CartUpdateKind.READY
                binding.deleteIcon.isEnabled = isReady
                binding.progressIndicator.visibility = if (isReady) View.GONE else View.VISIBLE
            }
        }


    init {
        binding.measureToggle.visibility = View.GONE
        binding.productCounter.visibility = View.GONE
        binding.discountAmount.visibility = View.GONE
        binding.imageContainer.alpha = 0.5F
        binding.nameText.alpha = 0.5F
        binding.totalPrice.alpha = 0.5F
        binding.totalPriceDecimal.alpha = 0.5F
        binding.totalPriceCurrency.alpha = 0.5F
    }

    private fun bindClickListener() {
        // The lambda reads deleteListener at tap time, so a listener assigned after setProduct is
        // still used, and a null listener makes the tap do nothing.
        binding.deleteIcon.setOnClickListener { invokeDeleteListener() }
    }

    private fun showPlaceholderImage() {
        binding.photoImage.setImageResource(TutorialIconRes.product_placeholder)
    }

    private fun invokeDeleteListener() = deleteListener?.invoke()

    private fun setInfo(cartProduct: CartProductUiModel) {
        binding.nameText.text = cartProduct.productName
        binding.totalPrice.text = cartProduct.totalPrice.integerPart
        binding.totalPriceDecimal.text = cartProduct.totalPrice.decimalPart

        // When hint is null the label is hidden, and its text and tint receive null.
        binding.hintText.isVisible = cartProduct.hint != null
        binding.hintText.text = cartProduct.hint?.name
        binding.hintText.setBackgroundTintFromHex(cartProduct.hint?.color)
    }

    private fun setPricePerUnit(cartProduct: CartProductUiModel) {
        binding.pricePerUnitView.setData(cartProduct.pricePerUnit)
    }

    private fun setProductPhoto(photoUrl: String?) {
        // A null or empty URL shows the placeholder instead of calling Glide.
        if (photoUrl.isNullOrEmpty()) showPlaceholderImage()
        else loadProductPhoto(photoUrl)
    }

    private fun loadProductPhoto(photoUrl: String?) {
        Glide.with(context)
                .load(photoUrl)
                .into(binding.photoImage)
    }

    fun setProduct(product: CartProductUiModel) {
        setInfo(product)
        setPricePerUnit(product)
        setProductPhoto(product.pictureUrl)
        bindClickListener()
    }

    companion object
}
