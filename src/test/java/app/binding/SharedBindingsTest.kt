/*
 * Checks every shared view binding against the layout it is made for, under Robolectric. Bindings
 * with an inflate method are called reflectively with as many of inflater, parent and attach flag
 * as that method takes. Bind-only bindings get a layout inflated here and must report that same
 * view as their root. Any failure inside the reflective call arrives as InvocationTargetException,
 * and bindOrFail rethrows it as an AssertionError naming the binding. A second test removes one
 * bound view to show that bind rejects the layout with that view's id.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.R

/**
 * Each shared binding finds every view it binds, of the type it casts to, in the layout the app
 * inflates for it; a layout that lacks one fails with that view's id.
 */
@RunWith(RobolectricTestRunner::class)
class SharedBindingsTest {

    /**
     * Material Components widgets check the context theme and throw during inflation when it is
     * not a MaterialComponents one, so every layout is inflated under this theme.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    /**
     * One themed inflater serves every binding, so all layouts see the same theme.
     */
    private val inflater = LayoutInflater.from(context)

    /** Bindings with an inflate method: it reads the layout through LayoutIds. */
    private val inflated = listOf(
        AddressAddBinding::class.java, AddressItemBinding::class.java,
        AuthorizationErrorBinding::class.java, BannerSpecialBinding::class.java,
        BannersSpecialLayoutBinding::class.java, BrandsLayoutBinding::class.java,
        BrineRaIconBinding::class.java, BrineRaIconsBinding::class.java,
        BrineRaProductListBinding::class.java, BrineRaPromoSliderBinding::class.java,
        BrineRaQuestionBinding::class.java, BrineRaShopDetailsBinding::class.java,
        BrineRaVideoBinding::class.java, ChatAttachPopupBinding::class.java,
        DalriTraBinding::class.java, DeleteProductDialogBinding::class.java, DialogBinding::class.java,
        DialogCartLoadingBinding::class.java, DialogCitiesBinding::class.java,
        DialogDatePickerBinding::class.java, DialogRegistrationFormSentBinding::class.java,
        DialogReplacementTimeIsOverBinding::class.java, DiscountItemBinding::class.java,
        FavoriteProductBinding::class.java, FullscreenPhotoBinding::class.java,
        ItemBrineRaOneBinding::class.java, LoadingBannerBinding::class.java,
        ObveDexBinding::class.java, OrderStatusBannerBinding::class.java,
        OrderStatusBannerSectionStubBinding::class.java,
        PartialExpandableLinearLayoutBinding::class.java, PermissionPopupBinding::class.java,
        PopupDigitalChecksMailBinding::class.java, PopupOrderEditBinding::class.java,
        PopupTitlesBinding::class.java, PrimeSelectCategoryBinding::class.java,
        ProductsBlockBinding::class.java, PromoSeasonTicketsBinding::class.java,
        RateCommentBinding::class.java, RateOrderRatingBinding::class.java,
        RegistrationFormBinding::class.java, RestaurantBannersBinding::class.java,
        ScanAndGoBinding::class.java, SeasonTicketShimmerBinding::class.java,
        SeasonTicketsViewBinding::class.java, SelreRoOptionBinding::class.java,
        SelreRoPopupBinding::class.java, ShimmerCardBinding::class.java,
        ShimmerPromoBinding::class.java, ShopDetailsBinding::class.java,
        StickerPromotionPopupBinding::class.java, SubscriptionConditionBinding::class.java,
        SubscriptionConditionsBinding::class.java, SubscriptionDescriptionBinding::class.java,
        SubscriptionDividerBinding::class.java, SubscriptionGradientHeaderBinding::class.java,
        SubscriptionImageHeaderBinding::class.java, TableBannerBinding::class.java,
        TableBlockBinding::class.java, TalriLioBinding::class.java, VideoBannerBinding::class.java,
        ViewBrineRaDocumentBinding::class.java, ZalmeLiaLoadingBinding::class.java,
        CaldeFenFeatureBinding::class.java, ItemCityBinding::class.java, MinimizedProductBinding::class.java,
        ShimmerBannerBinding::class.java, ShimmerButtonsPanelBinding::class.java,
        ShimmerDalriTraBinding::class.java, ShimmerPromoBannersBinding::class.java,
        ShimmerStoriesLayoutBinding::class.java, ShimmerVideoBannersBinding::class.java,
    )

