/*
 * Turns a details model made of typed content blocks into a PopupListModel for display, together
 * with its popup banner. invoke copies id and title, maps the popup, and hands the block list to
 * mapItems. mapItems dispatches each block by its runtime type to exactly one private mapper.
 * Blocks that are switched off by a flag, have empty data or have an unhandled type come back as
 * null and are dropped. The class keeps no mutable state: per-call inputs such as bounding boxes,
 * user, feature flags, references, promo button and cart products are passed down as parameters,
 * and only the three injected helpers are shared between calls.
 */
package app.cart.mapper

import app.actions.PopupListModel
import app.banner3.BannerOneBrineRaUiModel
import app.banner6.NavigationTarget
import app.banner7.AccordionBrineRa
import app.banner7.AvailabilityFilter
import app.banner7.BannerItem
import app.banner7.ButtonExtBrineRa
import app.banner7.ButtonLinkBrineRa
import app.banner7.GalbeRenBrineRa
import app.banner7.FilesBrineRa
import app.banner7.FormBrineRa
import app.banner7.GalleryBrineRa
import app.banner7.HeaderTagBrineRa
import app.banner7.HeaderTagType
import app.banner7.ImageBrineRa
import app.banner7.MapBrineRa
import app.banner7.PictureTextBrineRa
import app.banner7.PromoProductsBrineRa
import app.banner7.PromoBrineRa
import app.banner7.ProductsBrineRa
import app.banner7.BrineRaDetails
import app.banner7.BrineRaDetailsReferences
import app.banner7.BrineRaPopup
import app.banner7.BrineRaPopupButton
import app.banner7.BrineRaPromoButton
import app.banner7.StoreAvailability
import app.banner7.TableBrineRa
import app.banner7.TextBrineRa
import app.banner7.VideoBrineRa
import app.banners.ui.HeaderThreeBrineRaUiModel
import app.galberen.mapping.GalbeRenMapper
import app.deeplink.StringFormatter
import app.header.banner.HeaderTwoBrineRaUiModel
import app.iconblock.IconOneBlockUiModel
import app.iconblock.IconsOneBlockUiModel
import app.iconblock.BrineRaIconsOneBlockUiModel
import app.mapper3.SpecialOfferMapper
import app.popup.model.PopupBannerUiModel
import app.popup.model.PopupButtonBrineRaUiModel
import app.promo2.HorizontalPromoBrineRaUiModel
import app.promo2.PromoItemUiModel
import app.promo2.VerticalPromoBrineRaUiModel
import app.table.banner.ItemTableBrineRaUiModel
import app.table.banner.TableBrineRaUiModel
import app.ui.icons.IconTwoUiModel
import app.ui.icons.IconsTwoBrineRaUiModel
import app.ui.icons.IconsTwoUiModel
import banner.MainTextBrineRaUiModel
import banner.model.ButtonBrineRaUiModel
import banner.model.PromoButtonBrineRaUiModel
import banners2.HeaderOneBrineRaUiModel
import faq.ui.QuestionItemBrineRaUiModel
import faq.ui.QuestionItemsBrineRaUiModel
import faq.ui.QuestionBrineRaUiModel
import form.ui.FormUiModel
import map.shop.MapBrineRaUiModel
import map.shop.ServiceIconUiModel
import map.shop.ShopItemUiModel
import productlist.uimodel.ProductListUiModel
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.shop.Shop
import ru.caldefen.domain.model.shop.ShopService
import ru.caldefen.domain.model.user.User
import brinera.BrineRaGalbeRenSectionUiModel
import app.navigation.api.NavigationTarget as BaseBrineRaUiModel
import app.document.ui.DocumentUiModel
import app.document.ui.DocumentBrineRaUiModel
import ui.block.ProductBlockUiModel
import ui.block.BrineRaProductsBlockUiModel
import ui.videobanner.VideoBrineRaUIModel
import com.yandex.mapkit.geometry.BoundingBox

/**
 * Implements a six-argument function type, so callers invoke an instance directly as a function.
 * The text helper, the GalbeRen mapper and the product mapper are its only fields.
 */
