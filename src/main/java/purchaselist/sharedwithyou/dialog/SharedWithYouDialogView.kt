/*
 * Binds the warning layout to the dialog Model and turns button taps into ViewEvents. Click
 * listeners are attached once, at construction, and emit through the BaseMviView base. renderModel
 * then updates visibility and texts for each model it receives.
 */
package purchaselist.sharedwithyou.dialog

import android.view.View
import androidx.core.view.isVisible
import app.binding.PurchaseListWarningBinding
import app.di2.PluralResources
import app.di2.ResourceIds
import ui.binding.BaseMviView

class SharedWithYouDialogView(binding: () -> PurchaseListWarningBinding) :
    BaseMviView<PurchaseListWarningBinding, Model, ViewEvent>(binding) {

    init {
        binding().apply {
            btnSavePurchaseList.setOnClickListener { emitEvent(ViewEvent.SaveClick) }
            btnClose.setOnClickListener { emitEvent(ViewEvent.DetailsClick) }
        }
    }

    override fun renderModel(binding: PurchaseListWarningBinding, model: Model) = with(binding) {

        loading.root.isVisible = model.isLoading

        purchaseListItem.root.isVisible = model.isPurchaseListFeatureEnabled

        purchaseListItem.titleText.text = model.purchaseList.name
        // productCount is passed twice: first to choose the plural form, then as the format
        // argument. For example, 1 picks the singular string and 5 picks the plural string with 5
        // inserted.
        purchaseListItem.subTitleText.text = context.resources.getQuantityString(
            PluralResources.plural_purchase_product,
            model.purchaseList.productCount,
            model.purchaseList.productCount
        )

        // GONE rather than INVISIBLE, so the warning takes no space when the user does not already
        // have the same list.
        containerWarning.visibility= if (model.isUserHasTheSamePurchaseList) View.VISIBLE else View.GONE
        tvDescription.setText(model.getMessageRes())
        btnSavePurchaseList.isVisible = model.isPurchaseListFeatureEnabled
    }

    private fun Model.getMessageRes(): Int {
        return if (isPurchaseListFeatureEnabled) ResourceIds.purchases_list_shared_with_you_message_when_feature_enabled
        else ResourceIds.purchases_list_shared_with_you_message_when_feature_disabled
    }
}
