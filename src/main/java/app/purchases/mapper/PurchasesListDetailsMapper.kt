/*
 * Turns purchases-list store state into the screen model by mapping each to-buy and bought product
 * through the injected product mapper, then laying them out as one flat list of rows. The list
 * opens with a hint, then each of the two sections adds a title followed by either its products,
 * tagged with that section's status, or an empty-section message. The remaining state fields are
 * copied across unchanged.
 */
package app.purchases.mapper

import app.di2.ResourceIds
import fe.Mapper
import app.purchase.ProductListItem
import app.purchase.PurchaseProductMapper
import app.purchase.PurchaseProductUiModel
import app.purchases.detail.PurchaseListDetailsModel
import app.shoppinglist.ItemStatus
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore

class PurchasesListDetailsMapper(
    private val purchaseProductUiMapper: PurchaseProductMapper,
) : Mapper<PurchasesListDetailsStore.State, PurchaseListDetailsModel> {

    override fun invoke(state: PurchasesListDetailsStore.State) = state.mapState()

    private fun PurchasesListDetailsStore.State.mapState(): PurchaseListDetailsModel {
        // Products are mapped before layout, so buildItems only sees UI models; the order within
        // each list is kept.
        val productsToBuyUi = productsBuy.map { purchaseProductUiMapper(it) }
        val productsBoughtUi = productsBought.map { purchaseProductUiMapper(it) }

        val resultItems = buildItems(productsToBuyUi, productsBoughtUi)

        return PurchaseListDetailsModel(
            emptyViewVisible = isEmptyViewVisible,
            isShareListFeatureEnabled = isShareListFeatureEnabled,
            listName = listName,
            products = resultItems,
            count = count,
            sum = sum,
            isLoading = isLoading,
        )
    }

    private fun buildItems(
        productsBuy: List<PurchaseProductUiModel>,
        productsBought: List<PurchaseProductUiModel>,
    ): List<ProductListItem> {
        // With no products in either section, no hint, titles or messages are emitted at all.
        if (productsBuy.isEmpty() && productsBought.isEmpty()) {
            return emptyList()
        }
        val list: MutableList<ProductListItem> = mutableListOf()
        // The hint leads the list whenever at least one section has products.
        list.add(ProductListItem.HintItem(ResourceIds.purchases_list_details_top_comment))
        val status1 = ItemStatus.TO_BUY
        list.add(
            ProductListItem.SectionTitle(
                titleRes = ResourceIds.purchases_list_details_subtitle_buy,
                mode = status1,
                isEmptySection = productsBuy.isEmpty(),
            )
        )
        // An empty section keeps its title. For example, two to-buy products and none bought give
        // six rows: hint, title, two products, title and an empty message.
        if (productsBuy.isEmpty()) {
            list.add(
                ProductListItem.EmptyListMessageItem(ResourceIds.purchases_list_details_empty_list_buy_comment)
            )
        } else {
            list.addAll(mapProducts(productsBuy, status1))
        }

        val status2 = ItemStatus.BOUGHT
        list.add(
            ProductListItem.SectionTitle(
                titleRes = ResourceIds.purchases_list_details_subtitle_bought,
                mode = status2,
                isEmptySection = productsBought.isEmpty(),
            )
        )

        if (productsBought.isEmpty()) {
            list.add(
                ProductListItem.EmptyListMessageItem(ResourceIds.purchases_list_details_empty_list_bought_comment)
            )
        } else {
            list.addAll(mapProducts(productsBought, status2))
        }
        return list
    }

    private fun mapProducts(
        products: List<PurchaseProductUiModel>,
        mode: ItemStatus,
    ): List<ProductListItem.ProductItem> {
        // Each row carries the given section status, so a row's mode follows the input list it
        // came from.
        return products.map { product ->
            ProductListItem.ProductItem(
                product = product,
                mode = mode,
            )
        }
    }
}
