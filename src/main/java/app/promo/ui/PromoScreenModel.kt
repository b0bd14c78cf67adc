/*
 * Holds an immutable snapshot of everything a promo screen displays. Every field has a default, so
 * a bare constructor call gives a logged-out, not-loading state with a hidden, disabled button,
 * empty texts and no sponsors. As a data class, it can be updated one field at a time through copy
 * and compared by value.
 */
package app.promo.ui

import app.promotion.PromotionsUiModel
import app.promotion.SponsorUiModel
import ru.caldefen.domain.model.promo.Promotion

/**
 * The nullable fields balance, balanceFormat, startDate, qrCode and selectedItemId default to null
 * rather than an empty string to mark a missing value.
 */
data class PromoScreenModel(
    val isLoggedIn: Boolean = false,
    val isButtonVisible: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val balance: Int? = null,
    val balanceFormat: String? = null,
    val balanceStr: String = "",
    val type: Promotion.PromotionType = Promotion.PromotionType.DEFAULT,
    val title: String = "",
    val startDate: String? = null,
    val endDate: String = "",
    val description: String = "",
    val promotionsUiModel: PromotionsUiModel = PromotionsUiModel(),
    val hasFullDescription: Boolean = false,
    val fullDescription: String = "",
    val hasRulesDescription: Boolean = false,
    val rulesDescription: String = "",
    val promoSticker: String = "",
    val promoImage: String = "",
    val color: String = "",
    val colorNotActive: String = "",
    val buttonText: String = "",
    val qrCode: String? = null,
    val hasActivePromo: Boolean = false,
    val hasValidDate: Boolean = false,
    val showSponsors: Boolean = false,
    val sponsors: List<SponsorUiModel> = emptyList(),
    val selectedItemId: String? = null,
    val isLoading: Boolean = false,
)
