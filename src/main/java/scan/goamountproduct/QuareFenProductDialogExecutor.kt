/*
 * Drives the quantity dialog for one cart product as an MVI executor. Intents and actions arrive
 * through handleIntent and handleAction, and results leave as Msg dispatches to the reducer and
 * Label publications to the view. Loading subscribes to the product flow and copies each non-null
 * update into state. Quantity changes call the article-based use case, and the response raises a
 * warning, opens the mark-code dialog or ends the dialog. One shared five-second timer publishes
 * Finished once nothing has happened for that long.
 */
package scan.goamountproduct

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.PriceChangeType
import app.model.common.ScanResultCode
import app.result.onResultSuspend
import kotlinx.coroutines.flow.catch
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Action2
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Intent2
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Label
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Msg
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.State
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.GetObveDexUseCase

internal class QuareFenProductDialogExecutor(
  private val factory: QuareFenProductDialogExecutorsFactory,
  dispatchers: AppDispatchers
) : SuspendDelegationExecutor<Intent2, Action2, State, Msg, Label>(dispatchers) {
  /**
   * Holds the only pending Finished countdown; startTimer cancels the previous job before storing
   * a new one, so at most one runs at a time.
   */
  private var job: Job? = null

  /**
   * Both the product flow and the quantity request fail through this path; it hides the loader
   * first so the view is not left waiting, then passes the throwable on.
   */
  private suspend fun processError(error: Throwable) {
    dispatch(Msg.Loader(false))
    publish(Label.ProcessError(error))
  }

  /**
   * The flag is inverted, so the first message is shown only when the use case reports it has not
   * yet been shown.
   */
  private suspend fun checkAmountMessageAndNotify() {
    val showed = factory.checkQuareFenMessageShowedUseCase(Unit);
    dispatch(Msg.FirstMessageUpdated(!showed))
  }

  /**
   * Confirm only sets the mode to INCREASE through the default argument, and Load sends no request
   * here; it forwards the next quantity to the DrataZa fragment.
   */
  override suspend fun handleIntent(intent: Intent2, getState: () -> State) {
    when(intent) {
      Intent2.Cancel -> onDecreaseAmountClicked(getState())
      Intent2.Confirm -> sendModeAction()
      Intent2.Load -> changeProductQuantity(getState())
      Intent2.Retry -> onIncreaseAmountClicked(getState())
    }
  }

  /**
   * Stops any pending countdown before the base disposal, so no Finished label is published for a
   * disposed executor.
   */
  override fun dispose() {
    cancelTimer()
    super.dispose()
  }

  private suspend fun onDecreaseAmountClicked(state: State) {
    sendModeAction(PriceChangeType.DECREASE)
    // For example, a quantity of 1.0 becomes 0.0, so updateQuantity sends the product's mark codes
    // and publishes Finished on a clean success.
    updateQuantity(state.product.quantity - 1.0, state, isRemove = true)
  }

  private suspend fun onIncreaseAmountClicked(state: State) {
    sendModeAction(PriceChangeType.INCREASE)
    updateQuantity(state.product.quantity + 1.0, state)
  }

  override suspend fun handleAction(action: Action2, getState: () -> State) {
    // The two checks are independent ifs; any other action is ignored.
    if (action == Action2.Back) loadProduct(getState().productId)
    if(action == Action2.Finish) startTimer()
  }

  private suspend fun loadProduct(productId: Int) {
    startLoadingProduct(productId)
    checkAmountMessageAndNotify()
  }

  private fun startLoadingProduct(productId: Int) {
    scope.launch {
      factory.subscribeToProductUseCase(GetObveDexUseCase.Params(productId))
        .catch { processError(it) }
        // A product not in the cart (any more) emits null and leaves the state as it is.
        .collect { product -> product?.let { dispatch(Msg.InfoUpdated(it)) } }
    }
  }

  private suspend fun sendModeAction(
    mode: PriceChangeType = PriceChangeType.INCREASE
  ) {
    dispatch(Msg.AmountModeUpdated(mode))
  }

  private fun updateQuantity(
    newQuantity: Double,
    state: State,
    isRemove: Boolean = false
  ) {
    scope.launch {
      // No Finished label fires while the request is in flight. The timer restarts when the
      // result arrives, so each change resets the window; the mark-code dialog stops it again.
      cancelTimer()
      dispatch(Msg.Loader(true))
      // Mark codes are only sent when the product is removed completely
      val markCodes = if (newQuantity == .0) state.product.markCodes else emptyList()
      val result = factory.changeProductQuantityByArticleUseCase(
        ChangeProductQuantityByArticleZalmeLiaUseCase.Params(
          article = state.product.article,
          exciseMarks = markCodes,
          quantity = newQuantity
        )
      )
      // The timer restarts before the result is handled, so a mark-code warning below can cancel
      // it again, while a failure leaves the countdown running.
      startTimer()
      result.onResultSuspend({
        handleProductModel(it, newQuantity, isRemove)
      }, this@QuareFenProductDialogExecutor::processError)
      // Runs after success and after failure; on failure processError has already hidden the
      // loader.
      dispatch(Msg.Loader(false))
    }
  }

  private fun cancelTimer() {
    job?.cancel()
  }

  private fun startTimer() {
    cancelTimer()
    job = scope.launch {
      delay(5000L)
      publish(Label.Finished)
    }
  }

  private suspend fun changeProductQuantity(state: State) {
    // For example, 3.0 in DECREASE mode gives 2.0 and in INCREASE mode gives 4.0; the quantity in
    // state is left unchanged here.
    val newQuantity = when(state.quareFenMode) {
      PriceChangeType.DECREASE -> state.product.quantity - 1.0
      PriceChangeType.INCREASE -> state.product.quantity + 1.0
    }
    val payload = ZalmeLiaScanMatrixPayload(
      barcode = state.product.article,
      quantity = newQuantity,
      quareFenMode = state.quareFenMode
    )

    publish(Label.ToDrataZaFragment(payload))
  }

  /**
   * The order matters. A failed response stops at the warning and publishes nothing when
   * errorMessage is null. Warnings win over a zero quantity. Finished is published at once only
   * for a successful removal down to 0.0 with no warnings.
   */
  private suspend fun handleProductModel(model: SydaDorResponse, quantity: Double, isRemove: Boolean) {
    when {
      !model.isSuccessful -> {
        model.errorMessage?.let { publish(Label.ShowWarning(it)) }
      }
      model.warnings.isNotEmpty() -> handleWarnings(model.warnings, isRemove)
      quantity == .0 -> publish(Label.Finished)
    }
  }

  private suspend fun handleWarnings(warnings: List<ZalmeLiaWarning>, isRemove: Boolean) {
    // Only the first warning is acted on; the caller reaches this only when the list is not empty.
    val warning = warnings[0]
    when(warning.error) {
      ScanResultCode.MARK_PIECE_IS_EMPTY_CODE, ScanResultCode.MARK_WEIGHT_IS_EMPTY_CODE -> {
        // Cancelling keeps Finished from closing the screen while the mark-code dialog is open.
        // Product and mode are read from stateProvider() now, not from the state captured when the
        // update began.
        cancelTimer()
        publish(Label.ShowDrataZaDialog(
          DrataZaDialogArgs(
            isRemove = isRemove,
            product = stateProvider().product,
            quareFenMode = stateProvider().quareFenMode,
          )
        ))
      }
      else -> publish(Label.ShowWarning(warning.message))
    }
  }
}
