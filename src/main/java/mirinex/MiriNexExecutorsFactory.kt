/*
 * Drives the screen's store. MiriNexExecutor turns user intents (Action2) and lifecycle actions
 * (Navigation) into state messages through dispatch and into one-off effects through sendEffect.
 * Init either loads one purchases page or follows the chosen city and reloads page 1 on each
 * emission. Cart-changing intents are gated by isCleaningAllowed from the current state, and the
 * cleaning button clears the cart before it runs the same add. Cart operations set Loading(true)
 * before their call and Loading(false) after it, and failures go through processError. The
 * purchases load job lives on the factory, so every executor created from it shares that job.
 */
package mirinex

import basket.AddToBasketResult
import basket.CartState
import cart.ClearCartUseCase
import app.dispatchers2.AppDispatchers
import app.cart.interactor.CartInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.mvi.exec.SuspendDelegationExecutor
import app.order.GetPurchaseWarningUseCase
import purchase.PurchaseMode
import result.Result
import result.fold
import result.foldIgnoringValue
import ru.caldefen.domain.exception.dailylimit.ProductDailyLimitException
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Action2
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Effect
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Message
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Navigation
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.State
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.Purchases
import app.domain.base.FlowUseCase
import app.domain.base.ResultUseCase
import usecase.UseCase

