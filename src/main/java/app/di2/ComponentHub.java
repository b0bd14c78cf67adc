package app.di2;

import activationcode.ActivationCodeScannerInjector;
import addressreaction.AddressReactionInjector;
import balance.BalanceScreenComponent;
import balancehistory.BalanceHistoryInjector;
import barcodelist.BarcodeListScreenComponent;
import bonuses.BonusesComponent;
import builder.Builder;
import calendar.CalendarSelectEventsListener;
import app.giftcard.ValroRioFragmentInjector;
import deliverytime.LorveDexFragmentInjector;
import app.giftcard.lorvedex.LorveDexMethodInjector;
import cardverification.CardVerificationInjector;
import ru.caldefen.presentation.screen.cart.CartFragmentInjector;
import productlist.ui.CatalogFragmentInjector;
import cataloglist.CatalogListInjector;
import app.catalog.pager.CatalogPagerFragmentInjector;
import chat.ChatInjector;
import chats.ChatsInjector;
import checkoutevent.CheckoutEventComponent;
import checkoutsubmit.CheckoutSubmitComponent;
import clientdialog.ClientDialogInjector;
import galberen.view.ZalviNorComponent;
import galberen.GalbeRenComponent;
import comment.CommentFeatureProvider;
import componentbuilder.ComponentBuilder;
import dagger.hilt.android.components.FragmentComponent;
import content.ContentFragmentInjector;
import couponscanner.CouponScannerModule2;
import coupons.CouponsInjector;
import createpurchaselist.CreateBraroTixApiComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import defaults.Default;
import delivery.DeliveryInjector;
import quanedex.QuaneDex2Injector;
import deliverymethod.DeliveryMethodInjector;
import deliveryscreen.DeliveryScreenComponent;
import deliverytrack.DeliveryMethodTrackListener;
import dynamicqr.DynamicQrCodeComponent;
import app.feature.email.TaltevanFragmentInjector;
import priretia.PrireTiaFragmentInjector;
import app.editaddress.EditAddressFragmentInjector;
import checkout.EditCommentFragmentInjector;
import editproduct.EditProductInjector;
import effect.Effect2Injector;
import emailverify.EmailVerifyComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import events.EventsScreenComponent;
import extrapromotion.ExtraPromotionInjector;
import extrapromotion.ThemeSwitchInjector;
import fastdelivery.FastDeliveryComponent;
import favorites.FavoritesFragmentInjector;
import feature.FeatureComponent;
import featureinjector.FeatureInjector;
import featureprovider.FeatureProvider;
import featurestate.FeatureState;
import app.form.FeedbackFragmentInjector;
import feedbackform.FeedbackInjector;
import filters.FiltersComponent;
import app.filter.FiltersAllFragmentInjector;
import filterscontent.FiltersContentInjector;
import filtersmodal.FiltersAllModalInjector;
import foryou.ForYouBinder;
import historysearch.HistorySearchComponent;
import home.HomeFeatureListener;
import dagger.hilt.internal.GeneratedComponent;
import location.LocationFeatureComponent;
import app.login.state.LoginComponent;
import loyaltycards.LoyaltyCardListMembers;
import loyaltyhistory.LoyaltyHistoryInjector;
import map.MapInjector;
import maplocation.MapLocationReactionInjector;
import market.MarketComponent;
import marketing.MarketingInjector;
import mycode.MyCodeLoyaltyCardDelivery;
import app.notification.NotificationInjector;
import notificationsettings.NotificationsSettingsInjector;
import onboarding.Onboarding2Component;
import onboardingfeature.Onboarding2FeatureProvider;
import orderedit.OrderEditInjector;
import app.orders.ui.OrdersFragmentInjector;
import overview.OverviewFragmentInjector;
import page.PageComponentListener;
import partners2.PartnersFragmentInjector;
import app.feature.passwordrecovery.PasswordRecoveryFragmentInjector;
import passwordverification.PasswordRecoveryVerificationScreenComponent;
import payment.PaymentComponent;
import paymentattributes.PaymentAttributesInjector;
import paymentform.PaymentBuilder;
import paymentlist.PaymentListInjector;
import paymentmethods.PaymentMethodsScreenComponent;
import paymentsuccess.PaymentSuccessInjector;
import personaldata.PersonalDataComponent;
import pickupform.PickupFormComponent;
import pickupschedule.PickupScheduleComponent;
import pin.PinScreenComponent;
import primesporweb.PrimeSporWebFeatureComponent;
import primesubscription.PrimeSporWebScreenComponent;
import lannetix.di.LanneTixFragmentInjector;
import product.ProductStateFeatureComponent;
import product.StickersScreenComponent;
import productdocuments.EffectProductDocumentsCollectInjector;
import productlist.ProductListFeatureListener;
import profile.ProfileComponent;
import app.promo.ui.PromotionFragmentBinder;
import promotionaction.PromotionActionFeatureInjector;
import cyvelor.CyveLorContinueComponent;
import purchasedetails.PurchaseDetailsScreenComponent;
import purchasedetails.RateOrder2FeatureProvider;
import purchaselistdetails.PurchaseListDetailsComponent;
import rateorder.RateOrder2Component;
import receiverdata.ApplyReceiverDataFeatureComponent;
import app.signup.RegistrationComponent;
import registrationintent.RegistrationIntentFragmentInjector;
import app.restaurants.injection.RestaurantsListInjector;
import reviews.ReviewsScreenComponent;
import reviews2.Reviews2Injector;
import reviewstask.ReviewsTaskModule;
import app.registration.ui.RegistrationVerificationComponent;
import ru.caldefen.presentation.screen.storyview.TrackOrderInjector;
import scanner.ScannerActivitySubcomponent;
import zalmelia.ActionZalmeLiaFlowComponent;
import screen.ScreenComponent;
import searchfield.SearchFieldInjector;
import sections.SectionsFragmentInjector;
import smscode.SmsCodeInjector;
import store.StoreInjector;
import storedetails.StoreDetailsScreenComponent;
import subscription.SubscriptionComponent;
import suggest.SuggestResultComponent;
import summary.SummaryFragmentInjector;
import support.SupportScreenComponent;
import textpopup.TextPopupCallback;
import textpopupedit.TextPopupInputEditInjector;
import textpopupinput.TextPopupInputNavigationInjector;
import textpopupnavigation.TextPopupNavigationInjector;
import trackmap.MapTrackMapReactionComponent;
import trackorder.TrackOrderContinueComponent;
import ui.qrcard.UpdateApplicationCallback;
import ui.qrcard.UpdateDialogCallback;
import waitingdelivery.WaitingGalsaLixComponent;
import widgets.WidgetsFragmentInjector;

