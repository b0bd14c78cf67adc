/*
 * Runs a product search screen: typed text is debounced on the main thread and sent to the view
 * model as a search event, the view model's state stream fills the list and warning, and its
 * one-off labels open dialogs or messages. The view model comes from an injected factory fed with
 * the parent fragment's router and the payload that newInstance stores in the arguments. List
 * callbacks, buttons, paging and dialog answers all become SearchEvent values passed to onEvent.
 * The handler, last input time and pending flag are shared by the text watcher, onStart and
 * onStop, so a search cut short by stopping runs again after the next start.
 */
package ru.caldefen.presentation.screen.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSearchBinding
import app.productlist.ProductDividerDecoration
import app.deeplink.DialogHelper
import app.ui.getColorFromAttr
import app.ui.ext.showKeyboard
import productlist.ui.ProductListType
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation2.DismissCheck
import app.navigation2.RouterProvider
import app.ui.list2.PagingScrollListener
import app.order.ui.ProductUiModel
import app.product.adapter.ProductsAdapter
import res.R
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.model.payload.SearchPayload
import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment
import ru.caldefen.presentation.model.AddProductParams
import app.navigation.ProductListModel
import app.navigation.MenuAction as SearchEvent
import app.navigation.SearchScreenFactory
import app.navigation.NavigationAction as SearchUiLabel
import app.navigation.SearchViewModel
import app.binding2.viewBinding

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<SearchViewModel>(R.layout.fragment_search), DismissCheck {

    @Inject
    lateinit var assistedFactory: SearchScreenFactory

    /**
     * Created lazily on first access, which needs both the parent fragment and the arguments; the
     * parent must implement RouterProvider or the cast throws.
     */
    override val viewModel by viewModels<SearchViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create((requireParentFragment() as RouterProvider).getRouter(), payload) as T
            }
        }
    }

    private val binding by viewBinding(FragmentSearchBinding::bind)
    /**
     * Throws if the arguments lack the "payload" entry, so instances must come from newInstance,
     * which writes it under the same key.
     */
    private val payload by lazy {
        requireArguments().getParcelable<SearchPayload>("payload")!!
    }
    private val itemDecoration: RecyclerView.ItemDecoration by lazy {
        ProductDividerDecoration(requireContext().getColorFromAttr(R.attr.colorSurface2))
    }
    /**
     * Lives as long as the fragment rather than its view, which is why onDestroyView detaches it
     * from the RecyclerView; every row action is turned into a SearchEvent and insertions go to
     * scrollToTop.
     */
    private val adapter by lazy {
        ProductsAdapter(
            onProductClicked = { viewModel.onEvent(SearchEvent.OnProductClicked(it)) },
            onBuyProductClicked = { product, price, measure, measureType ->
                viewModel.onEvent(
                    SearchEvent.OnBuyProductClicked(
                        AddProductParams(
                            product.id,
                            product.isAvailable,
                            quantity = price,
                            measure = measure,
                            measureType = measureType
                        )
                    )
                )
            },
            onAddProductToPurchaseListClicked = { article, cost, measure ->
                viewModel.onEvent(
                    SearchEvent.OnAddProductToPurchaseListClicked(
                        article,
                        cost,
                        measure
                    )
                )
            },
            onFavoriteClicked = { viewModel.onEvent(SearchEvent.OnFavoriteClicked(it)) },
            onItemsInserted = { position, _ ->
                scrollToTop(position)
            },
        )
    }

    companion object {
        fun newInstance(payload: SearchPayload) = SearchFragment().apply {
            arguments = bundleOf("payload" to payload)
        }
    }

    /**
     * Bound to the main looper, so the debounced search runs on the UI thread next to the binding
     * it reads.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock time of the latest non-empty edit; searchRunnable and onStop both compare against
     * it.
     */
    private var lastInputTime: Long = 0
    /**
     * Set by onStop when a search was still waiting and consumed by onStart.
     */
    private var searchPending = false

    /**
     * Example: an edit at t=1000 posts this for about t=1500, and the check needs a time above
     * 1000+450=1450, so it searches; an edit at t=1300 cancels that post and reposts for about
     * t=1800.
     */
    private val searchRunnable = Runnable {
        if (System.currentTimeMillis() > lastInputTime + 500L - 50) { // небольшой "бафер" по времени
            val currentText = view?.findViewById<EditText>(R.id.etSearch)?.text?.toString().orEmpty()
            viewModel.onEvent(SearchEvent.OnSearchChanged(currentText))
        }
    }

    /**
     * Always returns true so the dismissal goes ahead; a non-empty query is cleared first, so the
     * view model sees OnClearSearch before OnBackPressed.
     */
    override fun isDismissible(): Boolean {
        if (!binding.actionBar.searchInput.text.isNullOrEmpty())
            viewModel.onEvent(SearchEvent.OnClearSearch)
        viewModel.onEvent(SearchEvent.OnBackPressed)
        return true
    }

    override fun onDestroyView() {
        // Unhooks the RecyclerView from the longer-lived adapter before the view hierarchy goes
        // away.
        binding.rvProducts.adapter = null
        super.onDestroyView()
    }

    //region life-cycle

    override fun onStart() {
        super.onStart()
        // The watcher is attached only while started, so edits made while stopped schedule no
        // search.
        binding.actionBar.searchInput.addTextChangedListener(textWatcher)
        if (searchPending) {
            searchPending = false
            // The clock is reset so the time check in searchRunnable passes when it fires 500 ms
            // later.
            lastInputTime = System.currentTimeMillis()
            handler.postDelayed(searchRunnable, 500L)
        }
    }

    override fun onStop() {
        binding.actionBar.searchInput.removeTextChangedListener(textWatcher)
        // A search is pending only for non-empty text edited within the delay; clearing the
        // text cancels it.
        if (System.currentTimeMillis() < lastInputTime + 500L &&
            !binding.actionBar.searchInput.text.isNullOrEmpty()
        ) searchPending = true
        // Drops any queued search so it cannot fire while stopped; onStart reposts it if
        // searchPending was set.
        handler.removeCallbacks(searchRunnable)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Клики
        binding.actionBar.backButton.setOnClickListener { viewModel.onEvent(SearchEvent.OnBackPressed) }
        binding.actionBar.clearButton.setOnClickListener { viewModel.onEvent(SearchEvent.OnClearSearch) }
        // Stays disabled until a state arrives with clearButtonIsEnable.
        binding.actionBar.clearButton.isEnabled = false

        // Список
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvProducts.apply {
            this.layoutManager = layoutManager
            adapter = this@SearchFragment.adapter
            addItemDecoration(itemDecoration)
            addOnScrollListener(
                object : PagingScrollListener(this@apply.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(latestVisiblePosition: Int) {
                        // The last visible adapter position is passed as is under the name page;
                        // NO_POSITION (-1) means nothing is laid out, so no request is sent.
                        val page = latestVisiblePosition
                        if (page != RecyclerView.NO_POSITION) {
                            viewModel.onEvent(SearchEvent.OnNextPage(page))
                        }
                    }
                }
            )
        }

        // Поиск
        val requestFocusSuccess = binding.actionBar.searchInput.requestFocus()
        // The keyboard is shown only when the field really took focus.
        if (requestFocusSuccess) {
            binding.actionBar.searchInput.showKeyboard()
        }

        // Кнока / Пресет "Вернуться к заказу"
        binding.returnToOrderContainer.isVisible =
            payload.flow == ProductListType.ORDER_EDIT
        // Повторные нажатия в течение 400 мс игнорируются
        var lastClickTime = 0L
        // lastClickTime is local to this view creation, so the 400 ms guard restarts whenever the
        // view is rebuilt; elapsedRealtime is used because it is not moved by wall-clock changes.
        binding.mbtReturnToOrder.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            viewModel.onEvent(SearchEvent.OnEditOrderClicked)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects state only while the view is at least STARTED and restarts collection on
            // each start, so the binding is not touched while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState().collect(::handleState)
            }
        }
        // Labels come through LiveData tied to the view lifecycle, so they are delivered only
        // while the view is active.
        viewModel.screenState().observe(viewLifecycleOwner, ::handleUiLabel)
    }

    //endregion

    //region handle

    private fun handleState(model: ProductListModel) {
        binding.actionBar.clearButton.isEnabled = model.clearButtonIsEnable
        // Insertions caused by this submission reach onItemsInserted and so scrollToTop.
        adapter.submitItems(model.products)
        binding.flWarning.flRoot.isVisible = model.emptyWarningIsVisible
        // Chooses between the not-found and the empty-query text; whether either shows depends on
        // emptyWarningIsVisible.
        binding.flWarning.warningText.setText(
            if (model.isNotFoundWarningTitle) {
                R.string.title_not_found_search_warning
            } else {
                R.string.title_search_empty_warning
            }
        )
    }

    /**
     * Maps each label to one UI action; the expression returns Unit in every branch.
     */
    private fun handleUiLabel(label: SearchUiLabel) = when (label) {
        is SearchUiLabel.FilterProducts -> clearSearch()
        is SearchUiLabel.Empty -> showAddingToCartMessage()
        is SearchUiLabel.ProductNotAvailable -> showProductUnavailable()
        is SearchUiLabel.SearchHint -> setSearchHint(label.hint)
        is SearchUiLabel.ShowProductAgeCheckedDialog -> showProductOptions(label.productUiModel)
        is SearchUiLabel.ShowBuyProductAgeCheckedDialog -> showAddProductDialog(label.params)
        is SearchUiLabel.ShowCleanupDialog -> showAddProductConfirm(label.params)
        is SearchUiLabel.ShowDialogSelectPurchaseList -> showPurchaseListDialog(label.dialogArgs)
        is SearchUiLabel.ShowLimitAddedMessage -> showErrorMessage(label.message)
        // Idle, Dismiss and Back are not sent by the search view model.
        else -> Unit
    }

    private fun showAddProductDialog(params: AddProductParams) {
        // Both non-confirm callbacks decline the age check.
        DialogHelper.createAgeMaturityDialog(
            requireContext(),
            {
                viewModel.onEvent(SearchEvent.OnBuyProductAgeCheckApprove(params))
            },
            { viewModel.onEvent(SearchEvent.OnAgeCheckDeclined) },
            { viewModel.onEvent(SearchEvent.OnAgeCheckDeclined) },
        ).show()
    }

    private fun showAddProductConfirm(params: AddProductParams) {
        // Confirming sends the pending add parameters back with OnCleaningCartButtonClicked, while
        // cancelling sends OnCleanCart without them.
        DialogHelper.showClearCartDialog(
            requireContext(),
            onConfirm = {
                viewModel.onEvent(SearchEvent.OnCleaningCartButtonClicked(params))
            },
            onCancel = { viewModel.onEvent(SearchEvent.OnCleanCart) }
        )
    }

    private fun showPurchaseListDialog(dialogArgs: GalleFenDialogArgs) {
        // Hosted in childFragmentManager, and the added-to-list message is shown whenever this
        // dialog is dismissed.
        GalleFenDialogFragment
            .newInstance(dialogArgs)
            .setOnDismissAction {
                showErrorMessage(getString(R.string.purchases_list_product_added_to_the_list))
            }
            .showDialog(childFragmentManager)
    }

    private fun showProductOptions(product: ProductUiModel) {
        // Both non-confirm callbacks decline the age check.
        DialogHelper.createAgeMaturityDialog(
            requireContext(),
            {
                viewModel.onEvent(SearchEvent.OnProductAgeCheckApprove(product))
            },
            {
                viewModel.onEvent(SearchEvent.OnAgeCheckDeclined)
            },
            {
                viewModel.onEvent(SearchEvent.OnAgeCheckDeclined)
            }
        ).show()
    }

    private fun setSearchHint(hint: Int) {
        // The label carries a string resource id, resolved to text here.
        binding.actionBar.searchInput.setHint(getString(hint))
    }

    private fun clearSearch() {
        // Setting empty text runs the watcher while started, which cancels any queued search and
        // sends OnClearSearch.
        binding.actionBar.searchInput.setText("")
        binding.actionBar.searchInput.clearFocus()
    }

    private fun scrollToTop(position: Int) {
        // Only an insertion at position 0 scrolls the list, so new items at the head become
        // visible; inserts further down leave the scroll as it is.
        if (position == 0) binding.rvProducts.scrollToPosition(0)
    }

    private fun showProductUnavailable() {
        showErrorMessage(getString(R.string.product_not_available))
    }

    private fun showAddingToCartMessage() {
        // Shown for the Empty label.
        showErrorMessage(getString(R.string.msg_product_adding_to_cart))
    }

    //endregion

    //region bus

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every change cancels the queued search, so only an edit followed by 500 ms without
            // further edits triggers one.
            handler.removeCallbacks(searchRunnable)
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text is reported at once with no debounce and does not update lastInputTime.
            if (s.isNullOrEmpty()) {
                viewModel.onEvent(SearchEvent.OnClearSearch)
            } else {
                // Recording the time before posting is what lets searchRunnable accept this post
                // and reject nothing newer.
                lastInputTime = System.currentTimeMillis()
                handler.postDelayed(searchRunnable, 500L)
            }
        }

    }

    //endregion

}
