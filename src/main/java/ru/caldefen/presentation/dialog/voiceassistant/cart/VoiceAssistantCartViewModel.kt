/*
 * Loads the cart once when created, maps it into an ItemsScreenModel published on viewState, and
 * then handles product edits and save requests that arrive through onEvent. Each edit is compared
 * with the loaded cart, and copies of the changed basket products are kept in two lists: one for
 * measure changes and one for quantity changes. The save button stays visible while either list is
 * non-empty. Saving sends the measure changes first, when there are any, and then the quantity
 * changes. Each request carries a copy of the loaded cart whose basket holds only that list.
 * One-off effects go out through uiEvent.
 */
package ru.caldefen.presentation.dialog.voiceassistant.cart

import androidx.lifecycle.LiveData
import app.cart.interactor.CartInteractor
import app.cart.model.CartProductUiModel
import app.cart4.Availability
import app.deeplink.PriceUtils as PriceCalculator
import app.order.ui.EventLiveData
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.ui.base.BaseViewModel
import app.voiceassistant.cart.VoiceAssistantCartItem
import cart.presentation.CartProductUpdater
import cart.presentation.CartStateMapper
import app.result.Result
import he.PercentRounding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import product.editor.ItemsScreenModel
import product.editor.ProductEvent
import product.editor.ScreenEffect
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct

