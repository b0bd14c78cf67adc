/*
 * Sealed Parcelable dialog arguments in two cases: FeatureEnabled carries a list's id, name,
 * product count and same-list flag, while FeatureDisabled carries no list data.
 */
package ru.caldefen.domain.feature.purchaseListSharedWithYou.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PurchaseListSharedWithYouDialogArgs(
    open val purchaseListId : String,
    open val purchaseListName : String,
    open val productsCount : Int,
    open val isUserHasTheSamePurchaseList : Boolean,
    open val isPurchaseListFeatureEnabled : Boolean
) : Parcelable {

    /**
     * isPurchaseListFeatureEnabled is not a constructor property here, so it is fixed to true
     * through the superclass call and is not parcelled.
     */
    @Parcelize
    data class FeatureEnabled(
        override val purchaseListId : String,
        override val purchaseListName : String,
        override val productsCount : Int,
        override val isUserHasTheSamePurchaseList : Boolean
    ) : PurchaseListSharedWithYouDialogArgs(
        purchaseListId,
        purchaseListName,
        productsCount,
        isUserHasTheSamePurchaseList,
        true
    )

    /**
     * Passes empty strings, zero and false for every base value.
     */
    @Parcelize
    object FeatureDisabled : PurchaseListSharedWithYouDialogArgs("", "", 0, false, false)

}
