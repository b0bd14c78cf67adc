package app.sydador

import ru.caldefen.domain.model.zalmelia.cart.SydaDorResponseModel

internal suspend fun SydaDorExecutor.onReturnDeletedProductClicked(response: SydaDorResponseModel) {
    // Loading is hidden before the returned cart response is applied.
    invokeHideLoading()
    cartHandled(response)
}
