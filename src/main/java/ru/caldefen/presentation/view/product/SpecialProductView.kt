/*
 * A horizontal product carousel with a caption and a "more" button. setData fills the adapter,
 * sets the caption from the section type and wires the "more" button, while showProducts only
 * replaces the items. In both, whether there are at least three products is passed to
 * setInfiniteLayoutManager. Clicks reach the owner through the nullable callback properties, and
 * setPool lets several carousels share one recycled view pool.
 */
package ru.caldefen.presentation.view.product

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.DalriTraBinding
import app.product.list.ProductAdapter
import ui.decoration.SpacingItemDecoration
import app.di2.Dimen
import app.di2.ResourceIds
import ru.caldefen.domain.model.specialproduct.Action
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager
import ru.caldefen.presentation.view.getStringRes
import ru.caldefen.presentation.view.layoutInflater
import snap.SnapHelperAttacher
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel

class SpecialProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DalriTraBinding.inflate(layoutInflater(), this)

    /**
     * The lambdas read the callback properties at click time, so callbacks assigned after
     * construction still take effect, and clicks do nothing while they are null.
     */
    private val adapter = ProductAdapter(
        {
            // The caption is read when the click happens, so it carries the title from the most
            // recent setData.
            onProductClicked?.invoke(it, binding.captionText.text.toString())
        },
        {
            onBuyProductClicked?.invoke(it)
        }
    )

    var onProductClicked: ((SpecialProductUiModel, String) -> Unit)? = null
    var onBuyProductClicked: ((SpecialProductUiModel) -> Unit)? = null

    var onMoreClicked: ((DalriTraUiModel) -> Unit)? = null

    init {
        binding.productsList.apply {
            itemAnimator = null
            // Clears any existing fling listener before the snap helper is attached below.
            onFlingListener = null

            bindAdapter(this@SpecialProductView.adapter, binding)

            SnapHelperAttacher().attachToRecyclerView(this)

            // Each item gets equal left and right offsets taken from the content_margin_4
            // dimension.
            addItemDecoration(
                context.resources.getDimensionPixelSize(Dimen.content_margin_4).let { spacing ->
                    SpacingItemDecoration(leftOffset = spacing, rightOffset = spacing)
                }
            )
        }
    }

    /**
     * Leaves the caption and "more" button untouched, for example two products pass false and
     * three pass true.
     */
    fun showProducts(dalriTraList: DalriTraUiModel) {
        binding.productsList.apply {
            setInfiniteLayoutManager(dalriTraList.products.size >= 3)
            this@SpecialProductView.adapter.items = dalriTraList.products
        }
    }

    fun setData(dalriTraUiModel: DalriTraUiModel) {
        val products = dalriTraUiModel.products
        // This exhaustive when covers every section type: five of them use fixed string resources
        // and the rest show the model's own title, so a new SectionType needs a branch here.
        val title = when (dalriTraUiModel.type) {
            DalriTraUiModel.SectionType.PERSONAL -> getStringRes(ResourceIds.special_products_personal_title)
            DalriTraUiModel.SectionType.POPULAR_RECOMMENDATIONS -> getStringRes(ResourceIds.special_products_popular_title)
            DalriTraUiModel.SectionType.SIMILAR -> getStringRes(ResourceIds.special_products_similar_title)
            DalriTraUiModel.SectionType.RELATED -> getStringRes(ResourceIds.special_products_related_title)
            DalriTraUiModel.SectionType.RECOMMENDATIONS -> getStringRes(ResourceIds.special_products_recommendations_title)
            DalriTraUiModel.SectionType.SEASONAL -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.POPULAR -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.NEW -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.FOR_HOME -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.WEEK -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.BLOCK_07 -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.BLOCK_08 -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.BLOCK_09 -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.BLOCK_10 -> dalriTraUiModel.title
            DalriTraUiModel.SectionType.BLOCK_11 -> dalriTraUiModel.title
        }
        binding.productsList.apply {
            setInfiniteLayoutManager(products.size >= 3)
            this@SpecialProductView.adapter.items = products
        }

        binding.captionText.text = title
        // Hidden when the action is UNDEFINED or the reference is empty.
        binding.moreButton.isVisible = dalriTraUiModel.action != Action.UNDEFINED && dalriTraUiModel.reference.isNotEmpty()
        // Local and captured by the listener, so each setData call installs a new listener whose
        // timestamp starts at zero.
        var lastClickTime = 0L
        binding.moreButton.setOnClickListener {
            // Ignore repeated taps within 400 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // Passes the model that was captured when setData ran.
            onMoreClicked?.invoke(dalriTraUiModel)
        }
    }

    fun setPool(pool: RecyclerView.RecycledViewPool) {
        binding.productsList.apply {
            setRecycledViewPool(pool)
        }
    }

}