class MiriNexExecutorsFactory(
    private val errorHandler: ErrorHandler,
    private val args: MiriNexScreen.Args,
    private val cartInteractor: CartInteractor,
    private val clearCartUseCase: ResultUseCase<ClearCartUseCase.Params, Unit>,
    private val subscribeToCartStateUseCase: FlowUseCase<Unit, CartState>,
    private val addFutureBasketToCartUseCase: UseCase<Unit, Warning>,
    private val repeatPurchaseUseCase: UseCase<GetPurchaseWarningUseCase.Params, Warning>,
    private val subscribeToChosenCityUseCase: FlowUseCase<Unit, CityDetails>,
    private val getPurchasesUseCase: UseCase<Int, Purchases>
) {

  /**
   * Holds the in-flight purchases load. A later getPurchases call from any executor of this
   * factory cancels the job held here. It is reset to null only when the load succeeds.
   */
  private var purchasesResult: Job? = null

  inner class MiriNexExecutor(
    dispatchers: AppDispatchers
  ) : SuspendDelegationExecutor<Action2, Navigation, State, Message, Effect>(dispatchers) {

    override suspend fun handleIntent(
      intent: Action2,
      getState: () -> State
    ) {
      when (intent) {
        // Back closes the screen straight away and does not touch state.
        Action2.Back -> sendEffect(Effect.Close)
        is Action2.AddToCart -> onAddToCart(intent)

        is Action2.OnCleaningCartButtonClicked -> onCleaningCartButtonClicked(intent)

        Action2.RefreshCart -> onRefreshCart()
      }
    }

    private suspend fun onAddToCart(intent: Action2.AddToCart) {
      // When cleaning is allowed the product is added directly; otherwise the screen is asked to
      // open the product, with the same params.
      if (stateProvider().isCleaningAllowed) addToCart(intent.params)
      else sendEffect(Effect.OpenProduct(intent.params))
    }

    private suspend fun onRefreshCart() {
      // Uses the same gate as onAddToCart, but with no product the OpenProduct effect carries
      // NoProductParams.
      if (stateProvider().isCleaningAllowed) addCartByPurchaseType()
      else sendEffect(Effect.OpenProduct(ProductParamsHolder.NoProductParams))
    }

    private suspend fun onCleaningCartButtonClicked(intent: Action2.OnCleaningCartButtonClicked) {
      // Runs after the cart has been cleared successfully
      val block: suspend () -> Unit = when (intent.params) {
        is ProductParamsHolder.ProductParams -> {
          { addToCart(intent.params as ProductParamsHolder.ProductParams) }
        }
        // With no product params, clearing the cart is followed by an add chosen by purchase mode.
        ProductParamsHolder.NoProductParams -> ::addCartByPurchaseType
      }

      // Clears the cart for the partner code held in the current state. The block runs only if
      // clearing succeeds; a failure goes to processError instead.
      clearCartUseCase.execute(ClearCartUseCase.Params(stateProvider().cartPartnerCode)).foldIgnoringValue(
        onSuccess = block,
        onFailure = ::processError
      )
    }

    override suspend fun handleAction(
      action: Navigation,
      getState: () -> State
    ) {
      when (action) {
        Navigation.Init -> initData()
        Navigation.SubscribeToCartState -> subscribeToCartState()
      }
    }

    private suspend fun initData() {
      // In city mode Loading stays on until the first city emission starts a load.
      dispatch(Message.Loading(true))
      // List mode loads the page given in args once; otherwise purchases are reloaded from page 1
      // on every city emission.
      if (args.isPurchaseListMode) {
        getPurchases(args.page)
      } else {
        subscribeToCityChanges()
      }
    }

    private suspend fun subscribeToCartState() {
      // collect suspends for the flow's lifetime. An upstream error goes to processError and the
      // flow then completes, so no further cart states arrive.
      subscribeToCartStateUseCase.execute(Unit)
        .catch { processError(it) }
        .collect(::processCartState)
    }

    private suspend fun processCartState(cartState: CartState) {
      when (cartState) {
        is CartState.Empty -> dispatch(Message.CartEmpty)
        is CartState.Filled -> dispatch(Message.CartFilled(cartState.cart))
      }
    }

    private suspend fun subscribeToCityChanges() {
      subscribeToChosenCityUseCase.execute(Unit)
        .catch { processError(it) }
        .collect {
          getPurchases(1)
        }
    }

    private suspend fun getPurchases(page: Int) {
      dispatch(Message.Loading(true))
      // Cancelling the previous job stops an older, slower request from dispatching after a newer
      // one.
      purchasesResult?.cancel()
      // Launching in scope returns at once, so the city collector is not blocked while a page
      // loads.
      purchasesResult = scope.launch {
        Result.runCatching {
          getPurchasesUseCase.execute(page)
        }.fold(
          onSuccess = {
            purchasesResult = null
            processPurchases(it)
            dispatch(Message.Loading(false))
          },
          onFailure = ::processError
        )
      }
    }

    private suspend fun processPurchases(purchases: Purchases) {
      if (args.isPurchaseListMode) {
        // For example, if purchaseId is 7 and no item on the page has id 7, an empty Purchase() is
        // dispatched rather than an error.
        val purchase = purchases.purchases.firstOrNull { item ->
          item.id == args.purchaseId
        } ?: Purchase()

        dispatch(
          Message.PurchaseLoaded(
            args.purchaseMode,
            args.purchaseId,
            purchase,
            purchases.paging
          )
        )
      } else {
        dispatch(
          Message.FutureBasketLoaded(
            args.purchaseMode,
            purchases.future
          )
        )
      }
    }

    private suspend fun addCartByPurchaseType() {
      // COMPILATION adds the future basket. DEFAULT and SHOW_ONLY both repeat the purchase whose
      // id is in the current state.
      when (args.purchaseMode) {
        PurchaseMode.COMPILATION -> addFutureBasketToCart()
        PurchaseMode.DEFAULT,
        PurchaseMode.SHOW_ONLY -> repeatPurchase()
      }
    }

    private suspend fun repeatPurchase() {
      dispatch(Message.Loading(true))
      Result.runCatching {
        repeatPurchaseUseCase.execute(GetPurchaseWarningUseCase.Params(stateProvider().id))
      }.fold(
        onSuccess = {
          showDailyLimitWarningIfNeeded(it)
        },
        onFailure = ::processError
      )
      // Runs after both outcomes, so on failure Loading(false) is sent twice: once by processError
      // and once here.
      dispatch(Message.Loading(false))
    }

    private suspend fun addFutureBasketToCart() {
      dispatch(Message.Loading(true))
      Result.runCatching {
        addFutureBasketToCartUseCase.execute(Unit)
      }.fold(
        onSuccess = {
          showDailyLimitWarningIfNeeded(it)
        },
        onFailure = ::processError
      )
      dispatch(Message.Loading(false))
    }

    private suspend fun showProductLimitError(data: AddToBasketResult) {
      // A null dailyLimitWarning leaves the screen as it is, apart from loading.
      if (data.dailyLimitWarning != null) {
        sendEffect(
          Effect.ProductLimitError(data.dailyLimitWarning.message)
        )
      }
    }

    private suspend fun addToCart(params: ProductParamsHolder.ProductParams) {
      dispatch(Message.Loading(true))
      Result.runCatching {
        // The product's article is passed as the product id.
        cartInteractor.addToCart(
          productId = params.article,
          quantity = params.quantity,
          measure = params.measure
        )
      }.fold(
        onSuccess = ::showProductLimitError,
        onFailure = ::processError
      )
      dispatch(Message.Loading(false))
    }

    private suspend fun pullCartWithDailyLimitWarning(action: suspend () -> Unit) {
      dispatch(Message.Loading(true))
      Result.runCatching {
        // Only the pulled cart's warning is kept. The action runs after the warning effect, and
        // only on success.
        cartInteractor.pullCart().warning
      }.fold(
        onSuccess = {
          showDailyLimitWarningIfNeeded(it)
          action()
        },
        onFailure = ::processError
      )
      dispatch(Message.Loading(false))
    }

    private suspend fun showDailyLimitWarningIfNeeded(warning: Warning) {
      // Only a daily limit warning triggers the effect; an empty warning shows no dialog.
      if (warning is Warning.DailyLimit) {
        sendEffect(Effect.ShowDailyLimitWarning(warning.message))
      }
    }

    override suspend fun processError(error: Throwable) {
      // Loading is turned off before the error effect, so the error is not shown over a spinner.
      dispatch(Message.Loading(false))
      val errorInfo = errorHandler.handle(error)
      // A daily limit exception gets the product limit effect with its own message; every other
      // error gets the handler's info.
      if (error is ProductDailyLimitException) {
        sendEffect(Effect.ProductLimitError(error.message))
      } else sendEffect(Effect.ShowError(errorInfo))
    }
  }
}
