/*
 * Shows a product price as separate integer and decimal labels next to currency and measure
 * labels, all inflated into this view when it is built. During construction the styled attributes
 * pick each label's text appearance and whether the measure is shown. With dark-theme support
 * switched off, they also pin the label colors to fixed black shades. priceUtils is lateinit and
 * must be assigned before setPrice, which splits the amount through it; setMeasure and
 * setMeasureEnabled change only the measure label.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.binding.ProductPriceBinding
import app.shop.utils.MeasureFormatter
import app.deeplink.PriceUtils
import app.product.state.MeasureType
import resources.R

/**
 * Вью цены
 */
class ProductPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ProductPriceViewBase(context, attrs, defStyleAttr) {
    private companion object {}


    /** Утилита для расчета стоимости покупки */
    lateinit var priceUtils: PriceUtils

    /** Утилита для форматирования единиц измерения */
    lateinit var measureTypeUtils: MeasureFormatter

    /** Байнинг */
    private val binding = ProductPriceBinding.inflate(layoutInflater(), this, true)

    /**
     * Runs after the binding initializer above, so the labels already exist when the attributes
     * are applied.
     */
    init {
        applyStyleAttributes(attrs)
    }

    /**
     * Применение стилей из атрибутов
     */
    private fun applyStyleAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductPriceView)
        typedArray.withTypedArray {
            // The measure is shown unless the attribute is set to false.
            binding.tvMeasure.isVisible = getBoolean(R.styleable.ProductPriceView_showMeasure, true)
            val priceStyle = getResourceId(
                R.styleable.ProductPriceView_priceTextAppearance,
                R.style.Emphasis_Heading5
            )
            val priceDecimalStyle = getResourceId(
                R.styleable.ProductPriceView_priceDecimalTextAppearance,
                R.style.Emphasis_Heading7
            )
            val currencyStyle = getResourceId(
                R.styleable.ProductPriceView_priceCurrencyTextAppearance,
                R.style.Emphasis_Heading5
            )
            val measureStyle = getResourceId(
                R.styleable.ProductPriceView_priceMeasureTextAppearance,
                R.style.Emphasis_Heading7
            )
            binding.tvPrice.setTextAppearance(priceStyle)
            binding.tvPriceDecimal.setTextAppearance(priceDecimalStyle)
            binding.tvCurrency.setTextAppearance(currencyStyle)
            binding.tvMeasure.setTextAppearance(measureStyle)

            val supportDarkTheme = getBoolean(R.styleable.ProductPriceView_darkThemeSupport, true)
            // Colors are set after setTextAppearance so they replace the ones the appearances
            // carry; price, decimal and currency share black, while the measure gets black_60.
            if (!supportDarkTheme) {
                val priceColor = context.getColor(R.color.black)
                val measureColor = context.getColor(R.color.black_60)
                binding.tvPrice.setTextColor(priceColor)
                binding.tvPriceDecimal.setTextColor(priceColor)
                binding.tvCurrency.setTextColor(priceColor)
                binding.tvMeasure.setTextColor(measureColor)
            }
        }
    }

    /**
     * AMOUNT and WEIGHT use fixed strings, BOTH takes the enum's own valueRes, and UNDEFINED
     * clears the label; visibility is not changed here.
     */
    fun setMeasure(measureType: MeasureType) {
        val measure = when(measureType) {
            MeasureType.AMOUNT -> context.getString(R.string.measure_amount)
            MeasureType.WEIGHT -> context.getString(R.string.measure_weight)
            MeasureType.BOTH -> context.getString(measureType.valueRes)
            MeasureType.UNDEFINED -> ""
        }
        binding.tvMeasure.text = measure
    }

    fun setMeasureEnabled(enabled: Boolean) {
        binding.tvMeasure.isVisible = enabled
    }

    /**
     * Установка цены
     */
    fun setPrice(amount: Double) {
        // Throws if priceUtils was never assigned; the currency label is left as it is.
        val price = priceUtils.splitPrice(amount)
        binding.tvPrice.text = price.integerPart
        binding.tvPriceDecimal.text = price.decimalPart
    }

}
