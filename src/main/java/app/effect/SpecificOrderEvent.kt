/*
 * Defines the closed set of inputs the specific-order screen can report, each a singleton object
 * when no data goes with it or a data class that carries its payload. Because the class is sealed,
 * a when over it can be exhaustive without an else branch.
 */
package app.effect

import ru.caldefen.domain.model.order.OrderPickupStatus

/**
 * События экрана конкретного заказа
 */
internal sealed class SpecificOrderEvent {

    object OnBackClicked : SpecificOrderEvent()

    object OnRetryClicked : SpecificOrderEvent()

    object OnCloseClicked : SpecificOrderEvent()

    object OnGooglePayRequested : SpecificOrderEvent()

    object OnGooglePayStarted : SpecificOrderEvent()

    data class OnGooglePayAvailable(val isAvailable: Boolean) : SpecificOrderEvent()

    /**
     * The error defaults to null, so this event can be sent when no cause is known.
     */
    data class OnGooglePayError(val error: Throwable? = null) : SpecificOrderEvent()

    data class OnGooglePayToken(val paymentToken: String) : SpecificOrderEvent()

    data class OnGooglePayResultError(val statusCode: Int) : SpecificOrderEvent()

    object OnAddToCartClicked : SpecificOrderEvent()

    object OnCartClicked : SpecificOrderEvent()

    object OnRefreshRequested : SpecificOrderEvent()

    object OnSearchClicked : SpecificOrderEvent()

    object OnScreenShown : SpecificOrderEvent()

    object OnConfirmClicked : SpecificOrderEvent()

    object OnActionPerformed : SpecificOrderEvent()

    object OnSubmitClicked : SpecificOrderEvent()

    object OnRetryLoad : SpecificOrderEvent()

    object OnDismissed : SpecificOrderEvent()

    /**
     * Pairs a pickup status with a failure flag; as a data class, two instances with equal fields
     * are equal.
     */
    data class GetLastLocation(
        val status: OrderPickupStatus,
        val isFailure: Boolean
    ) : SpecificOrderEvent()

    data class OnOrderProductClicked(val article: String) : SpecificOrderEvent()

    data class Call(val phone: String) : SpecificOrderEvent()

    data class OnCleaningCartButtonClicked(val isShopCart: Boolean) : SpecificOrderEvent()

    data class LogError(val error: Throwable?) : SpecificOrderEvent()

    data class OnRateSuccess(val isPositiveRate: Boolean) : SpecificOrderEvent()

    object OnRateSkipped : SpecificOrderEvent()

    object OnRateCancelled : SpecificOrderEvent()

    object OnPlaceOrderClicked : SpecificOrderEvent()

    object OnDeleteAllClicked : SpecificOrderEvent()

    data class OnDeleteBtnClicked(val article: String) : SpecificOrderEvent()

    /**
     * Carries two separate article strings, productArticle first and replaceArticle second, so
     * their order at construction matters.
     */
    data class OnReplaceClicked(
        val productArticle: String,
        val replaceArticle: String
    ) : SpecificOrderEvent()
}
