package ru.caldefen.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.binding.ViewProductCounterNewBinding
import resources.R
import app.deeplink.StringFormatter
import app.product.state.MeasureType
import app.ui.hideKeyboard

import he.PercentRounding

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.round

class ProductCounterNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProductCounterNewBase(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so the amount input, the measure label,
     * the daily-limit label and both buttons are children of the counter.
     */
    private val binding = ViewProductCounterNewBinding.inflate(layoutInflater(), this)

    /**
     * Must be assigned before any call to setParams, setAmount, setAmountAndRefresh or
     * commitInput, and before the user types or taps. Every parse and format path reads it, and
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var stringHelper: StringFormatter

    /**
     * Receives currentAmount, the 3-decimal value, never the raw amount field.
     */
    var onCountChangeListener: ((Double) -> Unit)? = null

    /**
     * Holds the value after snapping and clamping by normalizeAmount, apart from the brief moment
     * inside the focus-loss handler.
     */
    private var amount: Double = 0.0
    private var step: Double = 1.0
    private var minAmount: Double = 0.0
    /**
     * When null, there is no upper bound and the daily-limit label is hidden.
     */
    private var maxAmount: Double? = null
    var measureType: MeasureType = MeasureType.UNDEFINED
        private set

    /**
     * BigDecimal(amount) takes the exact binary value and rounds it half-up to three decimals. For
     * example, 0.1 + 0.2 = 0.30000000000000004 is reported as 0.3.
     */
    val currentAmount: Double
        get() = BigDecimal(amount).setScale(3, RoundingMode.HALF_UP).toDouble()

    private fun notifyCountChanged() {
        onCountChangeListener?.let { listener ->
            listener(currentAmount)
        }
    }

    /**
     * This watcher only moves the caret and toggles the decrease button. It never changes amount,
     * so typed text is stored only on focus loss, on IME Done, on commitInput or on a button tap.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text.isNullOrBlank()) {
                setDecreaseEnabled(false)
                return
            }

            // The text is not blank but will not parse as a number, even with a comma decimal
            // separator. The caret is sent to the end and decrease is disabled.
            if (text.parseAmount() == null) {
                binding.amountInput.setSelection(text.length)
                setDecreaseEnabled(false)
                return
            }

            binding.amountInput.setSelection(text.length).also {
                val value = stringHelper.parseLocalizedNumber(text, 0.0)
                // Decrease is enabled only when the typed value is strictly above minAmount. With
                // minAmount 0, typing "0" disables it and typing "0.5" enables it.
                setDecreaseEnabled(minAmount < value)
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    init {
        // Reads the ProductCounterNew styleable attributes through applyCustomAttributes. These
        // affect only sizes, paddings and text styling, not the amount state.
        context.obtainStyledAttributes(attrs, R.styleable.ProductCounterNew).withTypedArray {
            applyCustomAttributes(this)
        }
        // Calls the parent implementation directly to make the background transparent.
        super.setBackgroundColor(Color.TRANSPARENT)
        setupListeners()
        // Разрешаем рисовать элементы за границами компонента
        clipChildren = false
        // With clipping off, children may draw outside the component's bounds, as the comment
        // above notes.
        clipToPadding = false
    }

    private fun setupListeners() {
        binding.apply {
            // The base is the currently displayed text, not the stored amount, so unsaved typing
            // counts. With text "2" and step 0.5, the new raw value is 2.5, which is then
            // normalized. skipIfSame = false forces normalization, and the listener fires on every
            // tap.
            increaseButton.setOnClickListener {
                setAmountInternal(
                    stringHelper.parseLocalizedNumber(amountInput.text, 0.0) + step,
                    skipIfSame = false,
                )
                notifyCountChanged()
            }
            decreaseButton.setOnClickListener {
                setAmountInternal(
                    stringHelper.parseLocalizedNumber(amountInput.text, 0.0) - step,
                    skipIfSame = false,
                )
                notifyCountChanged()
            }
            amountInput.addTextChangedListener(textWatcher)

            amountInput.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // The caret is placed at the end before everything is selected, so the first
                    // keystroke replaces the whole value.
                    amountInput.setSelection(amountInput.text?.length ?: 0)
                    amountInput.selectAll()
                } else {
                    val parsed = stringHelper.parseLocalizedNumber(amountInput.text, 0.0)
                    // Losing focus commits the typed text, snapped to the step and clamped. The
                    // listener fires only if the result differs from the previously stored
                    // amount.
                    val previous = amount
                    amount = parsed
                    normalizeAmount()
                    val changed = previous != amount
                    amountInput.setSelection(0)
                    v.hideKeyboard()
                    if (changed) {
                        notifyCountChanged()
                    }
                }
            }

            // Any editor action clears focus. On IME_ACTION_DONE, the value is committed and the
            // listener is notified first, so the focus-loss handler that follows usually finds
            // amount unchanged and does not notify again. Returning true consumes only the Done
            // action.
            amountInput.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setAmountInternal(
                        stringHelper.parseLocalizedNumber(v.text, 0.0),
                    )
                    notifyCountChanged()
                }
                binding.amountInput.clearFocus()
                v.hideKeyboard()
                actionId == EditorInfo.IME_ACTION_DONE
            }
        }
    }

    private fun setIconSize(icon: View, size: Int) {
        // Replaces the icon's layout params with new square ConstraintLayout params of size by
        // size pixels.
        icon.layoutParams = ConstraintLayout.LayoutParams(size, size)
    }

    /**
     * The quotient amount / step goes through PercentRounding.round and is multiplied back by
     * step. The result is clamped to minAmount first and then to maxAmount, so maxAmount wins if
     * the bounds cross. For example, a snapped value of 7 with min 0 and max 5 becomes 5. The
     * label and the daily limit are then redrawn.
     */
    private fun normalizeAmount() {
        var normalizedAmount =
            (PercentRounding.round(amount / step)) * step
        if (normalizedAmount < minAmount) {
            normalizedAmount = minAmount
        }
        if (maxAmount != null && normalizedAmount > maxAmount!!) {
            normalizedAmount = maxAmount!!
        }
        amount = normalizedAmount
        updateText()
        updateDailyLimit()
    }

    private fun updateText() {
        // Only a step of exactly 1.0 uses the count formatter. Any other step uses one decimal
        // place.
        val df = if (step == 1.0) stringHelper.countFormatter else stringHelper.oneDecimalFormatter
        val amountText = df.format(amount)
        val measureText = when (measureType) {
            MeasureType.AMOUNT -> context.getString(R.string.measure_amount_value)
            MeasureType.WEIGHT -> context.getString(R.string.measure_weight_value)
            MeasureType.UNDEFINED -> ""
            // MeasureType.BOTH is rejected here, so normalizeAmount throws before updateDailyLimit
            // is reached for that type.
            MeasureType.BOTH -> throw IllegalArgumentException(context.getString(R.string.error_illegal_measure_type_message))
        }

        binding.amountInput.apply {
            // The watcher is detached while the text is rewritten, so a programmatic update does
            // not move the caret or recompute the decrease button.
            removeTextChangedListener(textWatcher)
            setText(amountText)
            addTextChangedListener(textWatcher)
        }
        binding.measureText.text = measureText
    }

    private fun applyCustomAttributes(a: TypedArray) = with(a) {
        if (hasValue(R.styleable.ProductCounterNew_amountTextSize)) {
            setTextSizeFromAttr(binding.amountInput, this, R.styleable.ProductCounterNew_amountTextSize)
        }

        // Паддинги для кнопок
        if (hasValue(R.styleable.ProductCounterNew_actionIconOutsidePadding) &&
            hasValue(R.styleable.ProductCounterNew_actionIconInsidePadding)
        ) {
            binding.apply {
                decreaseButton.apply {
                    setPaddingRelative(
                        getDimensionPixelSize(
                            R.styleable.ProductCounterNew_actionIconOutsidePadding,
                            decreaseButton.paddingStart,
                        ),
                        paddingTop,
                        getDimensionPixelSize(
                            R.styleable.ProductCounterNew_actionIconInsidePadding,
                            decreaseButton.paddingEnd,
                        ),
                        paddingBottom,
                    )
                }

                increaseButton.apply {
                    setPaddingRelative(
                        getDimensionPixelSize(
                            R.styleable.ProductCounterNew_actionIconInsidePadding,
                            increaseButton.paddingStart,
                        ),
                        paddingTop,
                        getDimensionPixelSize(
                            R.styleable.ProductCounterNew_actionIconOutsidePadding,
                            increaseButton.paddingEnd,
                        ),
                        paddingBottom,
                    )
                }
            }
        }

        if (hasValue(R.styleable.ProductCounterNew_actionIconSize)) {
            val buttonSize =
                getDimensionPixelSize(R.styleable.ProductCounterNew_actionIconSize, 0)
            setIconSize(binding.increaseButton, buttonSize)
            setIconSize(binding.decreaseButton, buttonSize)
        }

        // Применяем стили к тексту
        val amountText = binding.amountInput
        val measureText = binding.measureText
        // A missing attribute defaults to 0, the header style. Values other than 0 and 1 leave the
        // current text appearance as it is.
        when (getInt(R.styleable.ProductCounterNew_amountType, 0)) {
            0 -> {
                amountText.setTextAppearance(context, R.style.Header3_Medium20_Primary)
                measureText.setTextAppearance(context, R.style.Header3_Medium20_Primary)
            }

            1 -> {
                amountText.setTextAppearance(context, R.style.Body_Regular16_Primary)
                measureText.setTextAppearance(context, R.style.Body_Regular16_Primary)
            }
        }

        // Only the attribute's presence is checked. The color applied always comes from the
        // counter_text_color resource.
        if (hasValue(R.styleable.ProductCounterNew_customTextColor)) {
            val color = ResourcesCompat.getColorStateList(resources, R.color.counter_text_color, context.theme)
            binding.apply {
                amountInput.setTextColor(color)
                measureText.setTextColor(color)
                dailyLimitText.setTextColor(color)
            }
        }
    }
    private fun setTextSizeFromAttr(
        textView: TextView,
        a: TypedArray,
        resId: Int,
    ) {
        // getDimension returns pixels, and the fallback textSize is also in pixels, hence
        // COMPLEX_UNIT_PX below.
        val parsedTextSize = a.getDimension(
            resId,
            textView.textSize,
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parsedTextSize)
    }

    private fun updateDailyLimit() {
        binding.apply {
            if (maxAmount != null) {
                // Uses the same formatter choice as updateText, so the limit and the amount share
                // a decimal style.
                val df = if (step == 1.0) stringHelper.countFormatter else stringHelper.oneDecimalFormatter
                val amountText = df.format(maxAmount)
                val measureText = when (measureType) {
                    MeasureType.AMOUNT -> context.getString(R.string.amount_template, amountText)
                    MeasureType.WEIGHT -> context.getString(R.string.weight_template, amountText)
                    MeasureType.UNDEFINED -> amountText
                    MeasureType.BOTH -> ""
                }

                dailyLimitText.visibility = View.VISIBLE
                dailyLimitText.text =
                    context.getString(R.string.product_daily_limit_format, measureText)
            } else {
                dailyLimitText.visibility = View.GONE
            }
        }
    }

    /**
     * Converts a comma to a dot and trims, then returns null for anything that is not a plain
     * number. A null receiver becomes the string "null", which also gives null.
     */
    private fun CharSequence?.parseAmount() =
        this.toString().replace(',', '.').trim().toDoubleOrNull()

    fun setAmount(
        newAmount: Double?,
        newStep: Double?,
        newMinAmount: Double?,
        newMaxAmount: Double?,
        newMeasureType: MeasureType,
    ) {
        setParams(newAmount, newStep, newMinAmount, newMaxAmount, newMeasureType)
        // The normalized amount is rounded to tenths via round and PercentRounding.round and
        // compared with the requested value. The listener fires only when they differ, for example
        // when clamping moved the value. A null newAmount always differs from a Double, so it
        // always notifies.
        if ((PercentRounding.round(round(amount * 10.0)) / 10.0) != newAmount) {
            notifyCountChanged()
        }
    }

    /**
     * A disabled button is drawn at 40% opacity. setIncreaseEnabled mirrors this for the other
     * button.
     */
    fun setDecreaseEnabled(enabled: Boolean) {
        binding.decreaseButton.isEnabled = enabled
        binding.decreaseButton.alpha = if (enabled) {
            1f
        } else {
            0.4f
        }
    }

    /**
     * Устанавливает новые параметры значения.
     */
    fun setParams(
        newAmount: Double?,
        newStep: Double? = 1.0,
        newMinAmount: Double? = 0.0,
        newMaxAmount: Double? = null,
        newMeasureType: MeasureType = MeasureType.UNDEFINED,
    ) {
        // A null newAmount becomes 0.0, a null step becomes 1.0 and a null minimum becomes 0.0. A
        // null maximum removes the upper bound. Whatever changed, normalizeAmount always runs at
        // the end, so the text is always redrawn.
        if (this@ProductCounterNew.amount != newAmount) {
            this@ProductCounterNew.amount = newAmount ?: 0.0
        }
        if (this@ProductCounterNew.step != newStep) {
            this@ProductCounterNew.step = newStep ?: 1.0
        }
        if (this@ProductCounterNew.minAmount != newMinAmount) {
            this@ProductCounterNew.minAmount = newMinAmount ?: 0.0
        }
        if (this@ProductCounterNew.maxAmount != newMaxAmount) {
            this@ProductCounterNew.maxAmount = newMaxAmount
        }
        if (this@ProductCounterNew.measureType != newMeasureType) {
            this@ProductCounterNew.measureType = newMeasureType
        }

        normalizeAmount()
    }

    /**
     * Only the text views follow the enabled state. The buttons keep whatever setIncreaseEnabled
     * and setDecreaseEnabled last set.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.apply {
            amountInput.isEnabled = enabled
            measureText.isEnabled = enabled
            dailyLimitText.isEnabled = enabled
        }
    }

    fun setAmountAndRefresh(
        newAmount: Double?,
        newStep: Double?,
        newMinAmount: Double?,
        newMaxAmount: Double?,
        newMeasureType: MeasureType,
    ) {
        setParams(newAmount, newStep, newMinAmount, newMaxAmount, newMeasureType)
        // Unlike setAmount, this notifies unconditionally, even when normalization left the value
        // as passed.
        notifyCountChanged()
    }

    private fun setAmountInternal(
        amount: Double,
        skipIfSame: Boolean = true,
    ) {
        // With skipIfSame true, the raw value is compared before snapping. An equal value skips
        // normalization and leaves the text as typed.
        if (!skipIfSame || this.amount != amount) {
            this.amount = amount
            normalizeAmount()
        }
    }

    fun setIncreaseEnabled(enabled: Boolean) {
        binding.increaseButton.isEnabled = enabled
        binding.increaseButton.alpha = if (enabled) {
            1f
        } else {
            0.4f
        }
    }

    fun commitInput() {
        val view = binding.amountInput
        // Does nothing unless the input has focus. When focused, it notifies even if the value did
        // not change, and focus stays. A later focus loss recomputes the value but finds no change
        // to report.
        if (view.isFocused) {
            val parsed = stringHelper.parseLocalizedNumber(view.text, 0.0)
            setAmountInternal(parsed)
            notifyCountChanged()
        }
    }

    companion object
}
