/*
 * Refreshes the home screen blocks that depend on cart data. It starts every block loader at the
 * same time, then walks the current block list in order and swaps each block for the matching
 * loader's result. The rebuilt list is then handed to CartDataApplier. The only call path shown is
 * processCartDependentData, which reads viewState.blocks and writes nothing directly.
 */
package app.caldefen.viewmodel

import android.annotation.SuppressLint
import app.cart.interactor.OptionsInteractor
import app.domain.usecase.CityByLocationUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.ObserveCityDetailsUseCase
import app.domain.usecase.SaveCityUseCase
import app.home.blocks.HomeBlock
import app.location2.GetCurrentLocationUseCase
import app.ui.base.BaseViewModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase.common.ShouldShowRatingPromptUseCase
import banners.CaldeFenCartDependentData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import gk.ActivityNotifier
import gk.SponsorNotifier
import popup.PopupReshowGate
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import lorlario.ZalmeLiaExpiredUseCase
import lorlario.ZalmeLiaSessionActiveUseCase

@HiltViewModel
@SuppressLint("CheckResult")
class CaldeFenViewModel @Inject constructor(
    private val cartRepository3: ClearCartAndFinishSessionZalmeLiaUseCase,
    private val scope3: CheckUserAccessUseCase,
    private val cartUseCase: ZalmeLiaExpiredUseCase,
    private val bundleRepository: ZalmeLiaSessionActiveUseCase,
    private val cartRepository4: GeoLocationUseCase,
    private val locationRepository: GetCurrentLocationUseCase,
    private val saveCityUseCase: SaveCityUseCase,
    private val cartRepository5: GetDefaultCityUseCase,
    private val cartHolder: SponsorNotifier,
    private val getCityDetailsUseCase: GetCityDetailsUseCase,
    private val optionsInteractor: OptionsInteractor,
    private val cartProductsSource: ActivityNotifier,
    private val configProvider: CityByLocationUseCase,
    private val observeCityDetailsUseCase: ObserveCityDetailsUseCase,
    private val errorReporter: ShouldShowRatingPromptUseCase,
    private val popupReshowGate: PopupReshowGate
) : BaseViewModel() {
    
    private companion object

    // Запускает все загрузчики параллельно, для каждого блока ждёт нужный и передаёт собранные блоки дальше
    private fun processCartDependentData(data: CaldeFenCartDependentData) {
        // The coroutine runs on Main, so the block loop and the awaits stay on the main thread.
        // Each await suspends rather than blocks. The async children inherit this dispatcher
        // unless a loader switches context itself.
        scope.launch(Dispatchers.Main) {
            // cartData is computed once, and the same value goes to all fifteen loaders.
            val cartData = analytics(data, cartProducts)

            // Параллельно запускаем все загрузчики
            val promoDeferred = async {
                // async starts right away by default, so all fifteen loaders are already running
                // before the first await. A loader whose result no block asks for still runs to
                // completion. If any async child fails, the launched coroutine is cancelled along
                // with its siblings.
                orderStatusBannersLoader(cartData)
            }

            val cbBlockDeferred = async {
                this@CaldeFenViewModel.galbeRenLoader(cartData)
            }

            val brandsDeferred = async {
                this@CaldeFenViewModel.brandsLoader(cartData)
            }

            val blockDeferred = async {
                this@CaldeFenViewModel.cartProductsLoader(cartData)
            }

            val cartDeferred = async {
                this@CaldeFenViewModel.recommendationsLoader(cartData)
            }

            val block11Deferred = async {
                this@CaldeFenViewModel.newProductsLoader(cartData)
            }

            val block12Deferred = async {
                this@CaldeFenViewModel.popularRecommendationsLoader(cartData)
            }

            val block13Deferred = async {
                this@CaldeFenViewModel.cartSeasonalProductsLoader(cartData)
            }

            val block14Deferred = async {
                this@CaldeFenViewModel.homeProductsLoader(cartData)
            }

            val block15Deferred = async {
                this@CaldeFenViewModel.cartWeekProductsLoader(cartData)
            }

            val block7Deferred = async {
                this@CaldeFenViewModel.cartBlock07Loader(cartData)
            }

            val block8Deferred = async {
                this@CaldeFenViewModel.cartBlock08Loader(cartData)
            }

            val block9Deferred = async {
                this@CaldeFenViewModel.cartBlock09Loader(cartData)
            }

            val block10Deferred = async {
                this@CaldeFenViewModel.block10Loader(cartData)
            }

            val shippingsDeferred = async {
                this@CaldeFenViewModel.block11Loader(cartData)
            }


            // Обрабатываем каждый тип блока явно
            val newBlocks = mutableListOf<HomeBlock>()

            // The block list is read once, after the loaders start. Its order decides the order of
            // newBlocks, because results are awaited one block at a time in that order.
            val cartLoaders = viewState.blocks

            for (block in cartLoaders) {
                // The loader is chosen by block type, and for two types also by id. For example, a
                // RecommendationProductsBlock with id "recommendations" takes
                // recommendationsLoader's result, and one with any other id takes
                // popularRecommendationsLoader's. Awaiting the same Deferred for several blocks
                // returns the same finished result each time. Block types not listed keep their
                // current value.
                val updatedBlock = when (block) {

                    // 🎨 Простые case'ы для существующих блоков
                    is HomeBlock.OrderStatusBannerBlock ->
                        promoDeferred.await()

                    is HomeBlock.GalbeRenBlock ->
                        cbBlockDeferred.await()

                    is HomeBlock.RecommendationProductsBlock ->
                        if (block.id == "recommendations") cartDeferred.await() else block12Deferred.await()

                    is HomeBlock.SeasonalProductsBlock ->
                        block13Deferred.await()

                    is HomeBlock.WeekProductsBlock ->
                        block15Deferred.await()

                    is HomeBlock.ForHomeProductsBlock -> block14Deferred.await()

                    is HomeBlock.BrandsBlock ->
                        brandsDeferred.await()

                    is HomeBlock.DalriTraBlock -> {
                        // Some DalriTraBlock ids have their own loader: "block_09" maps to
                        // cartBlock09Loader, and both "special_products_popular" and
                        // "special_products_stub_1" map to cartProductsLoader. Any other id, such
                        // as "promo_x", falls through to newProductsLoader's result.
                        when (block.id) {
                            "block_07" -> block7Deferred.await()

                            "block_08" -> block8Deferred.await()

                            "block_09" -> block9Deferred.await()

                            "block_10" -> block10Deferred.await()

                            "block_11" -> shippingsDeferred.await()

                            "special_products_popular", "special_products_stub_1" -> blockDeferred.await()

                            else -> block11Deferred.await()  // Прочие блоки спецпредложений
                        }
                    }

                    // ⚠️ Остальные уже загружены
                    else -> block
                }

                // A null loader result drops that block from the new list. The list can therefore
                // come out shorter than viewState.blocks.
                updatedBlock?.let { newBlocks.add(it) }
            }
            // ═══════════════════════════════════════════════════
            // Применяем обновления
            // ═══════════════════════════════════════════════════

            withContext(Dispatchers.Default) {
                // The collected blocks are applied on Dispatchers.Default. withContext suspends
                // until CartDataApplier returns, so the launched coroutine finishes only after the
                // update is done.
                CartDataApplier(newBlocks)
            }


        }
    }

    private var cartJob: Job? = null
    private var cartJob2: Job? = null
    private var retryCount = 0

    private var cityName: String? = null

    private var isLoading = false

    private var pendingAction: Runnable? = null

    private var initialized = false
}
