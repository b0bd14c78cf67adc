package ru.caldefen.presentation.screen.caldefen

import app.domain.result.UseCaseResult
import app.domain.usecase.SaveCityUseCase
import app.events.CommandDispatcher
import app.home.blocks.HomeBlock
import app.navigation2.RootRouter
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import app.order.ui.UiLiveData
import app.preferences.SetFlagUseCase
import app.ui.base.BaseViewModel
import app.update.UpdateMessage
import app.utils.cancelSafely
import basket.CartState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload

// This file is one part of the CaldeFenViewModel class. It covers the startup flow,
// cart state handling, city and location loading, and the launched background work.
// Members used here that are declared in other parts of the class:
//   private fun syncRestaurantSelection()
//   private fun emitAgreementEvent()
//   private fun updateFromCart(cart: Cart)
//   private fun fetchDefaultLocation()
//   private fun onCartUpdated(cart: Cart)
//   private fun resetSession()
//   private fun getCurrentCity(): CityDetails?
//   private fun onLocationData(data: LocationData)
//   private fun handleError2(error: Throwable)
//   private fun loadNotRateOrder()
//   private fun hideLoading2()
//   private fun setViewState(state: ReadAllMessagesUseCase)
//   private fun handleAuthorizedState()
//   private fun handleUnauthorizedState()
//   private fun handleLinkClick(banner: BannerUiModel, flag: Boolean)
//   private val settings: ResultUseCase
//   private val tabNavigator: CoroutineUseCase
//   private val bannerRepository: GetCurrentLocationUseCase
//   sealed class ContentItem
class CaldeFenViewModel(
    private val navigator2: RootRouter,
    private val productRepository: SaveCityUseCase,
    private val eventBus: CommandDispatcher,
    private val cacheStore: SetFlagUseCase,
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {

  private var cartJob: Job? = null
  private var locationJob: Job? = null
  private var updateJob: Job? = null
  private var cartId2: String? = null
  private var isLoading = false
  private var pendingAction: Runnable? = null
  private val uiState = UiLiveData<DialogCommand>()
  private var state6: ReadAllMessagesUseCase
  private val bannerItems: List<HomeBlock>
  private val bannerItems2: List<HomeBlock>
  private var cartProducts: List<CartProduct>? = null
  private var isInitialized = false

  /**
   * Fetches the authentication type.
   */
  private fun fetchAuthType() {
    scope.launch {
      // Only failures are logged; a successful result is ignored.
      when (val result = settings(Unit)) {
        is UseCaseResult.Failure -> logNonFatal(result.error)
        is UseCaseResult.PayOrderSuccess -> Unit // No action needed
      }
    }
  }

  /**
   * Sends user to the Subscription Detail screen.
   */
  private fun sendSubscription(subscriptionDetailId: String) {
    navigator2.navigate(cyrevan.screen.detailScreen(SubscriptionDetailPayload(subscriptionDetailId)))
  }

  /**
   * Handles a cart state change.
   */
  private fun handleCartUpdate(cartState: CartState) {
    // An empty cart resets the session rather than applying an empty cart.
    when (cartState) {
      is CartState.Filled -> onCartUpdated(cartState.cart)
      is CartState.Empty -> resetSession()
    }
  }

  /**
   * Loads the locally stored cart and applies it when it is valid.
   */
  private fun fetchCartLocalData() {
    // Blocks the calling thread until the stored cart is read, so the cart is applied before this
    // method returns.
    val result = runBlocking { tabNavigator(Unit) }

    if (result.isMappedValid) updateFromCart(result)
  }

  /**
   * Checks if the cart's shop ID has changed.
   */
  private fun isCartIdChanged(cart: Cart): Boolean {
    val newCartId = cart.shopId
    // True when a shop id first appears (null to non-null) or switches to another non-null id; a
    // null new id never counts as a change, so a cart losing its shop keeps the old id.
    return (cartId2 == null && newCartId != null) || (cartId2 != null && newCartId != null && cartId2 != newCartId)
  }

  /**
   * Handles an update message: skips it, opens the force update screen or shows the soft update dialog.
   */
  private fun handleUpdateCheck(updateMessage: UpdateMessage) {
    when {
      // Skip is checked first, so a message marked both skip and force is skipped.
      updateMessage.isSkipUpdate -> logger.tree().log("Skip update")
      updateMessage.isForceUpdate -> {
        logger.tree().log("Navigate to force update screen")
        // For a forced update only a popup dismissal is sent here; the soft dialog is never shown
        // in this case.
        eventBus.send(DialogCommand.DismissPopupDialog)
      }

      else -> {
        logger.tree().log("Show soft update dialog")
        uiState.value = DialogCommand.ShowUpdateApplicationDialog(updateMessage)
      }
    }
  }

  /**
   * Fetches location data from the source.
   */
  private fun fetchCurrentLocation() {
    // With no current city, the default location is requested first, and the fresh location
    // request still runs afterwards.
    if (getCurrentCity() == null) {
      fetchDefaultLocation()
    }
    // Cancels any earlier location request so an older result cannot arrive after a newer one and
    // overwrite it.
    locationJob.cancelSafely()
    locationJob = scope.launch {
      when (val result = bannerRepository(Unit)) {
        is UseCaseResult.PayOrderSuccess -> onLocationData(result.data)
        is UseCaseResult.Failure -> handleError2(result.error)
      }
    }
  }

  /**
   * Checks if the cart's products differ from the last known ones.
   */
  private fun isCartProductsChanged(cart: Cart): Boolean {
    val oldProducts = cartProducts ?: emptyList()
    val newProducts = cart.products ?: emptyList()
    // Null product lists on either side count as empty, so null versus an empty list is no change;
    // the size check only short-circuits the full list comparison.
    return oldProducts.size != newProducts.size || oldProducts != newProducts
  }

  /**
   * Saves the city details on the IO dispatcher.
   */
  private fun processCityData(cityDetails: CityDetails) {
    // Saving runs on the IO dispatcher in the view model scope, so it is cancelled with the scope.
    scope.launch(Dispatchers.IO) {
      productRepository(SaveCityUseCase.Params(cityDetails))
    }
  }

  private fun updateCartState(authorized: Boolean) {
    // 1. Всегда отправляем событие обновления агентского соглашения
    emitAgreementEvent()

      if (authorized) {
        // Authorized users get the bannerItems set; unauthorized users get bannerItems2 instead.
        setViewState(state6.copy(banners = bannerItems))
        uiState.value= DialogCommand.DismissStoryDialog
        hideLoading2()
        loadNotRateOrder()
        syncRestaurantSelection() // 3. Хэндлим выбор ресторана для авторизованных
        handleAuthorizedState()

      } else {
        setViewState(state6.copy(banners = bannerItems2))
        fetchAuthType()
        handleUnauthorizedState()
      }
  }

  /**
   * Processes a contextual item: opens the banner link or shows the story.
   */
  private fun handleStartupResult(item: ContentItem) {
    // The flag is saved before the item is handled, so it is stored even if opening the link or
    // story fails.
    cacheStore.saveFlag(true)
    when (item) {
      is ContentItem.Banner -> {
        // The second argument is always true when the link comes from a startup item.
        handleLinkClick(item.banner,true)
      }

      is ContentItem.Story2 -> {
             uiState.value = DialogCommand.ShowStory(item.story)
      }
    }
  }

  private companion object
}
