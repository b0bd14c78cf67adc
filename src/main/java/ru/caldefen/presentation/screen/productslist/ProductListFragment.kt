/*
 * Shows a paged product catalog screen whose state and one-off commands come from
 * ProductListViewModel, and turns every user action into a CatalogEvent sent back through
 * viewModel.handleEvent. In onViewCreated the fragment wires clicks, the two RecyclerViews, paging
 * and the return-to-order bar, then collects viewModel.catalog while STARTED and passes each
 * CatalogModel to renderState. renderState runs its view updates in a fixed order, ending in
 * updateLayoutManager, which rebuilds the products adapter when switching between a one-column
 * list and a two-column grid. The DialogCommand values from viewModel.navigation are mapped by
 * handleEffect to dialogs, sheets and messages. The layoutReady flag, cleared in onStop, forces
 * the next layout pass to rebuild the adapter.
 */
package ru.caldefen.presentation.screen.productslist

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cartwarning.DialogCommandDialog
import catalog.ui.CatalogUiModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ui.galberen.GalbeRenUiModel
import ui.galberen.GalbeRenState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.getColorFromAttr
import app.ui.loadImageWithListener
import app.deeplink.DialogHelper
import app.deeplink.SplashAnimator
import html.HtmlFormatter
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import productlist.ui.ProductListType
import app.product.state.MeasureType
import app.navigation2.DismissCheck
import app.navigation2.RouterProvider
import app.product.adapter.ProductsAdapter
import app.product.adapter.ComboProductsAdapter
import analytics.AnalyticsData
import app.productlist.CatalogEvent
import app.productlist.CatalogModel
import app.productlist.DialogCommand
import app.productlist.ListDividerDecoration
import app.productlist.ProductDividerDecoration
import app.productlist.ProductListViewModel
import app.productlist.ScreenFactory
import app.order.ui.LoadingItem
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.dialogs.SheetDialog
import res.R
import ru.caldefen.databinding.FragmentProductListBinding
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.presentation.dialog.choosesort.BelmeTiaFragment
import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment
import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment
import ru.caldefen.presentation.ext.setKeyboardVisibilityListener
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.view.setEnabledAlphaFromRes
import catalog.sort.SortOption
import app.adapter2.ItemAdapter as SubCategoryAdapter
import app.adapter2.SpacingDecoration as SubCategoryItemDecoration
import app.binding2.viewBinding

@AndroidEntryPoint
class ProductListFragment : Hilt_ProductListFragment<ProductListViewModel>(R.layout.fragment_product_list), DismissCheck {

    @Inject
    lateinit var assistedFactory: ScreenFactory

