/*
 * Lists the one-off effects a cart screen can emit (dialogs, messages, errors and loading) as a
 * sealed class, so handling can be exhaustive. Effects that carry data compare by value, either as
 * data classes or through the hand-written equals of ShowConfirmDeleteProduct.
 */
package app.purchases.detail

import app.error2.ErrorInfo
import app.sharedlist.ProductStatus
import ru.caldefen.presentation.model.AddProductParams

sealed class CartEffect {
    data class ShowError(val error: ErrorInfo?) : CartEffect()
    /**
     * Both properties are lateinit with private setters, and equals, hashCode and toString all
     * read them, so these throw UninitializedPropertyAccessException while either property is
     * unset.
     */
    class ShowConfirmDeleteProduct protected constructor() : CartEffect() {
        lateinit var productId: String
            private set
        lateinit var section: ProductStatus
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowConfirmDeleteProduct) return false
            if (productId != other.productId) return false
            return section == other.section
        }

        /**
         * Combines the same two fields that equals compares, so equal instances always share a
         * hash.
         */
        override fun hashCode(): Int = productId.hashCode() * 31 + section.hashCode()

        override fun toString(): String = "ShowConfirmDeleteProduct(productId=$productId, section=$section)"
    }

    data class ShowCleanupCartDialog(val params: AddProductParams, val partnerCode: String?) : CartEffect()
    data class ShowMessageLimitAddedProduct(val message: String) : CartEffect()

    object HideDialog : CartEffect()
    object ShowLoading : CartEffect()

    data class ShowDialogConfirmDeleteProductFromList(
        val productId: String,
        val section: ProductStatus
    ) : CartEffect()

    data class ShowDialogActionsWithAllProducts(val section: ProductStatus) : CartEffect()
}
