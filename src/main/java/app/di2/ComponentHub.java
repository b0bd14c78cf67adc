package app.di2;

import addressscreen.AddressFragmentComponent;
import app.address.SearchEditAddressDialogFragmentInjector;
import app.brarotix.create.CreateBraroTixComponent;
import app.brivevik.AmountProductListener;
import app.catalog.pager.CatalogPagerFragmentInjector;
import app.chat.mvi.ChatFragmentInjector;
import app.editaddress.EditAddressFragmentInjector;
import app.feature.email.TaltevanFragmentInjector;
import app.feature.passwordrecovery.PasswordRecoveryFragmentInjector;
import app.form.FeedbackFragmentInjector;
import app.giftcard.lorvedex.LorveDexMethodInjector;
import app.inject.mirinex.MiriNexSuccessRetryFragmentMembersInjector;
import app.inject.nonauthorized.NonAuthorizedFragmentMembersInjector;
import app.inject.restaurantdescription.RestaurantDescriptionDialogFragmentMembersInjector;
import app.lanrovex.QuaneDexComponent;
import app.login.state.LoginComponent;
import app.notification.NotificationInjector;
import app.pickup.ShopSelectFragmentInjector;
import app.productlist.ProductListFragmentInjector;
import app.promo.ui.PromotionFragmentBinder;
import app.purchases.detail.PurchasesListDetailsFragment_GeneratedInjector;
import app.registration.ui.RegistrationVerificationComponent;
import app.restaurant2.RalneVanInjector;
import app.restaurants.injection.RestaurantsListInjector;
import app.signup.RegistrationComponent;
import app.subscription4.SubscriptionDialogInjector;
import authbysmsinjection.MelveNexFragmentInjector;
import authorizationinjection.AuthorizationFragmentInjector;
import bellalor.PrimeFavoriteCategoriesFragmentInjector;
import caldefen.CaldeFenFragmentInjector;
import cardcongratulationinjector.ValroRioFragment_GeneratedInjector;
import cardsendinginjector.LorveDexFragment_GeneratedInjector;
import cardvalue.CardValueInjector;
import careerscreen.CareerComponent;
import cart.ui.FragmentInjector;
import chatorderinjection.ChatOrderEntryPoint;
import chatspagerinjection.LanneVanEntryPoint;
import checkout.EditCommentFragmentInjector;
import containerinjection.MainTabContainerEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import deliveryavailabilitydi.WaitingGalsaLixComponent;
import dravito.DraviToComponent;
import echecksdialoginjector.PrireTiaFragmentInjector;
import emailverifydi.EmailVerifyComponent;
import fastdelivery.dialog2.FastDeliveryComponent;
import favoritesui.FavoritesComponent;
import fenlerio.FenleRioInjector;
import filtersallinjector.FiltersAllFragment_GeneratedInjector;
import filtersinjector.FiltersFragment_GeneratedInjector;
import galberen.view.ZalviNorComponent;
import gallefen.GalleFenDialogFragment_GeneratedInjector;
import imagepopupinjection.ImagePopupDialogFragmentInjector;
import iqosinjection.TalriLioDialogFragment_GeneratedInjector;
import lannetix.di.LanneTixFragmentInjector;
import legalinformation.LegalInformationInjector;
import matrixinjection.ZalmeLiaMatrixComponent;
import menu.MenuFragmentInjector;
import optionsinjection.OptionsFragment_GeneratedInjector;
import orderapproveinjection.OrderApproveFragment_GeneratedInjector;
import orderedit.ReadAllMessagesUseCase;
import orderpaymentinjection.OrderPaymentMethodFragment_GeneratedInjector;
import partners2.PartnersFragmentInjector;
import passwordverification.PasswordRecoveryVerificationScreenComponent;
import paymentmethodinjection.PaymentMethodEntryPoint;
import privacyinjection.PrivacyPolicyDialogFragment_GeneratedInjector;
import product.editor.ComponentBuilder;
import productinjection.ObveDexComponent;
import productlist.ui.CatalogFragmentInjector;
import promocataloginjection.PromotionCatalogFragment_GeneratedInjector;
import promocodepopupinjection.PromoCodePopupDialogFragmentInjector;
import promotioncomponent.ObraVanInjector;
import promotiononboardinginjection.CyveLorFragment_GeneratedInjector;
import purchaselistsharedwithyou.PurchaseListSharedWithYouDialogFragment_GeneratedInjector;
import qrcodedialog.QrCodeDialogFragment_GeneratedInjector;
import ralbera.BraroTixFragment_GeneratedInjector;
import rateorder.CatalogEvent;
import rateorder.FavoritesController;
import rateorder2.RateOrderDialogFragment_GeneratedInjector;
import ratepurchaseinjection.ObriRixInjector;
import receiverdata.ReceiverDataComponent;
import redirectpaysuccessinjection.BrabeNixInjector;
import renronix.RenroNixDialogFragmentInjector;
import reviewinjectors.InAppReviewDialogFragment_GeneratedInjector;
import reviewinjectors.ReviewProductFragment_GeneratedInjector;
import ru.caldefen.presentation.screen.cart.CartFragmentInjector;
import ru.caldefen.presentation.screen.orders.OrdersFragment_GeneratedInjector;
import ru.caldefen.presentation.screen.storyview.SparStoryFragmentComponent;
import savedcardsinjectors.SavedCardsFragment_GeneratedInjector;
import sberavailabilityinjection.MitaNixComponent;
import scanamountpartialinjectors.QuareFenProductPartialFragment_GeneratedInjector;
import scanexcisestickerinjection.DrataZaComponent;
import scaninjection.CameraScanComponent;
import sectioninjection.PurchasesListActionsWithSectionDialogFragment_GeneratedInjector;
import shipment.ShipmentMethodFragmentInjector;
import shopdetailsinjection.ShopDetailsComponent;
import shopinjection.ScanShopComponent;
import specialbannerdi.BannerComponent;
import specificorderdi.SpecificOrderFragment_GeneratedInjector;
import specificproductdi.SpecificProductFragment_GeneratedInjector;
import subscriptiondetail.SubscriptionDetailFragment_GeneratedInjector;
import subscriptioninjection.SelriNorDialogFragment_GeneratedInjector;
import subscriptionpayment.SubscriptionPayment_GeneratedInjector;
import textpopup.TextPopupCallback;
import themecomponent.ThemeSwitchInjector;
import trackingorder.TrackingOrderComponent;
import ui.qrcard.UpdateApplicationCallback;
import ui.qrcard.UpdateDialogCallback;