class VoiceAssistantCartViewModel internal constructor(
	private val voiceAssistantCartUiMapper: CartStateMapper,
	private val updateAvailableProductsMapper: CartProductUpdater,
	private val measureTypeUtils: MeasureFormatter,
	private val priceUtils: PriceCalculator,
	private val cartInteractor: CartInteractor
) : BaseViewModel() {
	
	private val stateFlow = MutableStateFlow(ItemsScreenModel())
	private val _uiEvent = EventLiveData<ScreenEffect>()
	val uiEvent: LiveData<ScreenEffect>
		get() = _uiEvent
	
	val viewState : StateFlow<ItemsScreenModel>
		get() = stateFlow.asStateFlow()
	
	/**
	 * Holds the cart last returned by pullCart and stays null until that load succeeds. While it
	 * is null, edits record nothing and neither save sends a request.
	 */
	private var cart: Cart? = null
	
	/**
	 * Holds copies of basket products that carry the edited quantity and measure title. Because
	 * onItemChanged removes any earlier entry first, each product id appears at most once in each
	 * list.
	 */
	private val changedQuantityProducts = arrayListOf<CartProduct>()
	private val changedMeasureProducts = arrayListOf<CartProduct>()
	
	/**
	 * Always mirrors stateFlow.value, because every update goes through setState, so each new
	 * state is built on the latest one.
	 */
	private var currentState = ItemsScreenModel()
	
	init {
		loadCart()
	}
	fun onEvent(event: ProductEvent) {
		when(event){
			is ProductEvent.OnProductChange -> onItemChanged(event)
			is ProductEvent.Reset -> onSaveChanges()
		}
	}
	private fun loadCart() {
		showLoading()
		scope.launch {
			runCatching { cartInteractor.pullCart(false) }
				.onSuccess { applyCart(it) }
				.onFailure { onLoadError(it) }
			hideLoading()
		}
	}
	
	/**
	 * Shows the warning and emits Retry when any basket product has isDailyLimit set, then emits
	 * Dismiss in every case.
	 */
	private fun handleCart(cart: Cart) {
		showWarning(cart.warning)
		cart.basket?.firstOrNull { it.isDailyLimit }?.let {
			_uiEvent.value = ScreenEffect.Retry
		}
		_uiEvent.value = ScreenEffect.Dismiss
	}
	
	/**
	 * Returns false when the cart is not loaded or the item is not in its basket. Because the
	 * comparison is with the loaded cart, an edit back to the original quantity records nothing.
	 */
	private fun isQuantityChanged(item: CartProductUiModel): Boolean {
		return (cart?.basket
			?.firstOrNull { it.id == item.itemId }
			?.let { it.quantity != item.quantity } ?: false)
	}
	
	/**
	 * Parses the basket product's measure string into a MeasureType before comparing it with the
	 * item's measure type.
	 */
	private fun isMeasureTypeChanged(item: CartProductUiModel): Boolean {
		return (cart?.basket
			?.firstOrNull { it.id == item.itemId }
			?.let { item.measureType != measureTypeUtils.parseMeasureType(it.measure) } ?: false)
	}
	
	private fun applyCart(cart: Cart) {
		showWarning(cart.warning)
		this.cart = cart
		setState(voiceAssistantCartUiMapper.map(cart))
	}
	
	private fun setState(value: ItemsScreenModel) {
		currentState = value
		stateFlow.value = value
	}
	
	/**
	 * Keeps the rest of the current state and replaces the item list with a single EmptyItem.
	 */
	private fun onLoadError(e: Throwable) {
		setState(
			currentState.copy(
				items = listOf(VoiceAssistantCartItem.EmptyItem)
			)
		)
		handleError(e)
	}

	/**
	 * Rebuilds the state from the available items that remain after dropping the row with itemId.
	 */
	private fun removeAvailableItems(itemId: String) {
		setState(
			voiceAssistantCartUiMapper.withAvailableProducts(
				state = currentState,
				availableProducts = currentState.items.filterIsInstance<VoiceAssistantCartItem.AvailableItem>()
					.filterNot { it.product.itemId == itemId }
				)
		)
	}
	
	private fun removeUnavailableItems(itemId: String) {
		setState(
			voiceAssistantCartUiMapper.withUnavailableProducts(
				state = currentState,
				unavailableProducts = currentState.items.filterIsInstance<VoiceAssistantCartItem.UnavailableItem>()
					.filterNot { it.product.itemId == itemId }
				)
		)
	}
	
	/**
	 * Records the product with quantity 0.0 so the next save sends zero for it. Only AVAILABLE and
	 * UNAVAILABLE rows are removed from the screen; for any other availability the row stays, but
	 * the zero is still recorded.
	 */
	private fun handleZeroAmount(event: ProductEvent.OnProductChange) {
		cart?.basket?.firstOrNull { it.id == event.product.itemId }?.let { product ->
			changedQuantityProducts += product.copy(
				quantity = 0.0
			)
		}
		when (event.availabilityProductType) {
			Availability.AVAILABLE -> removeAvailableItems(event.product.itemId)
			Availability.UNAVAILABLE -> removeUnavailableItems(event.product.itemId)
			else -> {}
		}
	}
	
	private fun applyAmountChange(event: ProductEvent.OnProductChange) {
		
		// A product missing from the loaded basket ends the method here, with no state change and
		// nothing recorded.
		val product = cart?.basket?.firstOrNull {
			it.id == event.product.itemId
		} ?: return
		
		// A measure type carried by the event overrides the one the row already has.
		val measureType = event.measureType ?: event.product.measureType
		
		val amountPrice = priceUtils.calcAmount(
			amount = event.quantity,
			measureType = measureType,
			price = product.price,
			avgWeight = product.avgWeight,
			isDispPer100 = product.isDispPer100
		)
		
		val updatedEventProduct = event.product.copy(
			totalPrice = priceUtils.splitPrice(amountPrice),
			measureType = measureType,
			quantity = when (measureType) {
				// Only piece counts (AMOUNT) are passed through PercentRounding; any other measure
				// keeps the raw quantity.
				MeasureType.AMOUNT -> PercentRounding.round(event.quantity)
				else -> event.quantity
			}
		)
		if (isMeasureTypeChanged(updatedEventProduct)) {
			changedMeasureProducts += product.copy(
				measure = measureTypeUtils.getMeasureTitle(updatedEventProduct.measureType, updatedEventProduct.isDispPer100)
			)
		}
		if (isQuantityChanged(updatedEventProduct)) {
			// The quantity entry also carries the new measure title, so the quantity save sends
			// the current measure too.
			changedQuantityProducts += product.copy(
				measure = measureTypeUtils.getMeasureTitle(updatedEventProduct.measureType, updatedEventProduct.isDispPer100),
				quantity = updatedEventProduct.quantity
			)
		}
		setState(
			updateAvailableProductsMapper(
				currentState,
				updatedEventProduct
			)
		)
	}
	
	private fun onItemChanged(event: ProductEvent.OnProductChange) {
		
		// Dropping the earlier entries first means the lists reflect only this latest edit for the
		// product.
		changedQuantityProducts.removeIf { it.id == event.product.itemId }
		changedMeasureProducts.removeIf { it.id == event.product.itemId }
		
		// For example, a quantity of 0 removes the row, while 0.5 recalculates its price.
		if (event.quantity > 0) {
			applyAmountChange(event)
		} else
			handleZeroAmount(event)
		
		// The save button stays visible while there are unsaved changes
		setState(
			currentState.copy(
				isSaveButtonIsVisible = changedQuantityProducts.isNotEmpty() || changedMeasureProducts.isNotEmpty()
			)
		)
	}
	
	private fun onSaveMeasureChanges() {
		cart?.let {
			// On success the quantity save is chained, receiving the returned cart only so that
			// its warning is shown.
			val updatedCart = it.copy(basket = changedMeasureProducts)
			scope.launch {
				when (val result = cartInteractor.updateCart(updatedCart)) {
					is Result.Success -> onSaveQuantityChanges(result.result)
					is Result.Failure -> {
						handleError(result.error)
						hideLoading()
					}
				}
			}
		}
	}
	
	/**
	 * Called with a cart only after a measure save; it is null when onSaveChanges calls it
	 * directly. The request is built from this.cart, the loaded cart, not from the parameter.
	 */
	private fun onSaveQuantityChanges(cart: Cart? = null) {
		cart?.warning?.let {
			showWarning(it)
		}
		this.cart?.let {
			val updatedCart = it.copy(basket = changedQuantityProducts)
			scope.launch {
				when (val result = cartInteractor.updateCart(updatedCart)) {
					is Result.Success -> handleCart(result.result)
					is Result.Failure -> handleError(result.error)
				}
				// Loading is hidden here only after the quantity save, so with a measure save
				// first the indicator stays through both requests; a failed measure save hides
				// it on its own.
				hideLoading()
			}
		}
	}
	
	/**
	 * Runs on ProductEvent.Reset. With only quantity edits this is one request, and with any
	 * measure edit it is two requests in sequence.
	 */
	private fun onSaveChanges() {
		showLoading()
		if(changedMeasureProducts.isNotEmpty())
			onSaveMeasureChanges()
		else
			onSaveQuantityChanges()
	}
}
