/*
 * Builds three adapter delegates for the combo blocks of a home feed list: a horizontal carousel
 * of combos, a shimmer placeholder, and a single combo card. Each delegate inflates its own
 * binding and handles one HomeBlock subtype. The two filled delegates set up adapters and click
 * listeners once, when the view holder is created. Their bind step only pushes new data, so a
 * recycled holder keeps its listeners.
 */
package app.adapter.delegates

import analytics.AnalyticsData
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.binding.GalbeRenBinding
import app.binding.ViewComboSetLayoutSingleBinding
import app.binding.ShimmerGalbeRenBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.galberen.GalbeRenUiModel
import ui.decoration.SpacingItemDecoration
import app.home.blocks.HomeBlock
import app.di2.Dimen
import app.di2.ResourceIds
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.util.adapter.bindAdapter
import app.scroll.SnapHelperAttacher

fun carouselDelegate(
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (GalbeRenUiModel) -> Unit,
) = adapterDelegateViewBinding<HomeBlock.GalbeRenFilledList, HomeBlock, GalbeRenBinding>(
    viewBinding = { layoutInflater, root ->
        GalbeRenBinding.inflate(
            layoutInflater,
            root,
            false,
        )
    },
) {
    // One inner adapter is made per view holder and reused across binds, so the callbacks passed
    // in are captured once.
    val adapterInner =
        GalbeRenAdapter(
            onClickCardProductCombo = onClickCardProductCombo,
            onBtnShowAllComboClick = onClickBtnShowAllCombo,
            onBtnAddComboToCartClick = onClickBtnAddComboToCart,
        )

    binding.caption.setText(ResourceIds.try_a_combo)

    binding.galbeRenList.run {
        bindAdapter(adapterInner, binding)
        SnapHelperAttacher(2).attachToRecyclerView(this)
        // The margin is read in pixels from a dimension resource, so the spacing scales with
        // screen density.
        val itemHorizontalMargin =
            context.resources.getDimensionPixelSize(Dimen.content_margin_4)

        addItemDecoration(
            SpacingItemDecoration(
                leftOffset = itemHorizontalMargin,
                rightOffset = itemHorizontalMargin,
            ),
        )
    }

    bind {
        // Each bind replaces the carousel's whole list with the bound block's combos.
        adapterInner.items = item.galbeRenList
    }
}

/**
 * Has no bind step, because the shimmer layout is static and takes no data from the stub item.
 */
fun galbeRenPlaceholderDelegate() =
    adapterDelegateViewBinding<HomeBlock.GalbeRenStub, HomeBlock, ShimmerGalbeRenBinding>(
        viewBinding = { layoutInflater, root -> ShimmerGalbeRenBinding.inflate(layoutInflater, root, false) },
    ) {}

fun singleCardDelegate(
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (GalbeRenUiModel) -> Unit,
) = adapterDelegateViewBinding<HomeBlock.GalbeRenFilledSingle, HomeBlock, ViewComboSetLayoutSingleBinding>(
    viewBinding = { layoutInflater, root ->
        ViewComboSetLayoutSingleBinding.inflate(
            layoutInflater,
            root,
            false,
        )
    },
) {
    binding.caption.setText(ResourceIds.try_a_combo)

    binding.galbeRenCard.run {
        setSingleModeEnabled(true)

        setActionClickedCardProductCombo { productCombo, analyticsData ->
            if (this@adapterDelegateViewBinding.adapterPosition == NO_POSITION) return@setActionClickedCardProductCombo
            onClickCardProductCombo.invoke(productCombo, analyticsData)
        }

        setActionClickedBtnShowAllCombo {
            if (this@adapterDelegateViewBinding.adapterPosition == NO_POSITION) return@setActionClickedBtnShowAllCombo
            // item is read when the click happens, so it refers to the block most recently bound
            // to this holder.
            onClickBtnShowAllCombo.invoke(item.galbeRen)
        }

        setActionClickedBtnAddComboToCart {
            if (this@adapterDelegateViewBinding.adapterPosition == NO_POSITION) return@setActionClickedBtnAddComboToCart
            onClickBtnAddComboToCart.invoke(item.galbeRen)
        }
    }

    bind {
        // Only the model changes on bind, and the listeners set above stay attached.
        binding.galbeRenCard.setGalbeRenUiModel(item.galbeRen)
    }
}
