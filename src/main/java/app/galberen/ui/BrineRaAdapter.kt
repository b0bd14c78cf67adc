/*
 * Renders a mixed list of Identifiable rows in a RecyclerView by registering one adapter delegate
 * per row type, each wired to the click and form callbacks the constructor receives. New lists are
 * diffed on a background thread through AsyncListDifferDelegationAdapter with the shared
 * DIFF_CALLBACK. For question and form rows whose content changed, that callback returns a list of
 * GalbeRenState flags as the change payload, so the matching delegate can rebind only the affected
 * parts. Any other change returns no payload, and the row is rebound in full.
 */
package app.galberen.ui

import analytics.AnalyticsData
import app.delegates.PinDelegates.createDelegate as createPinDelegate
import app.document.ui.DocumentUiModel as BrineRaDocument
import app.faq.createDelegate as createQuestionDelegate
import app.form2.createFormDelegate
import app.galberen.ui.createDelegate as createButtonDelegate
import app.htmlitem.createHtmlItemDelegate
import app.item.delegates.ListItemDelegate.createListDelegate
import app.list.diff.Identifiable
import app.list.diff.ItemIdDiffCallback
import app.listitems.SectionHeaderDelegates.createDelegate as createSectionHeaderDelegate
import app.product.list2.createSummaryDelegate
import app.product.productDelegate
import app.product.productGridDelegate
import app.promo2.PromoItemUiModel
import app.dalritra.SpecialProductUiModel
import banner.model.ButtonBrineRaUiModel
import basket.adapter.createCarouselDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import faq.ui.QuestionItemBrineRaUiModel
import faq.ui.QuestionBrineRaUiModel
import fe.Mapper
import form.ui.FormUiModel
import map.shop.ShopItemUiModel
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.view.brinera.RegistrationFormView
import ui.galberen.GalbeRenUiModel
import ui.productlist.create as createProductListDelegate
import ui.videobanner.VideoBrineRaUIModel

/**
 * None of the callbacks is kept as a property. Each is captured either by the delegate it is
 * handed to in init, or by a lambda that looks up the clicked row in items by position and casts
 * it.
 */
class BrineRaAdapter(
    onButtonClicked: (ButtonBrineRaUiModel) -> Unit,
    onFileClicked: (BrineRaDocument) -> Unit,
    onVideoClicked: (VideoBrineRaUIModel) -> Unit,
    onShowOnMapClicked: (String) -> Unit,
    onPinClicked: (ShopItemUiModel) -> Unit,
    onQuestionClicked: (String, QuestionItemBrineRaUiModel) -> Unit,
    onProductClicked: (SpecialProductUiModel) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
    onFormAttachCheckClicked: (String) -> Unit,
    onFormDeleteCheckClicked: (String) -> Unit,
    onFormChanged: (String, RegistrationFormView.FormChange) -> Unit,
    onFormSendClicked: (FormUiModel) -> Unit,
    onFormViewTermsClicked: () -> Unit,
    onClickCardProductCombo: (GalbeRenProduct, AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (GalbeRenUiModel) -> Unit,
    onProductPromoSliderClicked: (PromoItemUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<Identifiable>(DIFF_CALLBACK) {

    init {
        // The delegates manager gives each delegate a view type in the order it is added. For each
        // row it uses the first delegate whose type check accepts it, so reordering matters when
        // two delegates accept the same class. The position lambdas throw ClassCastException if
        // the row at that position is of another type.
        delegatesManager
            .addDelegate(createHtmlTextDelegate())
            .addDelegate(createTextDelegate())
            .addDelegate(createHtmlCaptionDelegate())
            .addDelegate(createListDelegate())
            .addDelegate(createHtmlItemDelegate())
            .addDelegate(createButtonDelegate { position ->
                onButtonClicked(items[position] as ButtonBrineRaUiModel)
            })
            .addDelegate(createImageDelegate())
            .addDelegate(createFileDelegate(onFileClicked))
            .addDelegate(createCarouselDelegate())
            .addDelegate(createSummaryDelegate())
            .addDelegate(createClickableProductDelegate { position ->
                onVideoClicked(items[position] as VideoBrineRaUIModel)
            })

            .addDelegate(createPinDelegate(onShowOnMapClicked, onPinClicked))
            .addDelegate(
                createFormDelegate(
                    object : Mapper<String, Unit> { override fun invoke(p1: String) = onFormAttachCheckClicked(p1) },
                    object : Mapper<String, Unit> { override fun invoke(p1: String) = onFormDeleteCheckClicked(p1) },
                    onFormChanged,
                    object : Mapper<FormUiModel, Unit> { override fun invoke(p1: FormUiModel) = onFormSendClicked(p1) },
                    onFormViewTermsClicked
                )
            )
            .addDelegate(createQuestionDelegate(onQuestionClicked))

            /*ВИТРИНА продуктов*/
            .addDelegate(createProductListDelegate(onProductClicked, onBuyProductClicked))
            .addDelegate(productDelegate(onProductPromoSliderClicked))
            .addDelegate(productGridDelegate(onProductPromoSliderClicked))
            /*ВИТРИНА продуктов*/

            /*Комбисеты*/
            .addDelegate(
                createGalbeRenDelegate(
                    onClickCardProductCombo,
                    onClickBtnShowAllCombo,
                    onClickBtnAddComboToCart,
                )
            )
            /*Комбисеты*/

            .addDelegate(createSectionHeaderDelegate())
    }

    companion object {
        /**
         * One callback object serves every adapter instance, so it must hold no per-list state. It
         * lives in the companion because it is needed in the superclass constructor call.
         */
        private val DIFF_CALLBACK = object : ItemIdDiffCallback<Identifiable>() {

            // The payload lists which parts of a changed item need to be rebound
            override fun getChangePayload(oldItem: Identifiable, newItem: Identifiable): Any? {
                // Flags are appended in check order, each at most once. For example, a form whose
                // phone and button state both changed yields [ButtonState, Additional].
                val set = mutableListOf<GalbeRenState?>()
                // A question row gets the Store flag only when its itemsUiModel differs. A change
                // in any other field of a question adds no flag.
                if (oldItem is QuestionBrineRaUiModel &&
                    newItem is QuestionBrineRaUiModel &&
                    oldItem.itemsUiModel != newItem.itemsUiModel) set.add(GalbeRenState.Store)

                // Each group of form fields maps to its own flag, and several flags can be set at
                // once.
                if (oldItem is FormUiModel && newItem is FormUiModel) {

                    // A changed file name and a changed file both map to the single File flag.
                    if (oldItem.filename != newItem.filename || oldItem.file != newItem.file) {
                        set.add(GalbeRenState.File)
                    }
                    if (oldItem.selectedOrderType != newItem.selectedOrderType) {
                        set.add(GalbeRenState.OrderType)
                    }
                    if (oldItem.isButtonEnabled != newItem.isButtonEnabled) {
                        set.add(GalbeRenState.ButtonState)
                    }
                    // A change in any of these five fields sets Additional once.
                    if (oldItem.userName != newItem.userName ||
                        oldItem.phone != newItem.phone ||
                        oldItem.email != newItem.email ||
                        oldItem.additionalField != newItem.additionalField ||
                        oldItem.orderNumber != newItem.orderNumber
                    ) {
                        set.add(GalbeRenState.Additional)
                    }
                }

                // Null rather than an empty list means there is no partial payload, so
                // RecyclerView binds the row without payloads and the delegate redraws it fully.
                return if (set.isEmpty()) null else set
            }
        }
    }
}
