/*
 * Defines every event a screen can receive as one sealed hierarchy. Signals without data are
 * singleton objects. Events tied to a clicked item are data classes that carry that item's UI
 * model, domain product or request parameters. Because the class is sealed, a `when` expression
 * that lists every subclass needs no else branch, so adding a subclass makes such expressions fail
 * to compile until it is handled.
 */
package app.actions

import android.net.Uri
import analytics.AnalyticsData
import app.promo2.PromoItemUiModel
import app.dalritra.SpecialProductUiModel
import app.document.ui.DocumentUiModel
import banner.model.ButtonBrineRaUiModel
import com.yandex.mapkit.geometry.Point
import faq.ui.QuestionItemBrineRaUiModel
import form.ui.FormUiModel
import map.shop.ShopItemUiModel
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.view.brinera.RegistrationFormView
import ui.galberen.GalbeRenUiModel
import ui.videobanner.VideoBrineRaUIModel

sealed class ScreenEvent{
    /**
     * Objects compare by identity, so every Reload is equal to every other Reload.
     */
    object Reload : ScreenEvent()
    object Refresh : ScreenEvent()

    object Start : ScreenEvent()
    object Stop : ScreenEvent()

    object Dismiss : ScreenEvent()
    object Back : ScreenEvent()

    object Close : ScreenEvent()

    /**
     * Data classes compare by payload, so two OnButtonClick events with equal button models are
     * equal. This matters to any consumer that drops repeated equal values.
     */
    data class OnButtonClick(val button: ButtonBrineRaUiModel) : ScreenEvent();
    data class OnDocumentClick(val file: DocumentUiModel) : ScreenEvent();
    data class OnShowOnMapClick(val blockId: String) : ScreenEvent();
    data class OnPinClick(val shop: ShopItemUiModel) : ScreenEvent();
    data class OnQuestionClick(
        val itemId: String,
        val question: QuestionItemBrineRaUiModel
    ) : ScreenEvent();
    data class OnVideoClick(val video: VideoBrineRaUIModel) : ScreenEvent();
    data class OnProductClick(val product: SpecialProductUiModel) : ScreenEvent();
    data class OnBuyProductClicked(val product: SpecialProductUiModel) : ScreenEvent();
    data class OnBuyProduct(val params: AddProductParams) : ScreenEvent();
    /**
     * The address is nullable, so this event can be sent when no shop address is known.
     */
    data class OnFeedbackClicked(val shopAddress: String?) : ScreenEvent();
    data class OnRouteClicked(val point: Point) : ScreenEvent();
    data class OnCleaningCartButtonClicked(val params: AddProductParams) : ScreenEvent();

    //Проверка
    data class OnAttachCheckClicked(val itemId: String) : ScreenEvent()
    data class OnDeleteCheckClicked(val itemId: String) : ScreenEvent()

    //Форма
    data class OnFormChanged(
        val itemId: String,
        val change: RegistrationFormView.FormChange
    ) : ScreenEvent()

    /**
     * Unlike OnFormChanged, this event carries no itemId, so the selected file is not tied to a
     * form item here.
     */
    data class OnFileSelected(val uri: Uri) : ScreenEvent()
    data class OnFormSendClicked(val form: FormUiModel) : ScreenEvent()

    //Комбо
    data class OnClickedComboShowAll(val galbeRen: GalbeRenUiModel) : ScreenEvent()
    /**
     * This is the only combo event that also carries AnalyticsData.
     */
    data class OnClickCardProductCombo(val galbeRenProduct: GalbeRenProduct, val analyticsData: AnalyticsData) : ScreenEvent()
    /**
     * Equality keeps order, so swapping productFirst and productSecond gives an unequal event.
     * OnCleaningCartAndAddGalbeRenClicked below has the same two-product shape.
     */
    data class OnClickedAddComboToCart(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct
    ) : ScreenEvent()
    data class OnCleaningCartAndAddGalbeRenClicked(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct
    ) : ScreenEvent()

    data class OnClickedPromoItem(val product: PromoItemUiModel) : ScreenEvent()

    // The shop card's call button, the form's terms link, the added-product message's cart
    // action and the answers to the adult content question.
    object PhoneClicked : ScreenEvent()
    object InfoClicked : ScreenEvent()
    object GoToCartClicked : ScreenEvent()
    object AdultConfirmed : ScreenEvent()
    object AdultDeclined : ScreenEvent()
}
