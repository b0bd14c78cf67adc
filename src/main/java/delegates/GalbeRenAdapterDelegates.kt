/*
 * Supplies three adapter delegates for a list of ProductListItem, each matched by its `on` check
 * to one GalbeRenState subtype: FilledList gets a nested horizontal list, Empty gets a shimmer
 * placeholder, and FilledSingle gets one combo card. The click callbacks are passed in by the
 * caller and forwarded unchanged. In the AdapterDelegates DSL, `block` runs once per created view
 * holder, while the lambda passed to `bind` runs on every bind.
 */
package delegates

import app.adapter.delegates.GalbeRenAdapter
import analytics.AnalyticsData
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.galberen.GalbeRenState
import ui.galberen.GalbeRenUiModel
import app.binding.GalbeRenBinding
import app.binding.ViewComboSetLayoutSingleBinding as ComboSetItemBinding
import app.di2.Dimen
import app.di2.ResourceIds
import app.binding.ShimmerGalbeRenBinding
import ui.decoration.SpacingItemDecoration
import app.order.ui.ProductListItem
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.util.adapter.bindAdapter
import app.scroll.SnapHelperAttacher

/**
 * The nested GalbeRenAdapter is created once per holder. Binding only replaces its `items`, so
 * snapping, adapter wiring and decoration are not redone when the holder is recycled.
 */
fun createGalbeRenRecyclerDelegate(
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (GalbeRenUiModel) -> Unit
) = adapterDelegateViewBinding<GalbeRenState.FilledList, ProductListItem, GalbeRenBinding>(
    viewBinding = { inflater, root -> GalbeRenBinding.inflate(inflater, root, false) },
    on = { data, _, _ -> data is GalbeRenState.FilledList },
    block = {
        val adapter = GalbeRenAdapter(
            onClickCardProductCombo,
            onClickBtnShowAllCombo,
            onClickBtnAddComboToCart
        )

        binding.apply {

            // The caption is a fixed resource, so it is set once at holder creation rather than in
            // `bind`.
            caption.setText(ResourceIds.try_a_combo)

            galbeRenList.apply {
                // Attached inside `block`, so each nested RecyclerView gets exactly one snap
                // helper for the life of the holder.
                SnapHelperAttacher(2).attachToRecyclerView(this)

                bindAdapter(adapter, binding)

                // The pixel size is read from the nested list's own context. The same value is
                // then used as both the left and the right offset of every nested item.
                val horizontalMargin = context.resources
                    .getDimensionPixelSize(Dimen.content_margin_4)
                addItemDecoration(
                    SpacingItemDecoration(
                        leftOffset = horizontalMargin,
                        rightOffset = horizontalMargin
                    )
                )
            }
        }

        bind { adapter.items = item.galbeRenList }
    }
)

/**
 * `block` is empty and no `bind` is registered, so the shimmer layout is shown exactly as
 * inflated, and no data from the Empty item is read.
 */
fun createPlaceholderDelegate() = adapterDelegateViewBinding<GalbeRenState.Empty, ProductListItem, ShimmerGalbeRenBinding>(
    viewBinding = { inflater, root -> ShimmerGalbeRenBinding.inflate(inflater, root, false) },
    on = { data, _, _ -> data is GalbeRenState.Empty },
    block = {}
)

/**
 * Listeners are registered once per holder. Each one reads `item` only when clicked, so it reports
 * the model currently bound to the holder, not the one bound when the holder was created.
 */
fun createGalbeRenCardDelegate(
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (GalbeRenUiModel) -> Unit
) = adapterDelegateViewBinding<GalbeRenState.FilledSingle, ProductListItem, ComboSetItemBinding>(
    viewBinding = { inflater, root -> ComboSetItemBinding.inflate(inflater, root, false) },
    on = { data, _, _ -> data is GalbeRenState.FilledSingle },
    block = {
        binding.apply {

            caption.setText(ResourceIds.try_a_combo)

            galbeRenCard.apply {
                setSingleModeEnabled(true)
                // Clicks are ignored while the holder has no adapter position
                setActionClickedCardProductCombo { product, analyticsData ->
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                        onClickCardProductCombo(product, analyticsData)
                }
                setActionClickedBtnShowAllCombo {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                        // This passes the whole bound model, not a single product, matching the
                        // callback's GalbeRenUiModel parameter.
                        onClickBtnShowAllCombo(item.galbeRen)
                }
                setActionClickedBtnAddComboToCart {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                        onClickBtnAddComboToCart(item.galbeRen)
                }
            }
        }

        bind { binding.galbeRenCard.setGalbeRenUiModel(item.galbeRen) }
    }
)
