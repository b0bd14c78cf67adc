/*
 * Converts one Banner into a PopupUiModel, taking the first subtitle as its title and value pair
 * and deriving the item type when the banner's own type string is not recognised. Missing title,
 * text, subtitle and deeplink type become empty strings, while a missing app update version falls
 * back to UpdateVersion.getUndefined().
 */
package app.banner5

import app.banner6.Banner
import app.banner6.NavigationTarget
import app.banner6.Subtitle
import app.order.ui.ItemType
import app.order.ui.PopupUiModel
import app.order.ui.SubtitleUiModel
import app.update.UpdateVersion
import fe.Mapper

class BannerUiModelMapper : Mapper<Banner, PopupUiModel> {

    /**
     * Any subtitles after the first are ignored, and an empty list gives a default
     * SubtitleUiModel. A null list never reaches here, because invoke then leaves both subtitle
     * strings empty.
     */
    private fun mapPriceInfo(subtitles: List<Subtitle>): SubtitleUiModel {
        val localizableInfo = if (subtitles.isNotEmpty()) {
            val title = subtitles.first()
            SubtitleUiModel(title.title, title.value)
        } else {
            SubtitleUiModel()
        }
        return localizableInfo
    }

    /**
     * If ItemType.fromType yields UNDEFINED, the type is inferred in priority order: product
     * navigation, then a non-empty promocode, then non-empty text. For example, a banner with both
     * a promocode and text becomes PROMO_CODE_TYPE, and one with none of these stays UNDEFINED.
     */
    private fun popupType(banner: Banner): ItemType {
        var itemType: ItemType =  ItemType.fromType(banner.type)
        if(itemType == ItemType.UNDEFINED) {
            if(banner.navigationLink == NavigationTarget.PRODUCT){
                itemType = ItemType.PRODUCT_TYPE
            } else if(!banner.promocode.isNullOrEmpty()) {
                itemType = ItemType.PROMO_CODE_TYPE
            }else if(!banner.text.isNullOrEmpty()){
                itemType = ItemType.TEXT_TYPE
            }
        }
        return itemType
    }

    override fun invoke(banner: Banner): PopupUiModel {

        val subtitleUiModel: SubtitleUiModel? = banner.subtitles?.let { mapPriceInfo(it) }

        // An empty button text is passed on as null, so a blank string and a missing one look the
        // same to the UI model.
        return PopupUiModel(
            banner.id, banner.title ?: "", banner.sort,
            subtitleUiModel?.title ?: "",
            subtitleUiModel?.value ?: "",
            if (banner.buttonText.isNullOrEmpty()) null else banner.buttonText,
            banner.image, popupType(banner), banner.groupCode, banner.delay, banner.text ?: "",
            banner.promocode, banner.navigationLink, banner.reference,
            banner.typeDeeplink ?: "",
            banner.appUpdateData?.version ?: UpdateVersion.getUndefined()
        )
    }
}
