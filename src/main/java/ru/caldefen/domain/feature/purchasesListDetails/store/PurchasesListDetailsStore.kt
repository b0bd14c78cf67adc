/*
 * Defines the contract of the purchase-list details store: the intents the screen sends in, the
 * parcelable State it renders, Message values that carry new field values, and one-off Labels for
 * navigation, dialogs, sharing and errors. Intent, State and Label are bound as the Store type
 * parameters, while Message and News sit beside them outside that signature. Deletes and moves
 * come in two forms, one keyed by product id and one acting on a whole ProductStatus section.
 */
package ru.caldefen.domain.feature.purchasesListDetails.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import app.sharedlist.ProductStatus
import ru.caldefen.domain.model.braroTix.PurchaseProduct
import ru.caldefen.presentation.model.AddProductParams

interface PurchasesListDetailsStore : Store<PurchasesListDetailsStore.Intent, PurchasesListDetailsStore.State, PurchasesListDetailsStore.Label> {

    /**
     * Object intents carry no data, and data class intents carry the product id, article or
     * section they act on.
     */
    sealed class Intent {

        object OnScreenLoaded : Intent()

        data class OnProductCardClicked(val productArticle: String) : Intent()

        data class OnAddProductToCartClicked(val params: AddProductParams) : Intent()

        /**
         * partnerCode may be null here, while ShowCleanupCartDialog requires a non-null one.
         */
        data class OnCleaningCartAndAddProductToCartClicked(
            val params: AddProductParams,
            val partnerCode: String?
        ) : Intent()

        data class OnConfirmDeleteProductFromList(
            val productId: String,
            val sectionDeleteFrom: ProductStatus,
        ) : Intent()

        data class OnConfirmDeleteAllSectionProducts(
            val sectionDeleteFrom: ProductStatus,
        ) : Intent()

        data class OnMoveProductToAnotherSection(
            val productId: String,
            val sectionMovedTo: ProductStatus,
        ) : Intent()

        data class OnMoveAllSectionProductsToAnotherSection(
            val sectionMovedTo: ProductStatus,
        ) : Intent()

        data class OnDeleteProductClicked(val productId: String, val section: ProductStatus) : Intent()

        object OnRetryClicked : Intent()

        object OnDismissClicked : Intent()

        object OnShareClicked : Intent()

        data class OnClickedChangeProductFavoriteState(
            val productId: String,
            val isFavorite: Boolean,
        ) : Intent()

        /**
         * quantity is a Double, so it can hold fractional amounts, and it always travels with a
         * free-form measureType string.
         */
        data class OnChangeProductQuantityOrMeasureType(
            val productArticle: String,
            val quantity: Double,
            val measureType: String,
        ) : Intent()
    }

    /**
     * Parcelize generates the Parcelable code, so PurchaseProduct and AddProductParams must be
     * parcelable for this to compile. listId has no default, so each State needs a list id, while
     * every other field starts empty, zero, false or null.
     */
    @Parcelize
    data class State(
        val listId: String,
        val listName: String = "",
        val sum: Double = 0.0,
        val count: Int = 0,
        val url: String = "",
        val productsBuy: List<PurchaseProduct> = emptyList(),
        val productsBought: List<PurchaseProduct> = emptyList(),
        val isLoading: Boolean = false,
        val isEmptyViewVisible: Boolean = false,
        val isShareListFeatureEnabled: Boolean = false,
        val deferredAddProductParams: AddProductParams? = null,
    ) : Parcelable

    /**
     * Most messages mirror a single State field by name. ProcessPurchasesListDetails carries every
     * loaded list field at once, leaving out only listId, isLoading, isShareListFeatureEnabled and
     * deferredAddProductParams.
     */
    sealed class Message {

        data class IsLoading(
            val isLoading: Boolean,
        ) : Message()

        data class PurchasesIsEmptyViewVisible(
            val isEmptyViewVisible: Boolean,
        ) : Message()

        data class ProcessPurchasesListDetails(
            val listName: String,
            val sum: Double,
            val count: Int,
            val url: String,
            val isEmptyViewVisible: Boolean,
            val productsBuy: List<PurchaseProduct>,
            val productsBought: List<PurchaseProduct>,
        ) : Message()

        data class ChangeDeferredAddProductParams(
            val params: AddProductParams?,
        ) : Message()

        /**
         * This message targets one product by id rather than a top-level State field.
         */
        data class ChangeProductFavoriteState(
            val productId: String,
            val newFavoriteState: Boolean,
        ) : Message()

        data class ChangeShareListFeatureEnabled(
            val isEnabled: Boolean,
        ) : Message()
    }

    sealed class Label {

        data class ProcessError(
            val error: Throwable,
        ) : Label()

        object NavigateBack : Label()

        object NavigateToHome : Label()

        object NavigateToCatalog : Label()

        object ShowEmptyDialog : Label()

        data class ShowMessageLimitAddedProduct(
            val message: String,
        ) : Label()

        data class ShowDialogConfirmDeleteProductFromList(
            val productId: String,
            val section: ProductStatus,
        ) : Label()

        data class ShowDialogActionsWithAllProducts(
            val section: ProductStatus,
        ) : Label()

        data class ShowCleanupCartDialog(
            val params: AddProductParams,
            val partnerCode: String,
        ) : Label()

        data class NavigateToSelectShipmentMethod(
            val cityId: String?,
        ) : Label()

        /**
         * The product article is paired with the same listId and listName that State holds.
         */
        data class NavigateToCardOfProductScreen(
            val productArticle: String,
            val listId: String,
            val listName: String,
        ) : Label()

        data class SharePurchaseList(
            val purchaseListDeepLink: String,
        ) : Label()
    }

    /**
     * Idle is the only News value.
     */
    sealed class News {

        object Idle : News()
    }
}