// Fragment-level component: implements the generated injector of every fragment screen.
public abstract class ComponentHub implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        FeatureComponent,
        TextPopupCallback,
        CalendarSelectEventsListener,
        ZalviNorComponent,
        WaitingGalsaLixComponent,
        EmailVerifyComponent,
        FastDeliveryComponent,
        GalbeRenComponent,
        PrimeSporWebScreenComponent,
        ComponentBuilder,
        ProfileComponent,
        PurchaseListDetailsComponent,
        CouponScannerModule2,
        ActivationCodeScannerInjector,
        FeatureInjector,
        OverviewFragmentInjector,
        LoyaltyCardListMembers,
        HomeFeatureListener,
        MyCodeLoyaltyCardDelivery,
        BalanceHistoryInjector,
        Reviews2Injector,
        ExtraPromotionInjector,
        ThemeSwitchInjector,
        UpdateApplicationCallback,
        UpdateDialogCallback,
        LocationFeatureComponent,
        EditProductInjector,
        SummaryFragmentInjector,
        DeliveryInjector,
        BonusesComponent,
        PinScreenComponent,
        SmsCodeInjector,
        RegistrationIntentFragmentInjector,
        LoginComponent,
        RegistrationComponent,
        RegistrationVerificationComponent,
        MarketComponent,
        CartFragmentInjector,
        CatalogFragmentInjector,
        CatalogPagerFragmentInjector,
        ChatInjector,
        CatalogListInjector,
        ChatsInjector,
        MarketingInjector,
        StoreInjector,
        CouponsInjector,
        CreateBraroTixApiComponent,
        ClientDialogInjector,
        TextPopupNavigationInjector,
        TextPopupInputNavigationInjector,
        TextPopupInputEditInjector,
        EffectProductDocumentsCollectInjector,
        QuaneDex2Injector,
        Effect2Injector,
        DynamicQrCodeComponent,
        TaltevanFragmentInjector,
        PrireTiaFragmentInjector,
        EditAddressFragmentInjector,
        EditCommentFragmentInjector,
        OrderEditInjector,
        ApplyReceiverDataFeatureComponent,
        FavoritesFragmentInjector,
        FeedbackFragmentInjector,
        FeedbackInjector,
        FiltersContentInjector,
        FiltersAllModalInjector,
        FiltersAllFragmentInjector,
        ValroRioFragmentInjector,
        LorveDexFragmentInjector,
        LorveDexMethodInjector,
        PaymentAttributesInjector,
        CardVerificationInjector,
        PaymentListInjector,
        EventsScreenComponent,
        Default,
        SupportScreenComponent,
        NotificationInjector,
        NotificationsSettingsInjector,
        DeliveryScreenComponent,
        PaymentMethodsScreenComponent,
        OrdersFragmentInjector,
        PartnersFragmentInjector,
        PasswordRecoveryFragmentInjector,
        PasswordRecoveryVerificationScreenComponent,
        PaymentComponent,
        PaymentBuilder,
        PaymentSuccessInjector,
        PersonalDataComponent,
        PageComponentListener,
        PrimeSporWebFeatureComponent,
        LanneTixFragmentInjector,
        ProductListFeatureListener,
        ProductStateFeatureComponent,
        StickersScreenComponent,
        PromotionFragmentBinder,
        CyveLorContinueComponent,
        PromotionActionFeatureInjector,
        SubscriptionComponent,
        PurchaseDetailsScreenComponent,
        RateOrder2FeatureProvider,
        RateOrder2Component,
        CommentFeatureProvider,
        BalanceScreenComponent,
        Onboarding2Component,
        Onboarding2FeatureProvider,
        RestaurantsListInjector,
        ReviewsScreenComponent,
        ReviewsTaskModule,
        HistorySearchComponent,
        LoyaltyHistoryInjector,
        ActionZalmeLiaFlowComponent,
        CheckoutSubmitComponent,
        FeatureProvider,
        FeatureState,
        ScannerActivitySubcomponent,
        Builder,
        MapInjector,
        DeliveryMethodInjector,
        CheckoutEventComponent,
        DeliveryMethodTrackListener,
        ForYouBinder,
        SearchFieldInjector,
        SuggestResultComponent,
        MapTrackMapReactionComponent,
        MapLocationReactionInjector,
        AddressReactionInjector,
        TrackOrderInjector,
        TrackOrderContinueComponent,
        BarcodeListScreenComponent,
        FiltersComponent,
        ContentFragmentInjector,
        SectionsFragmentInjector,
        StoreDetailsScreenComponent,
        PickupFormComponent,
        PickupScheduleComponent,
        ScreenComponent,
        WidgetsFragmentInjector {
}
