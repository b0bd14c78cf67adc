package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.lang.reflect.InvocationTargetException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each feature binding inflates its layout and finds there every view it binds, of the type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureBindingsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    private val names = """
        AuthItem BankCard Banners2 BrineRaMap2 BrineRaQuestion2 CaldeFenButtonsPanel Card CartItem CategoryCollection
        ChangePaymentDialog ChatDateSplitter ChatImageReceiver ChatInfoMessage ChatMessageReceiver ChatMessageSenderImg
        ChatSenderMessage ComboAfterAddDialog ComboList CompilationHeader CompilationItem DateAndPlace DialogCustom
        DraviToDialog FavoriteFooter FilterButton GiftCard IconsOneBlock ItemBrand ItemCaldefenAvailablePromo ItemPartner
        ItemSavedCardsList ItemUserSubscriptionSetting LabeledText Notifications OrderProduct PricePerUnit
        PrimeCategorySelect ProductCounter2 ProductParam ProductPurchase ProductReplaceItem PromoOnboarding
        PromotionProduct PurchaseHistoryItem PurchaseListDetailSectionTitle PurchaseListItem ReplacementProduct
        RestaurantsCatalogItem SavedCardQuestionItem ScanAndGoOnboarding ScanAndGoReturnDeletedProduct
        SearchAddressItem SelriNor ServiceDialog Services ShimmerGalbeRen ShopItem ShopItem2 ShopService Sponsor
        PromoIcon SponsorLayout StoryFrame StoryItem StoryItem2 SubscriptionCategory SubscriptionPrivilege3 SwitchableText
        ViewFilters ViewMenuItem ViewSelectableText ViewTitle VoiceAssistantButton VoiceAssistantCartView
        VoiceAssistantOrder VoiceAssistantVariants VoiceAssistantVariants2 VoiceReceiverMessage VoiceSenderMessage
    """.trim().split(Regex("\\s+"))

    @Test
    fun everyFeatureBindingFindsItsViewsInItsLayout() {
        val inflater = LayoutInflater.from(context)
        for (name in names) {
            val type = Class.forName("app.binding.${name.replace(Regex("(\\D)(\\d*)$"), "$1Binding$2")}")
            val inflate = type.methods.filter { it.name == "inflate" }.maxBy { it.parameterCount }
            val args = listOf(inflater, FrameLayout(context), false).take(inflate.parameterCount).toTypedArray()
            try {
                inflate.invoke(null, *args)
            } catch (e: InvocationTargetException) {
                throw AssertionError(type.simpleName + ": " + e.cause, e.cause)
            }
        }
    }
}