    /** Feature bindings with an inflate method, by name: FooBar2 is app.binding.FooBarBinding2. */
    private val features = """
        AuthItem BankCard ViewBannersLayout ViewSpecialBannerMap ViewSpecialBannerQuestion CaldeFenButtonsPanel Card CartItem CategoryCollection
        ChangePaymentDialog ChatDateSplitter ChatImageReceiver ChatInfoMessage ChatMessageReceiver ChatMessageSenderImg
        ChatSenderMessage ComboAfterAddDialog ComboList CompilationHeader CompilationItem DateAndPlace DialogCustom
        DraviToDialog FavoriteFooter FilterButton GiftCard IconsOneBlock ItemBrand ItemCaldefenAvailablePromo ItemPartner
        ItemSavedCardsList ItemUserSubscriptionSetting LabeledText Notifications OrderProduct PricePerUnit
        PrimeCategorySelect ViewProductCounterNew ProductParam ProductPurchase ProductReplaceItem PromoOnboarding
        PromotionProduct PurchaseHistoryItem PurchaseListDetailSectionTitle PurchaseListItem ReplacementProduct
        RestaurantsCatalogItem SavedCardQuestionItem ScanAndGoOnboarding ScanAndGoReturnDeletedProduct
        SearchAddressItem SelriNor ServiceDialog Services ShimmerGalbeRen ShopItem ItemShop ShopService Sponsor
        PromoIcon SponsorLayout StoryFrame StoryItem ItemStory SubscriptionCategory ViewSubscriptionPrivilege SwitchableText
        ViewFilters ViewMenuItem ViewSelectableText ViewTitle VoiceAssistantButton VoiceAssistantCartView
        VoiceAssistantOrder VoiceAssistantVariants ItemVoiceAssistantProductVariants VoiceReceiverMessage VoiceSenderMessage
    """.trim().split(Regex("\\s+")).map { Class.forName("app.binding." + it.replace(Regex("(\\D)(\\d*)$"), "$1Binding$2")) }

    /** Bindings with only bind: the screens inflate these layouts themselves. */
    private val boundOnly = mapOf(
        DialogRateAppBinding::class.java to R.layout.dialog_rate_app,
        NotificationOrderBinding::class.java to R.layout.notification_order,
        PaymentSheetBinding::class.java to R.layout.payment_sheet,
        ProductImageBinding::class.java to R.layout.product_image,
        WarningBinding::class.java to R.layout.warning,
    )

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        // The feature names are turned into classes when the test instance is built: "CartItem"
        // becomes app.binding.CartItemBinding and "FooBar2" becomes app.binding.FooBarBinding2. An
        // unknown name throws ClassNotFoundException there, so the test fails before its body
        // runs.
        for (type in inflated + features) {
            // Takes the overload with the most parameters; a class without any inflate method
            // makes maxBy throw NoSuchElementException.
            val inflate = type.methods.filter { it.name == "inflate" }.maxBy { it.parameterCount }
            val parent = FrameLayout(context)
            // The arguments are cut to the method's arity: one parameter gets just the inflater,
            // two get inflater and parent, and three also get false so the view is not attached to
            // the parent. This relies on that parameter order.
            val args = listOf(inflater, parent, false).take(inflate.parameterCount).toTypedArray()
            // The receiver is null because inflate is static.
            bindOrFail(type) { inflate.invoke(null, *args) as ViewBinding }
        }
        for ((type, layout) in boundOnly) {
            // The parent only supplies layout params; with attach false the root has no parent
            // when bind sees it.
            val root = inflater.inflate(layout, FrameLayout(context), false)
            val binding = bindOrFail(type) {
                type.getMethod("bind", View::class.java).invoke(null, root) as ViewBinding
            }
            // bind must return as root the very view it was given, not a child or a copy; the
            // binding's simple name labels the failure.
            assertEquals(type.simpleName, root, binding.root)
        }
    }

    @Test
    fun aLayoutWithoutABoundViewIsRejectedWithThatViewsId() {
        val root = inflater.inflate(R.layout.dialog_permission, null) as ViewGroup
        // This first bind, on the untouched layout, only serves to find the body view so it can be
        // removed from whatever group holds it.
        val body = PermissionPopupBinding.bind(root).tvPermissionPopupBody
        (body.parent as ViewGroup).removeView(body)
        try {
            // bind is called directly, not by reflection, so the NullPointerException arrives
            // unwrapped, with the message that names the missing view's resource id.
            PermissionPopupBinding.bind(root)
            fail("bind accepted a layout without tvPermissionPopupBody")
        } catch (e: NullPointerException) {
            assertEquals(
                "Missing required view with ID: ru.caldefen:id/tvPermissionPopupBody",
                e.message
            )
        }
    }

    /** A missing view or a view of another type fails inside bind; the failure names the binding. */
    private fun bindOrFail(type: Class<*>, bind: () -> ViewBinding): ViewBinding = try {
        bind()
    } catch (e: InvocationTargetException) {
        // The cause, not the wrapper, becomes both message and cause, so a missing view or a
        // ClassCastException from a view of the wrong type appears after the binding's name; other
        // exceptions pass through unchanged.
        throw AssertionError(type.simpleName + ": " + e.cause, e.cause)
    }
}
