/*
 * Declares the contract of a store for a voice-assistant product dialog, typed by Store to take
 * Action inputs and expose a State and one-off Label outputs. Change subtypes each carry new
 * values for one or a few State fields, such as counter limits, measures, prices, the sticker name
 * or reviews. Bootstrap.Init is a start signal that sits outside the Store type parameters. State
 * only requires the product and the amount; every other field has a default. Being Parcelable, the
 * whole state, including the product and reviews, can be written to a Parcel and restored.
 */
package ru.caldefen.domain.feature.dialog.voiceassistant.product.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.product.state.MeasureType
import store2.Store
import ru.caldefen.domain.model.review.Reviews
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import voiceassistant3.VoiceAssistantUiAction

interface VoiceAssistantProductDialogStore :
    Store<VoiceAssistantProductDialogStore.Action, VoiceAssistantProductDialogStore.State, VoiceAssistantProductDialogStore.Label> {

    sealed class Bootstrap {
        object Init : Bootstrap()
    }

    /**
     * Increase and Decrease carry no value, while OnCountChanged passes an explicit quantity as a
     * Double, so fractional counts can be expressed.
     */
    sealed class Action {
        object Back : Action()
        object Dismiss : Action()

        object Confirm : Action()

        object Increase : Action()

        object Decrease : Action()

        /**
         * Изменилось количество в счетчике
         */
        data class OnCountChanged(val quantity: Double) : Action()

        /**
         * Пользователь выбрал стикер
         */
        data class OnStickerProductClicked(val sticker: String) : Action()

        object Retry : Action()

        object Refresh : Action()

        object Submit : Action()
    }

    /**
     * Each Change holds replacement values for the State fields of matching names; where a field
     * is nullable, null is a value that can be stored, such as a missing step or daily limit.
     */
    sealed class Change {

        data class AmountUpdated(val amount: Double) : Change()

        /**
         * Sets the whole counter setup at once; built with no arguments, it gives amount 0.0, null
         * step, minAmount and maxAmount, and MeasureType.UNDEFINED.
         */
        data class CounterParamsUpdated(
            val amount: Double = 0.0,
            val step: Double? = null,
            val minAmount: Double? = null,
            val maxAmount: Double? = null,
            val measure: MeasureType = MeasureType.UNDEFINED
        ) : Change()

        /**
         * Touches only the current measure and leaves the product measure as it is.
         */
        data class CurrentMeasureUpdated(val measure: MeasureType) : Change()

        /**
         * Carries the product's own measure together with the current one, so both State fields
         * can be set from one change.
         */
        data class ProductMeasureUpdated(val measure: MeasureType, val currentMeasure: MeasureType) : Change()

        /**
         * Изменяем название стикера.
         */
        data class StickerNameUpdated(val stickerName: String?) : Change()

        /**
         * Изменяем дневной лимит.
         */
        data class DailyLimitUpdated(var dailyLimit: Double? = null) : Change()

        /**
         * Обновляем цену, старую цену и видимость предупреждения о количестве.
         */
        data class PriceUpdated(
            val price: Double,
            val oldPrice: Double,
            val quantityWarningIsVisible: Boolean
        ) : Change()

        /**
         * Обновляем полную стоимость
         */
        data class TotalPriceUpdated(val price: Double) : Change()

        /**
         * Обновляем согласие IQOS
         */
        data class TalriLioUpdated(val isTalriLio: Boolean) : Change()

        /**
         * Обновляем данные блока отзывов
         */
        data class ReviewsUpdated(val reviews: Reviews) : Change()

        /**
         * Обновляем значение поля isDescriptionExpanded
         */
        data class ChangedDescriptionExpanded(val isExpanded: Boolean) : Change()
    }


    sealed class Label {
        /**
         * Carries no data; as an object it is one shared instance, so any two Nothing labels are
         * the same reference.
         */
        object Nothing : Label()
        /**
         * The error field is lateinit and is read by equals, hashCode and toString, so it must be
         * assigned before the label is compared, hashed, put in a hash-based collection or logged,
         * or UninitializedPropertyAccessException is thrown.
         */
        class ShowPopupMessage : Label() {
            lateinit var error: String

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowPopupMessage) return false
                return error == other.error
            }

            override fun hashCode(): Int = error.hashCode()

            override fun toString(): String = "ShowPopupMessage(error=$error)"
        }

        /**
         * Follows the same rule as ShowPopupMessage: url must be set before equality, hashing or
         * toString is used.
         */
        class ShowProductPhotoDialog : Label() {
            lateinit var url: String

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowProductPhotoDialog) return false
                return url == other.url
            }

            override fun hashCode(): Int = url.hashCode()

            override fun toString(): String = "ShowProductPhotoDialog(url=$url)"
        }

        data class ToRatingScreen(val article: String) : Label()

        /**
         * Wraps a VoiceAssistantUiAction so that it leaves the dialog as a label; equality follows
         * the wrapped action.
         */
        data class SendActionResult(val action: VoiceAssistantUiAction) : Label()
    }

    /**
     * @step - шаг счетчика
     * @minAmount - минимальное значение счетчика
     * @maxAmount - максимальное значение счетчика
     * @currentMeasure - текущий тип единицы измерения
     * @productMeasure - единица измерения продукта
     * @stickerName - название стикера
     * @dailyLimit - размер дневного лимита
     * @price - текущая цена
     * @priceOld - старая цена
     * @isTalriLioApplied - статус согласия IQOS
     * @reviews - отзывы о товаре
     * @isDescriptionExpanded - признак, что описание развернуто
     */
    @Parcelize
    data class State(
        val product: VaProduct,
        val amount: Double,
        val step: Double? = null,
        val minAmount: Double? = null,
        val maxAmount: Double? = null,
        val currentMeasure: MeasureType = MeasureType.UNDEFINED,
        val productMeasure: MeasureType = MeasureType.UNDEFINED,
        val isRatingEnabled: Boolean = false,
        val isTalriLioApplied: Boolean = false,
        val isCounterDisabled: Boolean = false,
        val dailyLimit: Double? = null,
        val stickerName: String? = null,
        val price: Double? = null,
        val priceOld: Double? = null,
        val priceTotal: Double? = null,
        val quantityWarningIsVisible: Boolean = false,
        val reviews: Reviews = Reviews(),
        val isDescriptionExpanded: Boolean = false,

        ) : Parcelable
}
