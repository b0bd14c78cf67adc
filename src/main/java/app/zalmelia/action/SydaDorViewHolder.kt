/*
 * The constructor wires every static listener, the RecyclerView and the swipe helper once. After
 * that, renderModel runs for each new model and rewrites all model-driven views from it. Events
 * reach the MVI loop through emitEvent from the buttons, the adapter, the swipe callback and the
 * return view. getLayoutState lets callers read the layout manager's holder state, which only
 * works once init has assigned it.
 */
package app.zalmelia.action

import android.view.View
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.ItemTouchHelper
import ui.binding.BaseMviView
import app.config2.AppConfig
import app.binding.FragmentScanGoCartBinding as CartBinding
import app.dialogs.DefaultDialog
import app.model.cart.SydaDorMode
import app.zalmelia.products.ProductSwipeDelegate
import app.zalmelia.products.ObveDexAdapter
import ru.caldefen.presentation.adapter.zalmelia.cartcontent.SydaDorContentLayoutManager
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel
import app.ui.addDivider
import kotlin.properties.Delegates

/**
 * Binds the Scan & Go cart screen: each rendered model updates the views, and user input becomes
 * ZalmeLiaAction events.
 */
class SydaDorViewHolder(
    binding: () -> CartBinding
) : BaseMviView<CartBinding, SydaDorUiModel, ZalmeLiaAction>(binding) {
    /**
     * Lazy, but renderModel calls setLoading on every render, so the dialog is created on the
     * first render even when not loading.
     */
    private val loadingDialog by lazy {
        DefaultDialog(context)
    }
    private val adapter by lazy {
        ObveDexAdapter { product -> emitEvent(ZalmeLiaAction.OnProductClicked(product)) }
    }
    /**
     * Reading this before assignment throws IllegalStateException; init assigns it, so
     * getLayoutState is valid after construction.
     */
    private var layoutManager: SydaDorContentLayoutManager by Delegates.notNull()

    // Swiping a product away deletes it from the cart
    private val itemTouchHelper by lazy {
        // The swiped position indexes adapter.items and is cast to ObveDexUiModel, so every
        // swipeable row must hold that type.
        ItemTouchHelper(
            ProductSwipeDelegate(context) { position ->
                emitEvent(ZalmeLiaAction.OnProductDeleted(adapter.items[position] as ObveDexUiModel))
            }
        )
    }

    init {
        with(binding()) {
            btnTutorial.apply {
                // The tutorial flag is read once at construction, so later config changes do not
                // toggle the button.
                visibility = if (AppConfig.isTutorialEnabled()) View.VISIBLE else View.GONE
                setOnClickListener { emitEvent(ZalmeLiaAction.OnScanStopped) }
            }
            btnHome.setOnClickListener { emitEvent(ZalmeLiaAction.OnCheckoutClicked) }
            btnCheckout.setOnClickListener { emitEvent(ZalmeLiaAction.OnRetryClicked) }
            layoutManager = SydaDorContentLayoutManager(context)
            rvCartContent.layoutManager = layoutManager
            rvCartContent.addDivider()
            rvCartContent.adapter = adapter
            // Attached after the adapter is set, so swipes resolve against the adapter's current
            // items.
            itemTouchHelper.attachToRecyclerView(rvCartContent)

            viewReturnDeletedProduct.apply {
                // The timerValue from each render is applied as progress against this max.
                max = 5000
                onReturn = { emitEvent(ZalmeLiaAction.OnBackClicked) }
            }
        }
    }

    private fun CartBinding.applyProgress(progress: Long) {
        viewReturnDeletedProduct.setProgress(progress)
    }

    private fun CartBinding.applyEnabled(enabled: Boolean) {
        viewReturnDeletedProduct.isEnabled = enabled
    }

    fun getLayoutState(): SydaDorContentLayoutManager.ProductHolderModel {
        return layoutManager.findHolder()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Each call replaces the adapter items and reapplies every visibility, so the view holds no
     * state between models.
     */
    override fun renderModel(binding: CartBinding, model: SydaDorUiModel) {
        setLoading(model.isLoading)
        with(binding) {
            tvPriceInt.text = model.totalPriceInt
            tvPriceFract.text = model.totalPriceFractional
            btnCheckout.isEnabled = model.isCheckoutBtnEnabled
            // CartState has only EMPTY and FILL (the when at 107 covers both), so exactly one of
            // the empty message and list is visible.
            emptyMessageBinding.root.visibility =
                if (model.cartState == SydaDorUiModel.CartState.EMPTY) View.VISIBLE else View.GONE
            rvCartContent.visibility =
                if (model.cartState == SydaDorUiModel.CartState.FILL) View.VISIBLE else View.GONE
            adapter.items = model.content
            // Only the fractional price is hidden for an empty cart; the integer part stays shown.
            tvPriceFract.visibility =
                if (model.cartState != SydaDorUiModel.CartState.EMPTY) View.VISIBLE else View.GONE
            // The listener is replaced on every render so that a click maps the latest state: FILL
            // sends CONTINUE, EMPTY sends EMPTY.
            btnScan.setOnClickListener {
                val cartMode = when (model.cartState) {
                    SydaDorUiModel.CartState.FILL -> SydaDorMode.CONTINUE
                    SydaDorUiModel.CartState.EMPTY -> SydaDorMode.EMPTY
                }
                emitEvent(
                    ZalmeLiaAction.OnScanClicked(
                        cartMode
                    )
                )
            }
            applyEnabled(model.isReturnProductFlatEnabled)
            applyProgress(model.timerValue)
            emptyMessageBinding.message.apply {
                // Shown only for an empty cart with non-empty text; the text is rendered as HTML.
                text = model.startText.parseAsHtml()
                visibility = if (model.cartState == SydaDorUiModel.CartState.EMPTY && model.startText.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