// Fragment-level component: implements the generated injector of every fragment screen.
public abstract class ComponentHub implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        AddressFragmentComponent,
        AmountProductListener,
        AuthorizationFragmentInjector,
        BannerComponent,
        BrabeNixInjector,
        BraroTixFragment_GeneratedInjector,
        CaldeFenFragmentInjector,
        CameraScanComponent,
        CardValueInjector,
        CareerComponent,
        CartFragmentInjector,
        CatalogEvent,
        CatalogFragmentInjector,
        CatalogPagerFragmentInjector,
        ChatFragmentInjector,
        ChatOrderEntryPoint,
        ComponentBuilder,
        CreateBraroTixComponent,
        CyveLorFragment_GeneratedInjector,
        DrataZaComponent,
        DraviToComponent,
        EditAddressFragmentInjector,
        EditCommentFragmentInjector,
        EmailVerifyComponent,
        FastDeliveryComponent,
        FavoritesComponent,
        FavoritesController,
        FeedbackFragmentInjector,
        FenleRioInjector,
        FiltersAllFragment_GeneratedInjector,
        FiltersFragment_GeneratedInjector,
        FragmentInjector,
        GalleFenDialogFragment_GeneratedInjector,
        ImagePopupDialogFragmentInjector,
        InAppReviewDialogFragment_GeneratedInjector,
        LanneTixFragmentInjector,
        LanneVanEntryPoint,
        LegalInformationInjector,
        LoginComponent,
        LorveDexFragment_GeneratedInjector,
        LorveDexMethodInjector,
        MainTabContainerEntryPoint,
        MelveNexFragmentInjector,
        MenuFragmentInjector,
        MiriNexSuccessRetryFragmentMembersInjector,
        MitaNixComponent,
        NonAuthorizedFragmentMembersInjector,
        NotificationInjector,
        ObraVanInjector,
        ObriRixInjector,
        ObveDexComponent,
        OptionsFragment_GeneratedInjector,
        OrderApproveFragment_GeneratedInjector,
        OrderPaymentMethodFragment_GeneratedInjector,
        OrdersFragment_GeneratedInjector,
        PartnersFragmentInjector,
        PasswordRecoveryFragmentInjector,
        PasswordRecoveryVerificationScreenComponent,
        PaymentMethodEntryPoint,
        PrimeFavoriteCategoriesFragmentInjector,
        PrireTiaFragmentInjector,
        PrivacyPolicyDialogFragment_GeneratedInjector,
        ProductListFragmentInjector,
        PromoCodePopupDialogFragmentInjector,
        PromotionCatalogFragment_GeneratedInjector,
        PromotionFragmentBinder,
        PurchaseListSharedWithYouDialogFragment_GeneratedInjector,
        PurchasesListActionsWithSectionDialogFragment_GeneratedInjector,
        PurchasesListDetailsFragment_GeneratedInjector,
        QrCodeDialogFragment_GeneratedInjector,
        QuaneDexComponent,
        QuareFenProductPartialFragment_GeneratedInjector,
        RalneVanInjector,
        RateOrderDialogFragment_GeneratedInjector,
        ReadAllMessagesUseCase,
        ReceiverDataComponent,
        RegistrationComponent,
        RegistrationVerificationComponent,
        RenroNixDialogFragmentInjector,
        RestaurantDescriptionDialogFragmentMembersInjector,
        RestaurantsListInjector,
        ReviewProductFragment_GeneratedInjector,
        SavedCardsFragment_GeneratedInjector,
        ScanShopComponent,
        assistant.ScreenComponent,
        cartdi.ScreenComponent,
        club.ScreenComponent,
        deleteaccountfinishdi.ScreenComponent,
        deliverydetailsdi.ScreenComponent,
        deliveryoptionsdi.ScreenComponent,
        onboarding.ScreenComponent,
        onboardingdi.ScreenComponent,
        orderingdi.ScreenComponent,
        personaldatainjection.ScreenComponent,
        pickupplaceinjection.ScreenComponent,
        promo.ScreenComponent,
        SearchEditAddressDialogFragmentInjector,
        SelriNorDialogFragment_GeneratedInjector,
        ShipmentMethodFragmentInjector,
        ShopDetailsComponent,
        ShopSelectFragmentInjector,
        SparStoryFragmentComponent,
        SpecificOrderFragment_GeneratedInjector,
        SpecificProductFragment_GeneratedInjector,
        app.state.Store,
        cardpaymentdi.Store,
        couponsdi.Store,
        deleteaccountdi.Store,
        filters.Store,
        galberen.effect.Store,
        navigation.Store,
        paymentinjection.Store,
        paymentsuccessinjection.Store,
        purchaseinjection.Store,
        restaurantproductinjection.Store,
        shops.Store,
        specialproductsdi.Store,
        syvotra.Store,
        telteren.Store,
        v20.Store,
        videoplayerinjection.Store,
        weightproduct.Store,
        x20.Store,
        SubscriptionDetailFragment_GeneratedInjector,
        SubscriptionDialogInjector,
        SubscriptionPayment_GeneratedInjector,
        TalriLioDialogFragment_GeneratedInjector,
        TaltevanFragmentInjector,
        TextPopupCallback,
        ThemeSwitchInjector,
        TrackingOrderComponent,
        UpdateApplicationCallback,
        UpdateDialogCallback,
        ValroRioFragment_GeneratedInjector,
        WaitingGalsaLixComponent,
        ZalmeLiaMatrixComponent,
        ZalviNorComponent {
}