class CartUiMapper(
    private val stringHelper: StringFormatter,
    private val galbeRenToUiMapper: GalbeRenMapper,
    private val dalriTraUiMapper: SpecialOfferMapper
) : (BrineRaDetails, Map<String, BoundingBox>, User, Boolean, Boolean, List<CartProduct>?) -> PopupListModel {

    /**
     * refs and promoButton come from the same model as the items, so every block in one call sees
     * the same references and the same promo button. cartProducts may be null and is passed
     * unchanged to the product mapping.
     */
    override fun invoke(
        model: BrineRaDetails,
        positionsForMap: Map<String, BoundingBox>,
        user: User,
        isRegistrationFormEnabled: Boolean,
        isGiftCardFeatureEnabled: Boolean,
        cartProducts: List<CartProduct>?
    ): PopupListModel {

        return PopupListModel(
            id = model.id,
            title = model.title,
            popup = mapInfoBlock(model.popup),
            items = mapItems(
                model.items,
                model.refs,
                positionsForMap,
                user,
                isRegistrationFormEnabled,
                isGiftCardFeatureEnabled,
                model.promoButton,
                cartProducts
            )
        )
    }

    /**
     * A popup without a button keeps a null button rather than getting an empty one.
     */
    private fun mapInfoBlock(popup: BrineRaPopup): PopupBannerUiModel {
        return PopupBannerUiModel(
            title = popup.title,
            desc = popup.desc,
            button = popup.button?.let { mapTextBlock(it) }
        )
    }

    /**
     * Returns null only when the gift card feature is off and the button navigates to
     * GIFT_CERTIFICATE. For example, with the flag false a gift-certificate button is dropped
     * while a button with any other target is kept; with the flag true every button is kept.
     */
    private fun mapGiftCardItem(
        item: ButtonExtBrineRa,
        isGiftCardFeatureEnabled: Boolean,
    ): ButtonBrineRaUiModel? {
        return if (!isGiftCardFeatureEnabled && item.data.navlink == NavigationTarget.GIFT_CERTIFICATE) {
            null
        } else {
            ButtonBrineRaUiModel(
                itemId = item.index.toString(),
                text = item.data.title,
                navLink = item.data.navlink,
                reference = item.data.reference,
                colorButton = item.data.colorButton,
                colorText = item.data.colorText
            )
        }
    }

    /**
     * The block's preview field becomes the thumbnail and url becomes the video address.
     */
    private fun mapSimpleItem(item: VideoBrineRa): VideoBrineRaUIModel {
        return VideoBrineRaUIModel(
            itemId = item.index.toString(),
            thumbnailUrl = item.data.preview,
            videoUrl = item.data.url
        )
    }

    private fun mapTextBlock(button: BrineRaPopupButton): PopupButtonBrineRaUiModel {
        return PopupButtonBrineRaUiModel(
            title = button.title,
            colorButton = button.colorButton,
            colorText = button.colorText,
            navLink = button.navLink,
            reference = button.reference,
        )
    }

    /**
     * The address gets the metro appended after a space only when metro is non-empty. For example,
     * "Main St 1" plus metro "Central" gives "Main St 1 Central", while a null or empty metro
     * leaves "Main St 1". Services follow the order of the reference list, not the shop's own
     * list. Names that are missing from the references are skipped. Service ids are positions in
     * the filtered list, so they depend on which services the shop has.
     */
    private fun mapShop(shop: Shop, itemIndex: Int, servicesRef: List<ShopService>): ShopItemUiModel {
        return ShopItemUiModel(
            itemId = itemIndex.toString(),
            address = if (shop.metro.isNullOrEmpty()) {
                shop.address
            } else {
                shop.address + " " + shop.metro
            },
            shopType = shop.type,
            shopWorkTime = shop.hours,
            point = shop.point,
            shopServices = servicesRef.filter { service ->
                shop.services.contains(service.name)
            }.mapIndexed { i, item ->
                mapShopService(item, i)
            }
        )
    }

    // MAP ITEM BLOCKS START

    private fun mapTitleItem(item: TextBrineRa): MainTextBrineRaUiModel {
        // The heading text is passed through stripParagraphTags before display, as the other
        // rich-text fields are.
        return MainTextBrineRaUiModel(
            itemId = item.index.toString(),
            text = stringHelper.stripParagraphTags(item.data.value)
        )
    }

    /**
     * Output order matches input order minus dropped blocks. A map block looks up its bounding box
     * by its index as a string; a missing key gives the map a null box.
     */
    private fun mapItems(
        items: List<BannerItem>,
        refs: BrineRaDetailsReferences,
        boundedBoxes: Map<String, BoundingBox>,
        user: User,
        isRegistrationFormEnabled: Boolean,
        isGiftCardFeatureEnabled: Boolean,
        promoButton: BrineRaPromoButton?,
        cartProducts: List<CartProduct>?
    ): List<@JvmSuppressWildcards BaseBrineRaUiModel> {
        return items.mapNotNull {
            // Each branch receives only the extra inputs it needs: flags for buttons and forms,
            // refs and bounding boxes for maps, cart products for products, the promo button for
            // promos. Any other BannerItem subtype maps to null and vanishes from the list.
            when (it) {
                is HeaderTagBrineRa -> mapTypedWidget(it)
                is TextBrineRa -> mapTitleItem(it)
                is ImageBrineRa -> mapTextItem(it)
                is ButtonLinkBrineRa -> mapUrlItem(it)
                is ButtonExtBrineRa -> mapGiftCardItem(it, isGiftCardFeatureEnabled)
                is FilesBrineRa -> mapOptionGroup(it)
                is GalleryBrineRa -> mapCategoryList(it)
                is PictureTextBrineRa -> mapAddressBlock(it)
                is VideoBrineRa -> mapSimpleItem(it)
                is AccordionBrineRa -> mapSectionList(it)
                is PromoProductsBrineRa -> mapChoiceList(it)
                is MapBrineRa -> mapShopList(it, refs, boundedBoxes[it.index.toString()])
                is ProductsBrineRa -> mapProductList(it, cartProducts)
                is FormBrineRa -> mapRegistrationForm(item = it, isRegistrationFormEnabled, user)
                is GalbeRenBrineRa -> mapNoteBlock(it)
                is PromoBrineRa -> mapCarousel(it, promoButton)
                is TableBrineRa -> mapCounterBlock(it)
                else -> null
            }
        }
    }

    /**
     * The id here is the entry's position inside the gallery, not the block index, so ids repeat
     * across different galleries.
     */
    private fun mapCategoryEntry(
        item: GalleryBrineRa.DataGalleryBrineRa,
        itemIndex: Int
    ): IconOneBlockUiModel {
        return IconOneBlockUiModel(
            itemId = itemIndex.toString(),
            icon = item.file,
            description = stringHelper.stripParagraphTags(item.desc)
        )
    }

    /**
     * The when covers every HeaderTagType value. A new enum value will not compile until it gets a
     * branch here. UNDEFINED headers are dropped from the list.
     */
    private fun mapTypedWidget(item: HeaderTagBrineRa): BaseBrineRaUiModel? {
        return when (item.data.type) {
            HeaderTagType.H1 -> {
                HeaderOneBrineRaUiModel(
                    itemId = item.index.toString(),
                    title = item.data.value
                )
            }

            HeaderTagType.H2 -> {
                HeaderTwoBrineRaUiModel(
                    itemId = item.index.toString(),
                    title = item.data.value
                )
            }

            HeaderTagType.H3 -> {
                HeaderThreeBrineRaUiModel(
                    itemId = item.index.toString(),
                    title = item.data.value
                )
            }

            HeaderTagType.UNDEFINED -> null
        }
    }

    /**
     * Copies the shared promo button field by field. The same values end up on every carousel
     * item.
     */
    private fun mapPromoBanner(promoButton: BrineRaPromoButton): PromoButtonBrineRaUiModel {
        return PromoButtonBrineRaUiModel(
            text = promoButton.title,
            navLink = promoButton.navLink,
            reference = promoButton.reference,
            colorButton = promoButton.colorButton,
            colorText = promoButton.colorText,
        )
    }

    /**
     * Maps an image block: the file becomes the image URL and the description is stripped of
     * paragraph tags.
     */
    private fun mapTextItem(item: ImageBrineRa): BannerOneBrineRaUiModel {
        return BannerOneBrineRaUiModel(
            itemId = item.index.toString(),
            imageUrl = item.data.file,
            description = stringHelper.stripParagraphTags(item.data.desc)
        )
    }

    /**
     * spanCount is the cell count of the first row, or 2 when the table has no rows. For example,
     * three rows of four cells give spanCount 4 and twelve cells. Later rows are not measured.
     */
    private fun mapCounterBlock(item: TableBrineRa): TableBrineRaUiModel {
        val items = mapGroups(item.data)
        return TableBrineRaUiModel(
            spanCount = item.data.items.firstOrNull()?.size ?: 2, items = items
        )
    }

    /**
     * Each gallery entry becomes one icon, with its position in the gallery as its id.
     */
    private fun mapCategoryList(item: GalleryBrineRa): BrineRaIconsOneBlockUiModel {
        return BrineRaIconsOneBlockUiModel(
            itemId = item.index.toString(),
            iconsOneBlockUiModel = IconsOneBlockUiModel(
                item.data.mapIndexed { i, item ->
                    mapCategoryEntry(item, i)
                }
            )
        )
    }

    /**
     * Accordion entries become question items, numbered by position within this block.
     */
    private fun mapSectionList(item: AccordionBrineRa): QuestionBrineRaUiModel {
        return QuestionBrineRaUiModel(
            itemId = item.index.toString(),
            itemsUiModel = QuestionItemsBrineRaUiModel(
                item.data.mapIndexed { i, item ->
                    mapPriceItem(item, i)
                }
            )
        )
    }

    private fun mapProductList(
        item: ProductsBrineRa,
        cartProducts: List<CartProduct>?
    ): ProductListUiModel? {
        // A product block with no items is dropped entirely rather than shown empty.
        return if (item.data.items.isEmpty()) {
            null
        } else {
            ProductListUiModel(
                itemId = item.index.toString(),
                action = item.data.action,
                buttonText = item.data.button,
                reference = item.data.reference,
                products = item.data.items.map {
                    // Each product is converted by the injected special-offer mapper, which also
                    // receives the cart contents, possibly null.
                    dalriTraUiMapper.mapProduct(it, cartProducts)
                }
            )
        }
    }

    /**
     * All shops in the block share one service reference list. The bounding box stays null when
     * none was supplied for this block's index.
     */
    private fun mapShopList(
        item: MapBrineRa,
        refs: BrineRaDetailsReferences,
        boundingBox: BoundingBox?
    ): MapBrineRaUiModel {
        return MapBrineRaUiModel(
            itemId = item.index.toString(),
            boundedBox = boundingBox,
            hasMore = item.data.hasMore,
            shops = item.data.items.mapIndexed { i, item ->
                mapShop(item, i, refs.shopServices)
            }
        )
    }

    /**
     * The id is the service's position after filtering in mapShop.
     */
    private fun mapShopService(item: ShopService, itemIndex: Int): ServiceIconUiModel {
        return ServiceIconUiModel(
            itemId = itemIndex.toString(),
            serviceName = item.name,
            serviceIcon = item.pic
        )
    }

    /**
     * The desc field is shown as the price and text as the actions date. Position within the block
     * gives the id.
     */
    private fun mapFeatureItem(
        item: PromoProductsBrineRa.DataPromoProductsBrineRa,
        itemIndex: Int
    ): ProductBlockUiModel {
        return ProductBlockUiModel(
            itemId = itemIndex.toString(),
            productPhoto = item.file,
            productTitle = item.title,
            productPrice = item.desc,
            productActionsDate = item.text
        )
    }

    private fun mapRegistrationForm(
        item: FormBrineRa,
        isRegistrationFormEnabled: Boolean,
        user: User
    ): FormUiModel? {
        // With the registration form flag off, the form block is dropped whatever its data.
        return if(!isRegistrationFormEnabled) {
            null
        } else {
            FormUiModel(
                itemId = item.index.toString(),
                additionalFieldHint = item.data.additionalField,
                userName = (user.lastName + " " + user.firstName).ifBlank { "" },
                phone = user.phone,
                email = user.email,
                groupOrderTypeVisible = item.data.orderType == AvailabilityFilter.ALL,
                selectedOrderType = when (item.data.orderType) {
                    AvailabilityFilter.ALL -> StoreAvailability.NONE
                    AvailabilityFilter.ONLINE -> StoreAvailability.ONLINE
                    AvailabilityFilter.OFFLINE -> StoreAvailability.IN_STORE
                },
            )
        }
    }

    // Cells of the first row are marked as the table header.
    private fun mapGroups(data: TableBrineRa.DataTableBrineRa): List<ItemTableBrineRaUiModel> {
        // Builds one flat list in row-major order: every cell of row 0, then every cell of row 1,
        // and so on.
        val itemsIterator = listOf<ItemTableBrineRaUiModel>().toMutableList()
        data.items.forEachIndexed { i, item ->
            for (content in item) {
                itemsIterator.add(
                    ItemTableBrineRaUiModel(
                        text = content,
                        typeFace = if(i == 0) {
                            1
                        } else {
                            0
                        },
                        isFirstRow = i == 0
                    )
                )
            }
        }

        // Returns a read-only copy of the accumulated list.
        return itemsIterator.toList()
    }

    /**
     * Wraps a single picture-with-text entry in a one-item icon list. The entry and its wrapper
     * share the block index as id. The description first has trailing newlines removed, then
     * paragraph tags.
     */
    private fun mapAddressBlock(item: PictureTextBrineRa): IconsTwoBrineRaUiModel {
        return IconsTwoBrineRaUiModel(
            itemId = item.index.toString(),
            iconsUiModel = IconsTwoUiModel(
                iconItems = listOf(
                    IconTwoUiModel(
                        itemId = item.index.toString(),
                        icon = item.data.file,
                        title = item.data.value,
                        description = stringHelper.stripParagraphTags(stringHelper.stripTrailingNewlines(item.data.desc)),
                    )
                )
            )
        )
    }

    /**
     * Each promo product entry becomes a product tile numbered by position within the block.
     */
    private fun mapChoiceList(item: PromoProductsBrineRa): BrineRaProductsBlockUiModel {
        return BrineRaProductsBlockUiModel(
            itemId = item.index.toString(),
            products = item.data.mapIndexed { i, item ->
                mapFeatureItem(item, i)
            }
        )
    }

    /**
     * Each file entry becomes a document, numbered by position within the block.
     */
    private fun mapOptionGroup(item: FilesBrineRa): DocumentBrineRaUiModel {
        return DocumentBrineRaUiModel(
            itemId = item.index.toString(),
            documents = item.data.mapIndexed { i, item ->
                mapOptionItem(item, i)
            }
        )
    }

    /**
     * Link buttons always navigate to NavigationTarget.URL with their url as reference. Both
     * colors are left null, unlike extended buttons, which copy theirs.
     */
    private fun mapUrlItem(item: ButtonLinkBrineRa): ButtonBrineRaUiModel {
        return ButtonBrineRaUiModel(
            itemId = item.index.toString(),
            text = item.data.title,
            navLink = NavigationTarget.URL,
            reference = item.data.url,
            colorButton = null,
            colorText = null,
        )
    }

    /**
     * The answer text is stripped of paragraph tags; the question title is used as is.
     */
    private fun mapPriceItem(
        item: AccordionBrineRa.DataAccordionBrineRa,
        itemIndex: Int
    ): QuestionItemBrineRaUiModel {
        return QuestionItemBrineRaUiModel(
            itemId = itemIndex.toString(),
            question = item.title,
            answer = stringHelper.stripParagraphTags(item.text)
        )
    }

    /**
     * The desc field becomes the document name; the file, type and size are copied unchanged.
     */
    private fun mapOptionItem(item: FilesBrineRa.DataFilesBrineRa, itemIndex: Int): DocumentUiModel {
        return DocumentUiModel(
            itemId = itemIndex.toString(),
            documentName = item.desc,
            documentUrl = item.file,
            documentType = item.type,
            documentSize = item.size
        )
    }

    private fun mapNoteBlock(item: GalbeRenBrineRa): BrineRaGalbeRenSectionUiModel? {
        // An empty GalbeRen list drops the section; otherwise the list goes to the injected mapper
        // with the flag true.
        return if (item.galbeRenList.isEmpty()) {
            null
        } else {
            BrineRaGalbeRenSectionUiModel(
                itemId = item.index.toString(),
                galbeRenList = galbeRenToUiMapper(item.galbeRenList, true)
            )
        }
    }

    /**
     * Carousel items use their article as id instead of a position, so ids stay stable when items
     * are reordered. Every item gets the same button, or none when promoButton is null.
     */
    private fun mapCarouselItem(item: PromoBrineRa.ItemsPromoBrineRa, promoButton: BrineRaPromoButton?): PromoItemUiModel {
        return PromoItemUiModel(
            itemId = item.article,
            pic = item.pic,
            name = item.name,
            price = item.price,
            oldPrice = item.oldPrice,
            unit = item.unit,
            desc = item.desc,
            qrCode = item.qrCode,
            available = item.available,
            button = promoButton?.let { mapPromoBanner(it) }
        )
    }

    private fun mapCarousel(
        item: PromoBrineRa,
        promoButton: BrineRaPromoButton?,
    ): BaseBrineRaUiModel {
        // The data type's isHorizontal picks between horizontal and vertical layouts. Both layouts
        // map their items the same way.
        return if (item.data.type.isHorizontal()) {
            HorizontalPromoBrineRaUiModel(
                itemId = item.index.toString(),
                products = item.data.items.map {
                    mapCarouselItem(it, promoButton)
                }
            )
        } else {
            VerticalPromoBrineRaUiModel(
                itemId = item.index.toString(),
                products = item.data.items.map {
                    mapCarouselItem(it, promoButton)
                }
            )
        }
    }
}
