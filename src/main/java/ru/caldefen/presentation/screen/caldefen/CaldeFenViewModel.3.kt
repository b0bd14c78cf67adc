/*
 * A screen view model that launches coroutines on its scope to observe cart and city-details
 * flows, add products to the basket or cart, switch the main tab and open a login screen. Flow
 * errors are caught and passed to reportError, so a failing stream completes instead of crashing
 * its coroutine. Adding to the cart runs inside Result.fromCallable and is bracketed by
 * loading-dialog states written to uiState. Brand and product home blocks are built only when
 * their content is non-empty.
 */
package ru.caldefen.presentation.screen.caldefen

import app.usecase.common.CheckUserAccessUseCase
import auth.GetAuthMethodUseCase
import app.auth.UpdateGuardSessionUseCase
import app.model3.AuthMethod
import app.ui.base.BaseViewModel
import basket.AddToBasketData
import model.brand.BrandUiModel
import app.domain.usecase.CityByLocationUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.SaveCityUseCase
import app.home.blocks.HomeBlock
import app.talbeno.SnoozeTalriLioUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import login.PasswordLoginState
import app.navigation2.RootRouter
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import result.Result
import app.evrotor.AddToBasketEvroTorUseCase
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import smsauth.SmsAuthState
import app.fentara.CheckSelriNorShowUseCase
import app.dalritra.DalriTraUiModel

/**
 * ViewModel of the "Мой Spar" screen.
 */
public class CaldeFenViewModel(
    private val navigator: RootRouter,
    private val geoLocationUseCase: GeoLocationUseCase,
    private val cityByLocationUseCase: CityByLocationUseCase,
    private val saveCityUseCase: SaveCityUseCase,
    private val snoozeTalriLioUseCase: SnoozeTalriLioUseCase,
    private val mainRouter: MainActionNotifier,
    private val dualEventNotifier: DualEventNotifier,
    private val triggerNotifier: TriggerNotifier,
    private val navigationLinkDispatcher: NavigationLinkDispatcher,
    private val updateGuardSessionUseCase: UpdateGuardSessionUseCase,
    private val checkSelriNorShowUseCase: CheckSelriNorShowUseCase,
    private val checkUserAccessUseCase: CheckUserAccessUseCase,
    private val getAuthMethodUseCase: GetAuthMethodUseCase,
    private val blocks: List<HomeBlock>
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {
    private var cartJob: Job? = null

    private var cityJob: Job? = null

    private var loadJob: Job? = null

    private var cityName: String? = null

    private var cityId: String? = null

    private var storeId: String? = null

    private var initialized: Boolean = false

    private var pendingAction: Runnable? = null

    private var isRefreshing: Boolean = false

    private var isUserLoaded: Boolean = false

    private var isScreenVisible: Boolean = false

    private companion object

    /**
     * Returns the launched Job so a caller can keep it, for example in cartJob, and cancel the
     * subscription.
     */
    private fun subscribeToCartChanges(): Job {
        return scope.launch {
            // distinctUntilChanged drops a cart equal to the previous one, so onCartChanged runs
            // only on a real change; catch sits after it, so an upstream error is reported and
            // ends collection.
            observeCartUseCase.execute(Unit)
                .distinctUntilChanged()
                .catch { throwable -> reportError(throwable) }
                .collect { cart -> onCartChanged(cart) }
        }
    }

    private fun addToBasket(productId: String) {
        scope.launch {
            val result = addToBasketEvroTorUseCase.execute(
                AddToBasketEvroTorUseCase.Params(productId, selectedCityId)
            )
            // A success needs no further handling here; a failure is only logged as non-fatal,
            // with no UI feedback.
            when (result) {
                is Result.Success -> {}
                is Result.Failure -> logNonFatal(result.throwable)
            }
        }
    }

    private fun openCart() {
        mainRouter.selectTab(MainTab.CART, true)
    }

    /**
     * Unlike subscribeToCartChanges, no Job is returned and no deduplication is applied, so every
     * emitted details value reaches onCityDetailsChanged.
     */
    private fun subscribeToCityChanges() {
        scope.launch {
            observeCityDetailsUseCase.execute(Unit)
                .catch { throwable -> reportError(throwable) }
                .collect { details -> onCityDetailsChanged(details) }
        }
    }

    private fun createSponsorBlock(brands: List<BrandUiModel>): HomeBlock.BrandsFilled? {
        // Returns null for an empty list so no empty brands block is built: zero brands give null,
        // three brands give a block holding those three.
        return if (brands.isNotEmpty()) {
            HomeBlock.BrandsFilled(brands)
        } else {
            null
        }
    }

    // Opens the SMS or the password login screen, depending on the auth method.
    private fun sendConfirmationCode() {
        val authMethod = getAuthMethodUseCase.execute(Unit)
        // Any AuthMethod value other than SMS falls through to the password login screen.
        val target = if (authMethod == AuthMethod.SMS) {
            SmsAuthState.create()
        } else {
            PasswordLoginState.create()
        }
        navigator.openScreen(target)
    }

    private fun createBlock11(dalriTra: DalriTraUiModel): HomeBlock.DalriTraFilled? {
        // Uses the same empty-check rule as createSponsorBlock, applied to the product list; the
        // block carries a fixed id string as its first argument.
        return if (!dalriTra.products.isEmpty()) {
            HomeBlock.DalriTraFilled("block_11", dalriTra)
        } else {
            null
        }
    }

    private fun addToCart(params: AddProductParams) {
        scope.launch {
            // The dialog is hidden at the end whether the call succeeds or fails, because
            // fromCallable turns a thrown exception into Failure instead of leaving the coroutine.
            uiState.value = DialogCommand.ShowLoadingDialog(true)

            val result = Result.fromCallable {
                val data = cartInteractor.addToCart(
                    productId = params.productId,
                    quantity = params.quantity,
                    measure = params.measure
                )
                // Pairs the daily-limit warning from the cart response with the product id, for
                // use by onAddToBasketSuccess.
                AddToBasketData(data.dailyLimitWarning, params.productId)
            }

            when (result) {
                is Result.Success -> onAddToBasketSuccess(result.data)
                is Result.Failure -> reportError(result.throwable)
            }

            uiState.value = DialogCommand.ShowLoadingDialog(false)
        }
    }
}
