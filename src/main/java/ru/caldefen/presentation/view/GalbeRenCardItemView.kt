/*
 * Renders one combo deal as a card with two product tiles, a combo price and discount, the old
 * total struck through, and show-all and add-to-cart buttons. The host registers callbacks through
 * the three action setters and binds data through setGalbeRenUiModel, in any order. The click
 * listeners are attached once in init and read the current model and callbacks only when tapped,
 * so a later rebind or callback swap takes effect with no re-registration.
 */
package ru.caldefen.presentation.view

import analytics.AnalyticsData
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.binding.GalbeRenCardBinding
import com.google.android.material.card.MaterialCardView
import app.ui.loadImage
import resources.R
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ui.galberen.GalbeRenUiModel

class GalbeRenCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this card, so the card is the layout's parent.
     */
    private val binding = GalbeRenCardBinding.inflate(layoutInflater(), this, true)

    private var productCardClickAction: ((product: GalbeRenProduct, analyticsData: AnalyticsData) -> Unit)? =
        null
    private var addComboToCartAction: ((GalbeRenUiModel) -> Unit)? = null
    private var showAllComboAction: ((GalbeRenUiModel) -> Unit)? = null
    /**
     * Null until setGalbeRenUiModel is called; every click listener reads it at click time, so
     * taps before binding do nothing and later rebinding needs no new listeners.
     */
    private var uiModel: GalbeRenUiModel? = null

    /**
     * True for empty and single-element collections alike.
     */
    private fun <T> Collection<T>.isAtMostOne(): Boolean = size <= 1

    init{
        setBackgroundColor(Color.TRANSPARENT)

        // Each tile reports its own element of productsOnDisplay, so tile order must match the
        // pair's first/second order.
        binding.productFirst.root.setOnClickListener {
            uiModel?.let {
                productCardClickAction?.invoke(
                    it.productsOnDisplay.first,
                    AnalyticsData(
                        comboId = it.id,
                        comboName = it.name
                    )
                )
            }
        }
        binding.productSecond.root.setOnClickListener {
            uiModel?.let {
                productCardClickAction?.invoke(
                    it.productsOnDisplay.second,
                    AnalyticsData(
                        comboId = it.id,
                        comboName = it.name
                    )
                )
            }
        }

        // Both buttons hand back the whole model rather than a single product.
        binding.btnShowAll.setOnClickListener {
            uiModel?.let { showAllComboAction?.invoke(it) }
        }

        binding.btnAddGalbeRenToBasket.setOnClickListener {
            uiModel?.let { addComboToCartAction?.invoke(it) }
        }

    }

    fun setGalbeRenUiModel(uiModel: GalbeRenUiModel){
        this.uiModel = uiModel

        uiModel.productsOnDisplay.first.let { product ->
            binding.productFirst.ivProductImage.loadImage(product.imageUrl)
            // Product prices show their measure, while the combo price below disables it.
            binding.priceProductFirst.apply {
                setPrice(product.price)
                setMeasure(product.measure)
                setMeasureEnabled(true)
            }
        }

        uiModel.productsOnDisplay.second.let { product ->
            binding.productSecond.ivProductImage.loadImage(product.imageUrl)

            binding.priceProductSecond.apply {
                setPrice(product.price)
                setMeasure(product.measure)
                setMeasureEnabled(true)
            }
        }

        // The percent is passed already converted to a string, so the format resource must take a
        // string argument.
        binding.tvDiscountAmount.text = context.getString(
            R.string.discount_percent_format,
            uiModel.discountPercent.toString()
        )

        binding.priceCombo.apply {
            setPrice(uiModel.price)
            setMeasureEnabled(false)
        }

        binding.tvOldPrice.apply {
            // OR adds strike-through while keeping existing flags, so rebinding repeatedly is
            // harmless.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Uses the default locale, so a total of 123.4 becomes "123.40", or "123,40" where the
            // comma is the decimal separator.
            text = context.getString(R.string.price_with_currency_format, String.format("%.2f", uiModel.total))
        }

        // Lists of sizes 1 and 0 hide the button, while sizes 2 and 1 show it; INVISIBLE keeps its
        // space so the layout does not shift.
        binding.btnShowAll.visibility = if (
                uiModel.productsFirstList.isAtMostOne() &&
                uiModel.productsSecondList.isAtMostOne()
            ) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Each setter replaces any earlier callback.
     */
    fun setActionClickedCardProductCombo(action: (product: GalbeRenProduct, analyticsData: AnalyticsData) -> Unit) {
        this.productCardClickAction = action
    }

    fun setActionClickedBtnAddComboToCart(action: (galbeRen: GalbeRenUiModel) -> Unit) {
        addComboToCartAction = action
    }

    fun setActionClickedBtnShowAllCombo(action: (galbeRen: GalbeRenUiModel) -> Unit) {
        showAllComboAction = action
    }

    fun setSingleModeEnabled(value: Boolean) {
        // GONE releases the separator's space, unlike INVISIBLE above.
        binding.viewProductsSeparator.visibility = if (value) View.GONE else View.VISIBLE
    }

}
