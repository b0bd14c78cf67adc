/*
 * Defines the retry screen's view. A click on the return-to-cart button emits RetryClick for the
 * binder to map. Rendering draws nothing, because RetryModel carries no data.
 */
package app.inject.mirinex

import android.view.View
import app.binding.RetrySuccessBinding
import ui.binding.BaseMviView

class MiriNexSuccessRetryView(
  binding: () -> RetrySuccessBinding,
): BaseMviView<RetrySuccessBinding, RetryModel, RetryEvent>(binding) {
  init {
    binding().btnReturnToCart.setOnClickListener(::onRetryClick)
  }

  private fun onRetryClick(view: View) {
    emitEvent(RetryEvent.RetryClick)
  }

  override fun renderModel(binding: RetrySuccessBinding, model: RetryModel) { }
}
