/*
 * Hides loading and hands the given response straight to cartHandled, calling no use case.
 */
package app.sydador

import app.sydador.SydaDorExecutorsFactory.SydaDorExecutor
import app.model.cart.SydaDorResponse as SydaDorResponseModel

internal suspend fun SydaDorExecutor.onReturnDeletedProductClicked(response: SydaDorResponseModel) {
    invokeHideLoading()
    cartHandled(response)
}
