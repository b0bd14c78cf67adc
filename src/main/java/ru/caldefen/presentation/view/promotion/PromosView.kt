/*
 * A horizontal, snapping carousel of promotions with a title, an optional description and a
 * counter that also acts as a forward button. Caller listeners are stored in private fields behind
 * the on… properties. The adapter's lambdas read those fields at tap time, so listeners can be set
 * or replaced after construction. setData fills the header, gives the list to the adapter and
 * then, in a posted message, scrolls to the model's position or to a computed start index. The
 * init block pads the recycler so that one page sits centred, waiting for the first layout if the
 * recycler is not laid out yet.
 */
package ru.caldefen.presentation.view.promotion

import product.list.ProductAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromosBinding
import app.promotion.PromotionUiModel
import app.promotion.PromotionsUiModel
import app.di2.AttrIds
import app.di2.Dimen
import app.di2.TutorialIconRes
import ru.caldefen.presentation.util.AlphaLayoutManager
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.view.layoutInflater
import snap.SnapHelperAttacher
import app.ui.getColorFromAttr
import app.ui.setCompoundDrawable

private typealias ProductListener = (PromotionUiModel) -> Unit

class PromosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A null listener means the matching tap is ignored, because every call site uses safe-call
     * invoke.
     */
    private var productClickListener: ProductListener? = null
    private var forwardClickListener: (() -> Unit)? = null
    private var activateClickListener: ProductListener? = null

    var onProductClicked: ProductListener?
        set(value) { productClickListener = value }
        get() = productClickListener

    var onActivateClicked: ProductListener?
        set(value) { activateClickListener = value }
        get() = activateClickListener

    var onForwardClicked: (() -> Unit)?
        set(value) { forwardClickListener = value }
        get() = forwardClickListener

    private val binding = PromosBinding.inflate(layoutInflater(), this)

    /**
     * A product tap notifies the caller and also smooth-scrolls the carousel to that adapter
     * position. An activate tap only notifies the caller.
     */
    private val adapter = ProductAdapter(
        onProductClicked = { product, position ->
            productClickListener?.invoke(product)
            binding.recycler.smoothScrollToPosition(position)
        },
        onActivateClicked = { product ->
            activateClickListener?.invoke(product)
        }
    ).apply {
        // With stable ids, RecyclerView matches item views to items by id across updates, so the
        // adapter has to report a consistent id for each item.
        setHasStableIds(true)
    }

    init {
        // Turning off clipping lets neighbouring pages draw into the side padding set below, so
        // they show beside the centred page.
        clipToPadding = false
        clipChildren = false

        val iconSize = resources.getDimensionPixelSize(Dimen.content_margin_12)
        val spacing = resources.getDimensionPixelSize(Dimen.content_margin_6)

        binding.tvCounter.setCompoundDrawable(
            TutorialIconRes.ic_arrow_forward,
            iconSize,
            context.getColorFromAttr(AttrIds.colorTextIcons2),
            spacing
        )

        binding.recycler.layoutManager = AlphaLayoutManager(context, RecyclerView.HORIZONTAL)

        binding.recycler.bindAdapter(
            adapter = adapter,
            binding = binding
        )

        SnapHelperAttacher().attachToRecyclerView(binding.recycler)

        binding.tvCounter.setOnClickListener {
            forwardClickListener?.invoke()
        }

        // Side padding so that a single page sits in the middle of the recycler
        if (binding.recycler.isLaidOut && !binding.recycler.isLayoutRequested) {
            // Worked example: a recycler 1080 px wide, a 800 px page and a 20 px margin give 540 -
            // 840 / 2 = 120 px of padding on each side.
            val pageWidth = resources.getDimensionPixelSize(Dimen.promo_page_width)
            val pageMargin = resources.getDimensionPixelSize(Dimen.promo_page_margin)
            val padding = binding.recycler.measuredWidth / 2f - (pageWidth + pageMargin * 2f) / 2f
            binding.recycler.setPadding(padding.toInt(), 0, padding.toInt(), 0)
        } else {
            // Before a layout pass the measured width is not known yet. So the padding is computed
            // in the first layout callback, and the listener removes itself so later layouts do
            // not recompute it.
            binding.recycler.addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                        view.removeOnLayoutChangeListener(this)
                        val pageWidth = resources.getDimensionPixelSize(Dimen.promo_page_width)
                        val pageMargin = resources.getDimensionPixelSize(Dimen.promo_page_margin)
                        val padding = binding.recycler.measuredWidth / 2f - (pageWidth + pageMargin * 2f) / 2f
                        binding.recycler.setPadding(padding.toInt(), 0, padding.toInt(), 0)
                    }
                }
            )
        }
    }

    fun setData(model: PromotionsUiModel) {
        val productList = model.promotions

        binding.tvPromosTitle.text = model.promotionTitle

        binding.tvDescription.apply {
            text = model.promotionDescription
            isGone = !model.promotionDescriptionIsVisible
        }

        binding.tvCounter.apply {
            // The counter shows how many promotions there are, not the current position.
            text = productList.size.toString()
            isEnabled = model.isCounterEnabled
        }

        // Setting the items compares the new list with the old one, so it may apply the update later
        // rather than at once.
        adapter.items = productList

        // An empty list skips the scroll, and this also keeps the default-position formula from
        // dividing by zero.
        if (productList.isNotEmpty()) {
            // The default for 4 items is (2147483647 / 4 / 2) * 4 + 2 = 268435455 * 4 + 2 =
            // 1073741822. That is 2 past a multiple of the list size, so it lines up with the
            // list's middle item.
            binding.root.post {
                // Without an explicit position, start near the middle of the Int range at a list boundary plus half a list
                binding.recycler.layoutManager?.scrollToPosition(
                    model.scrollToPosition ?: ((Int.MAX_VALUE / productList.size / 2) * productList.size + productList.size / 2)
                )
            }
        }
    }

    companion object
}