    /**
     * The factory runs only on the first access of viewModel; it needs the parent fragment to be a
     * RouterProvider (otherwise the cast throws) and reads payload, so arguments must already hold
     * the "payload" entry.
     */
    override val viewModel: ProductListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.createScreen((requireParentFragment() as RouterProvider).getRouter(), payload) as T
        }
    }

    /**
     * Latest item list from updateProducts; updateLayoutManager copies it into each newly built
     * adapter, so it must be set before a layout switch.
     */
    private var products = emptyList<ProductListItem>()

    private val binding by viewBinding(FragmentProductListBinding::bind)

    @Inject
    lateinit var resourceProvider: SplashAnimator

    /**
     * Replaced on every list/grid switch; null until the first updateLayoutManager, in which case
     * the span lookup falls back to one column and scrollToTop does nothing.
     */
    private var adapter: ProductsAdapter? = null

    private val payload by lazy {
        // Uses the same "payload" key that newInstance writes; a fragment created without it fails
        // here with a null-pointer exception.
        requireArguments().getParcelable<ProductListPayload>("payload")!!
    }

    /**
     * The same list instance goes to both divider decorations, so any change to it reaches the
     * grid and the list decoration alike.
     */
    private val selectedIds = GalbeRenState.emptyIds().toMutableList()

    private val gridDecoration by lazy {
        ProductDividerDecoration(
            requireContext().getColorFromAttr(R.attr.colorSurface2),
            selectedIds
        )
    }

    private val listDecoration by lazy {
        ListDividerDecoration(
            requireContext().getColorFromAttr(R.attr.colorSurface2),
            selectedIds
        )
    }

    /**
     * Adds a product to a purchase list by id, price and title rather than buying it.
     */
    private fun sendProductSelection(id: String, price: Double, title: String) {
        viewModel.handleEvent(
            CatalogEvent.OnAddProductToPurchaseListClicked(
                id,
                price,
                title
            )
        )
    }

    /**
     * Packs availability and the special-product flag together with the chosen quantity and
     * measure, so the view model can decide on one of the cart dialogs handled in handleEffect.
     */
    private fun sendAddProductParams(
        product: ProductUiModel,
        quantity: Double,
        title: String,
        measureType: MeasureType
    ) {
        viewModel.handleEvent(
            CatalogEvent.OnBuyProductClicked(
                AddProductParams(
                    productId = product.id,
                    isProductAvailable = product.isAvailable,
                    isPmProduct = product.isPmProduct,
                    quantity = quantity,
                    measure = title,
                    measureType = measureType
                )
            )
        )
    }

    /**
     * Built on first use from binding.root, so it must not be shown before the view exists; it is
     * shown and dismissed only through ShowProgressDialog and HideProgressDialog.
     */
    private val progressDialog by lazy {
        SheetDialog(binding.root.context)
    }

    private fun onSearchClicked(view: View) {
        viewModel.handleEvent(CatalogEvent.OnBackClicked)
    }

    private fun onFilterClicked(view: View) {
        viewModel.handleEvent(CatalogEvent.OnSearchClicked)
    }

    private fun onSortClicked(view: View) {
        viewModel.handleEvent(CatalogEvent.OnFilterClicked)
    }

    private fun onBannerClicked(view: View) {
        viewModel.handleEvent(CatalogEvent.OnSortClicked)
    }

    private val subCategoryAdapter by lazy {
        SubCategoryAdapter(::onCategorySelected)
    }

    private fun onListTypeClicked(binding: FragmentProductListBinding, view: View) {
        // spanCount is 1 in list mode and 2 in grid mode, so the boolean sent is true exactly when
        // the list should become a grid.
        val layoutManager = binding.rvAvailableProducts.layoutManager as GridLayoutManager
        // If 1 it will be 2 -> grid, if 2 it will be 1 -> list.
        viewModel.handleEvent(CatalogEvent.OnChangeListType(layoutManager.spanCount == 1))
    }

    /**
     * Pull-to-refresh; the spinner is cleared through setDialogVisible.
     */
    private fun onRefresh() {
        viewModel.handleEvent(CatalogEvent.OnRefresh)
    }

    /**
     * Both combo products come from the pair shown on the card; the view model may answer with
     * ShowCleanupGalbeRenDialog.
     */
    private fun onComboAddToCartClicked(item: GalbeRenUiModel) {
        viewModel.handleEvent(
            CatalogEvent.OnClickedAddComboToCart(
                item.productsOnDisplay.first,
                item.productsOnDisplay.second
            )
        )
    }

    private fun onGalbeRenClicked(item: GalbeRenUiModel) {
        viewModel.handleEvent(CatalogEvent.OnClickedComboShowAll(item))
    }

    private fun onComboProductClicked(product: GalbeRenProduct, analyticsData: AnalyticsData) {
        viewModel.handleEvent(CatalogEvent.OnClickCardProductCombo(product, analyticsData))
    }

    private fun onProductClicked(product: ProductUiModel) {
        viewModel.handleEvent(CatalogEvent.OnProductClicked(product))
    }

    private fun onCategorySelected(catalog: CatalogUiModel) {
        viewModel.handleEvent(CatalogEvent.OnSubCategoryClicked(catalog))
    }

    private fun onProductFavoriteClicked(product: ProductUiModel) {
        viewModel.handleEvent(CatalogEvent.OnFavoriteClicked(product))
    }

    /**
     * Does nothing before the first product load, since renderState passes wereProductsLoadedOnce
     * as categoriesExists.
     */
    private fun showBanner(banner: String, categoriesExists: Boolean) {
        binding.apply {
            if (categoriesExists) {
                val params = CollapsingToolbarLayout.LayoutParams(
                    CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                    CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT
                )
                // A transparent toolbar lets the banner image show through; without a banner the
                // toolbar uses the surface color.
                val backgroundColor = when {
                    banner.isNotEmpty() -> ContextCompat.getColor(requireContext(), R.color.transparent)
                    else -> requireContext().getColorFromAttr(R.attr.colorSurface)
                }
                toolbarContainer.setBackgroundColor(backgroundColor)

                // Without a banner the header sits below the action bar, and the fade listener is
                // detached so the title keeps the plain on-surface color.
                if (banner.isEmpty()) {
                    params.setMargins(
                        0,
                        requireContext().resources.getDimensionPixelSize(R.dimen.action_bar_height),
                        0,
                        0
                    )
                    headerContainer.layoutParams = params
                    appBar.removeOnOffsetChangedListener(offsetChangedListener)
                    tvTitle.setTextColor(
                        requireContext().getColorFromAttr(R.attr.colorOnSurface)
                    )
                }

                // With a banner, the margins are reset and the listener attached only after the
                // image loads, in createBannerListener.
                ivBanner.loadImageWithListener(banner, createBannerListener(params))
            }
        }
    }

    /**
     * The grid flag is fixed when the adapter is built, which is why a list/grid switch needs a
     * new adapter instead of a new span count alone.
     */
    private fun createProductsAdapter(span: Int): ProductsAdapter {
        return ComboProductsAdapter(
            ::onProductClicked,
            ::onProductFavoriteClicked,
            ::sendAddProductParams,
            ::sendProductSelection,
            ::onComboProductClicked,
            ::onGalbeRenClicked,
            ::onComboAddToCartClicked,
            span == 2
        )
    }

    private fun showSubCategories(categories: List<CatalogUiModel>?) {
        // A null or empty list hides the row; a null list also leaves the adapter's old items in
        // place.
        binding.rvSubCategory.isGone = categories.isNullOrEmpty()
        categories?.let {
            subCategoryAdapter.items = it
        }
    }

    private fun showSectionDescription(description: String) {
        binding.apply {
            headerContainer.isVisible = true
            // Description text is rendered as HTML, and links in it work because onViewCreated
            // sets LinkMovementMethod.
            if (description.isNotEmpty()) {
                tvSectionDescription.text = HtmlFormatter.format(description)
            } else {
                tvSectionDescription.text = ""
            }
            tvSectionDescription.isGone = description.isEmpty()
        }
    }

    private fun showTitle(type: CatalogModel.HeaderType, title: String, banner: String) {
        binding.apply {
            tvTitle.text = when {
                // A non-blank banner takes the title's place, so the text is cleared.
                banner.isNotBlank() -> ""
                // Brand headers get the formatted brand string, except in the NEW_PRODUCTS flow,
                // where the raw title is shown.
                payload.flow != ProductListType.NEW_PRODUCTS && type == CatalogModel.HeaderType.BRAND ->
                    getString(
                        R.string.format_brand_title,
                        title
                    )
                else -> title
            }
        }
    }

    private fun updateListTypeToggle(products: List<ProductListItem>) {
        // Only real products count; for example one product plus a loading row gives 1, so the
        // toggle is disabled.
        val hasProducts = products.filterIsInstance<ProductUiModel>().size > 1
        binding.ivListType.apply {
            isEnabled = hasProducts
            setEnabledAlphaFromRes(hasProducts)
        }
    }

    private fun updateProducts(products: List<ProductListItem>, show: Boolean) {
        // The empty-list message shows only after the first load, so the screen is not labelled
        // empty while the first page is still loading.
        binding.tvNoProducts.isVisible = products.isEmpty() && show

        adapter?.submitItems(products)

        this@ProductListFragment.products = products
    }

    /**
     * Only scrolls when the current adapter has at least one item.
     */
    private fun scrollToTop() = adapter?.takeIf { it.itemCount > 0 }?.also {
        binding.rvAvailableProducts.smoothScrollToPosition(0)
    }

    private fun showSortTitle(type: SortOption) {
        binding.apply {
            tvSortPrice.text = when (type) {
                SortOption.PRICE_DESC -> {
                    getString(
                        R.string.sort_title_price_desc
                    )
                }

                SortOption.PRICE_ASC -> {
                    getString(
                        R.string.sort_title_price_asc
                    )
                }

                SortOption.POPULAR -> {
                    getString(
                        R.string.sort_title_popular
                    )
                }

                SortOption.RATING -> {
                    getString(
                        R.string.sort_title_rating
                    )
                }
            }
        }
    }

    private fun createBannerListener(params: CollapsingToolbarLayout.LayoutParams) =
        object : RequestListener<Drawable> {
            // Returning true marks the failure as handled, so Glide sets nothing on the target and
            // the banner stays hidden.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean = true

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Runs only on success: the header loses the action-bar margin and the fade
                // listener is attached, so the header fades over the banner.
                binding.apply {
                    params.setMargins(0, 0, 0, 0)
                    headerContainer.layoutParams = params
                    appBar.addOnOffsetChangedListener(offsetChangedListener)

                    // Because the method returns true, Glide does not put the drawable into the
                    // target, so it is set here by hand.
                    ivBanner.setImageDrawable(resource)
                    ivBanner.isVisible = true
                }
                return true
            }
        }

    private fun showGalbeRenDialog(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct) {
        // The first callback sends the clear-cart-and-add-combo event with both products; the
        // second sends OnScreenShown.
        DialogHelper.showClearCartDialog(requireContext(), {
            viewModel.handleEvent(
                CatalogEvent.OnCleaningCartAndAddGalbeRenClicked(
                    productFirst,
                    productSecond
                )
            )
        }, {
            viewModel.handleEvent(
                CatalogEvent.OnScreenShown
            )
        })
    }

    private fun showAddProductDialog(product: AddProductParams) {
        // Same two-callback dialog as for combos, but for one product: the first clears the cart
        // and adds it, the second sends OnScreenShown.
        DialogHelper.showClearCartDialog(
            requireContext(),
            { viewModel.handleEvent(CatalogEvent.OnCleaningCartButtonClicked(product)) },
            { viewModel.handleEvent(CatalogEvent.OnScreenShown) })
    }

    private fun showBradaTraDialog(args: GalleFenDialogArgs) {
        GalleFenDialogFragment.newInstance(args)
            .setOnDismissAction {
                // The product-added confirmation is shown when the purchase-list dialog is
                // dismissed.
                showErrorMessage(getString(R.string.purchases_list_product_added_to_the_list))
            }.showDialog(childFragmentManager)
    }

    private fun showAddToCartWarning() {
        // The callback takes the user to the cart through OnCartClicked.
        DialogCommandDialog(requireContext(),
            { viewModel.handleEvent(CatalogEvent.OnCartClicked) }).show()
    }

    /**
     * The chosen pair is sent with the same event as the add-combo button on a combo card.
     */
    private fun showBuildComboDialog(dialogArgs: ZalviNorDialogArgs) {
        ZalviNorDialogFragment.newInstance(dialogArgs)
            .setOnComboSelected { productFirst, productSecond ->
                viewModel.handleEvent(
                    CatalogEvent.OnClickedAddComboToCart(
                        productFirst,
                        productSecond
                    )
                )
            }.showDialog(childFragmentManager)
    }

    /**
     * Uses the alert's own action text for the button when there is one, and the platform OK text
     * otherwise; the button only closes the dialog.
     */
    private fun showErrorDialog(data: ProductListViewModel.InfoAlertMessage) {
        AlertDialog.Builder(requireContext())
            .setTitle(data.header)
            .setMessage(data.text)
            .setPositiveButton(data.action ?: getString(android.R.string.ok), null)
            .create()
            .show()
    }

    private fun showTalriLioDialog(
        isCleaningCart: Boolean,
        params: AddProductParams
    ) {
        // On close the same params are sent again, as a cleanup event when isCleaningCart is true
        // and as a plain buy event otherwise, so the purchase goes on after this dialog.
        TalriLioDialogFragment.newInstance()
            .setOnCloseListener {
                if (isCleaningCart) {
                    viewModel.handleEvent(CatalogEvent.OnCleaningCartButtonClicked(params))
                } else {
                    viewModel.handleEvent(CatalogEvent.OnBuyProductClicked(params))
                }
            }
            .showDialog(childFragmentManager)
    }

    private fun showProductNotAvailable() {
        showErrorMessage(getString(R.string.product_not_available))
    }

    /**
     * The current sort is passed in so the sheet can show it; the picked option comes back as
     * OnSortSelected.
     */
    private fun showBelmeTia(type: SortOption) {
        BelmeTiaFragment.newInstance(
            BelmeTiaArgs(type = type),
            listener = { newSort ->
                viewModel.handleEvent(CatalogEvent.OnSortSelected(newSort))
            }
        ).showDialog(childFragmentManager)
    }

    private fun showAddingToCartMessage() {
        showErrorMessage(getString(R.string.msg_product_adding_to_cart))
    }

    private fun showAddingToEditOrderMessage() {
        showErrorMessage(getString(R.string.msg_product_adding_to_edit_order))
    }

    // Fades the header out while collapsing and blends the title color towards white.
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { layout, offset ->
        binding.apply {
            // Example: with totalScrollRange 200 and offset -100, alpha is 1 - 115/200 = 0.425;
            // the 1.15 factor makes alpha reach 0 at about 87% of the collapse, about -174 here,
            // and go negative after that.
            val alpha = 1 - abs(offset * 1.15f) / layout.totalScrollRange
            headerContainer.alpha = alpha
            // Negative alpha values, near full collapse, leave the last title color in place.
            if (alpha >= 0f) {
                val white = ContextCompat.getColor(requireContext(), R.color.white)
                // blendARGB gives the on-surface color at alpha 0 and white at alpha 1, so the
                // title is white over the expanded banner.
                val textColor = ColorUtils.blendARGB(
                    requireContext().getColorFromAttr(R.attr.colorOnSurface),
                    white,
                    alpha
                )
                tvTitle.setTextColor(textColor)
            }
        }
    }

    /**
     * False until the first updateLayoutManager and again after onStop; while false, the adapter
     * is rebuilt even if the span count already matches.
     */
    private var layoutReady = false

    /**
     * Measured height of the return-to-order bar, used as the list's bottom padding in the
     * order-edit flow.
     */
    private var returnContainerHeight = 0

    /**
     * Back handling is left to the view model; returning true always lets the caller go on with
     * the dismissal.
     */
    override fun isDismissible(): Boolean {
        viewModel.handleEvent(CatalogEvent.OnBackClicked)
        return true
    }

    // Replaces any previous list/grid decoration with the given one.
    private fun setupRecyclerView(
        view: RecyclerView,
        itemDecoration: RecyclerView.ItemDecoration
    ) {
        // Removing both decorations first keeps exactly one divider style on the list, whatever
        // mode came before.
        view.removeItemDecoration(listDecoration)
        view.removeItemDecoration(gridDecoration)
        view.addItemDecoration(itemDecoration)
    }

    private fun updateLayoutManager(isGrid: Boolean) {
        val layoutManager = binding.rvAvailableProducts.layoutManager as GridLayoutManager
        // The toggle is offered only above 320 dpi; lower densities always get a single column.
        if (requireContext().resources.displayMetrics.densityDpi > 320) {
            binding.ivListType.isVisible = true
            when {
                // Grid needs more than one item in products, loading rows included, so renderState
                // must run updateProducts before this method.
                isGrid && products.size > 1 -> {
                    // Rebuilding only on a real span change or after layoutReady was cleared keeps
                    // the adapter and scroll position across ordinary state updates.
                    if (layoutManager.spanCount != 2 || !layoutReady) {
                        layoutManager.spanCount = 2
                        binding.ivListType.setImageResource(R.drawable.ic_grid)
                        val adapter = createProductsAdapter(layoutManager.spanCount)
                        adapter.items = products
                        this.adapter = adapter
                        setupRecyclerView(binding.rvAvailableProducts, gridDecoration)

                        binding.rvAvailableProducts.adapter = adapter
                    }
                }
                else -> {
                    if (layoutManager.spanCount != 1 || !layoutReady) {
                        layoutManager.spanCount = 1
                        binding.ivListType.setImageResource(R.drawable.ic_list)
                        val adapter = createProductsAdapter(layoutManager.spanCount)
                        // Only the list-mode adapter gets stable ids.
                        adapter.setHasStableIds(true)
                        adapter.items = products
                        this.adapter = adapter
                        setupRecyclerView(binding.rvAvailableProducts, listDecoration)

                        binding.rvAvailableProducts.adapter = adapter
                    }
                }
            }
        } else {
            binding.ivListType.isGone = true
            if (layoutManager.spanCount != 1 || !layoutReady) {
                layoutManager.spanCount = 1
                val adapter = createProductsAdapter(layoutManager.spanCount)
                adapter.items = products
                this.adapter = adapter
                setupRecyclerView(binding.rvAvailableProducts, listDecoration)

                binding.rvAvailableProducts.adapter = adapter
            }
        }
        // Set on every path, so later calls with the same mode keep the current adapter.
        layoutReady = true
    }

    private fun renderState(state: CatalogModel) {
        // Order matters: updateProducts stores the list that updateLayoutManager then gives to any
        // new adapter.
        showTitle(state.headerType, state.headerTitle, state.banner)
        showSortTitle(state.sortState)
        updateProducts(state.products, state.wereProductsLoadedOnce)
        showSectionDescription(state.description)
        // wereProductsLoadedOnce is passed as categoriesExists, so the banner waits for the first
        // load.
        showBanner(state.banner, state.wereProductsLoadedOnce)
        showSubCategories(state.lanvaTra)
        updateListTypeToggle(state.products)
        updateLayoutManager(state.isGridType)
    }

    /**
     * Each command maps to one dialog, sheet or message; several only call showErrorMessage with a
     * fixed string resource.
     */
    private fun handleEffect(effect: DialogCommand) {
        when (effect) {
            is DialogCommand.ShowLoadingDialog -> showAddingToCartMessage()
            is DialogCommand.ShowInfoAlert -> showErrorDialog(effect.message)
            DialogCommand.ScrollToTop -> scrollToTop()
            is DialogCommand.ShowAgreementDialog -> showAddToCartWarning()
            is DialogCommand.ShowDialogZalviNor -> showBuildComboDialog(effect.dialogArgs)
            // The same lazily built sheet is shown here and dismissed by HideProgressDialog.
            DialogCommand.ShowProgressDialog -> progressDialog.show()
            is DialogCommand.ShowCleanupDialog -> showAddProductDialog(effect.params)
            DialogCommand.HideProgressDialog -> progressDialog.dismiss()
            is DialogCommand.ShowDismissDialog -> showAddingToEditOrderMessage()
            is DialogCommand.ShowTalriLioDialog -> showTalriLioDialog(
                effect.isAddProduct,
                effect.addParams
            )
            is DialogCommand.ShowCancelDialog -> showProductNotAvailable()
            is DialogCommand.ShowSortDialog -> showBelmeTia(effect.type)
            is DialogCommand.ShowLimitAddedMessage -> showErrorMessage(effect.message)
            is DialogCommand.ShowCleanupGalbeRenDialog -> showGalbeRenDialog(effect.productFirst, effect.productSecond)
            is DialogCommand.ShowDialogSelectPurchaseList -> showBradaTraDialog(effect.dialogArgs)
        }
    }

    override fun onDestroyView() {
        // Resets the measured bar height, and the adapters are detached before super, so the
        // RecyclerViews no longer hold adapters from a destroyed view.
        returnContainerHeight = 0
        binding.rvAvailableProducts.adapter = null
        binding.rvSubCategory.adapter = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Forces the next updateLayoutManager after a restart to rebuild and reattach the adapter.
        layoutReady = false
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The event sent, not the handler name, decides the action: the back icon sends
            // OnBackClicked, the functional icon OnSearchClicked, the filters icon OnFilterClicked
            // and the sort row OnSortClicked.
            ivBack.setOnClickListener(::onSearchClicked)
            ivFunctionalIcon.setOnClickListener(::onFilterClicked)
            ivFilters.setOnClickListener(::onSortClicked)
            llSortPrice.setOnClickListener(::onBannerClicked)

            tvSectionDescription.movementMethod = LinkMovementMethod.getInstance()
            rvSubCategory.addItemDecoration(SubCategoryItemDecoration())
            rvSubCategory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvSubCategory.adapter = subCategoryAdapter

            rvAvailableProducts.layoutManager =
                GridLayoutManager(context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Returns 1 before any adapter exists.
                            val adapter = this@ProductListFragment.adapter ?: return 1
                            val pos = adapter.items?.get(position)
                            val isLoading = pos is LoadingItem
                            val isCombo = pos is GalbeRenState
                            // In grid mode, loading rows and combo cards take both columns; in
                            // list mode everything takes one.
                            return if (spanCount == 2 && (isLoading || isCombo)) 2
                            else 1
                        }
                    }
                }
            ivListType.setOnClickListener { onListTypeClicked(this, it) }

            val productsLayoutManager = rvAvailableProducts.layoutManager
            rvAvailableProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls count, so scrolling up never asks for a page; each
                    // downward callback while the last item is visible sends the event again, for
                    // example OnNextPage(19) with 20 items.
                    val gridLayoutManager = productsLayoutManager as? GridLayoutManager ?: return
                    // Requests the next page once the last item becomes visible.
                    if (dy > 0 && gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.itemCount - 1) {
                        viewModel.handleEvent(CatalogEvent.OnNextPage(gridLayoutManager.findLastVisibleItemPosition()))
                    }
                }
            })

            swipeRefresh.setOnRefreshListener { onRefresh() }

            // The return-to-order bar is shown only in the order-edit flow.
            val isEditOrder = payload.flow == ProductListType.ORDER_EDIT
            returnToOrderContainer.isVisible = isEditOrder

            // Ignores repeated clicks within 400 ms.
            var lastClickTime = 0L
            mbtReturnToOrder.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 400L) {
                    lastClickTime = now
                    viewModel.handleEvent(CatalogEvent.OnEditOrderClicked)
                }
            }
            // If the bar is already measured its height is used right away; otherwise a one-shot
            // layout listener waits for the height.
            if (returnToOrderContainer.isLaidOut && !returnToOrderContainer.isLayoutRequested) {
                returnContainerHeight = returnToOrderContainer.height
                // In order-edit, bottom padding is raised to the bar height only when larger, e.g.
                // a 168px bar over 24px padding gives 168; other flows get zero bottom padding.
                if (payload.flow == ProductListType.ORDER_EDIT && returnContainerHeight > rvAvailableProducts.paddingBottom) {
                    rvAvailableProducts.setPadding(
                        rvAvailableProducts.paddingLeft,
                        rvAvailableProducts.paddingTop,
                        rvAvailableProducts.paddingRight,
                        returnContainerHeight
                    )

                }

                if (payload.flow != ProductListType.ORDER_EDIT) {
                    rvAvailableProducts.setPadding(
                        rvAvailableProducts.paddingLeft,
                        rvAvailableProducts.paddingTop,
                        rvAvailableProducts.paddingRight,
                        0
                    )
                }

            } else {
                returnToOrderContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on the first call, so later layout changes do not reset the
                        // padding.
                        view.removeOnLayoutChangeListener(this)
                        returnContainerHeight = view.height
                        if (payload.flow == ProductListType.ORDER_EDIT && returnContainerHeight > rvAvailableProducts.paddingBottom) {
                            rvAvailableProducts.setPadding(
                                rvAvailableProducts.paddingLeft,
                                rvAvailableProducts.paddingTop,
                                rvAvailableProducts.paddingRight,
                                returnContainerHeight
                            )
                        }

                        if (payload.flow != ProductListType.ORDER_EDIT) {
                            rvAvailableProducts.setPadding(
                                rvAvailableProducts.paddingLeft,
                                rvAvailableProducts.paddingTop,
                                rvAvailableProducts.paddingRight,
                                0
                            )
                        }
                    }
                })
            }
        }

        view.setKeyboardVisibilityListener { isKeyboardVisible ->
            if (isKeyboardVisible) {
                // Collapses the app bar while the keyboard is shown; hiding the keyboard does not
                // expand it again.
                binding.appBar.setExpanded(false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest catalog is
            // rendered again after onStop cleared layoutReady.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.catalog.collect { renderState(it) }
            }
        }

        viewModel.navigation.observe(viewLifecycleOwner, ::handleEffect)
        // The loading stream is read as the grid flag and goes straight to updateLayoutManager.
        viewModel.loading.observe(viewLifecycleOwner, ::updateLayoutManager)
    }

    override fun setDialogVisible(isVisible: Boolean) {
        // Uses the pull-to-refresh spinner as this screen's loading indicator.
        binding.swipeRefresh.isRefreshing = isVisible
    }

    companion object {
        fun newInstance(
            catalogProducts: ProductListPayload
        ) = ProductListFragment().apply {
            // The key must match the one the lazy payload reads.
            arguments = bundleOf("payload" to catalogProducts)
        }
    }

}
