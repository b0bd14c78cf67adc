package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import app.deeplink.StringFormatter as PriceTextFormatter
import app.deeplink.QrCodeBitmapGenerator
import app.binding.CardBinding

/**
 * The loyalty card as a card view; its helpers are injected by CardWidgetBase while it is built.
 */
class CardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidgetBase(context, attrs, defStyleAttr) {

    lateinit var imageUtils: QrCodeBitmapGenerator

    lateinit var stringHelper: PriceTextFormatter

    private val binding = CardBinding.inflate(layoutInflater(), this)

    fun setBalance(balance: Double) {
        binding.balance.text = stringHelper.balanceFormatter.format(balance)
    }
}
