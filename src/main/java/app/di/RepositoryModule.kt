/*
 * Builds the data layer's service and repository objects. Each method takes API services, DAOs,
 * mappers or platform objects as parameters and passes them to one concrete remote or local source
 * implementation. It returns that object typed as an interface, so callers depend only on the
 * interface. The class keeps no fields, so nothing is cached and every call creates a new
 * instance. Some providers consume what others return: provideSubscriptionRepository needs the
 * SubscriptionService that provideSubscriptionRemoteSource builds, and provideUserRepository takes
 * the UserPreferences type that provideSharedPreferencesStore returns, so those inputs must be
 * obtained first.
 */
package app.di

import android.content.Context
import app.address4.AddressDao
import app.address4.CartEntityDao
import app.address4.CouponDao
import app.address4.IdDao
import app.address4.ItemDao
import app.api.AuthTokenApi
import app.api.CardsApi
import app.api.CartApi
import app.api.CatalogApi
import app.api.CertificateApi
import app.api.DeleteAccountApiService
import app.api.GeoApi
import app.api.GeoDecoderApiService
import app.api.OrderApiService
import app.api.OtherApiService
import app.api.PartnerApiService
import app.api.PasswordRecoveryApi
import app.api.PromotionApi
import app.api.BraroTixApi
import app.api.PurchasesApi
import app.api.PushApi
import app.api.RegistrationApi
import app.api.EvroTorEventsApiService
import app.api.ReviewsApi
import app.api.ZalmeLiaApi
import app.api.SbpApi
import app.api.ShopsApi
import app.api.StoriesApi
import app.api.SubscriptionApi
import app.api.UserApi
import app.api.FutureRetryApi
import app.api2.AddressRepository
import app.api2.ApiService
import app.api2.AuthService
import app.api2.CardService
import app.api2.CartRepository
import app.api2.CartService
import app.api2.CatalogSectionRepository
import app.api2.CityService
import app.api2.CityStore
import app.api2.CouponCategoryRepository
import app.api2.DeleteAccountService
import app.api2.DeliveryRepository
import app.api2.DeviceIdProvider
import app.api2.GeocoderService
import app.api2.GeoLocationService
import app.api2.GiftCardService
import app.api2.OrderPaymentService
import app.api2.OrderPickupService
import app.api2.OrderRepository
import app.api2.OrderRepository2
import app.api2.ProductRepository
import app.api2.ProductReplaceService
import app.api2.ProductService
import app.api2.PromotionService
import app.api2.PurchaseListRepository
import app.api2.PurchasesRepository
import app.api2.RateCalculatorService
import app.api2.ShopAvailabilityService
import app.api2.RatingService
import app.api2.RecommendationRepository
import app.api2.ReferenceDataService
import app.api2.RegistrationService
import app.api2.RequestListenerRegistrar
import app.api2.RestaurantService
import app.api2.ReviewRepository
import app.api2.ZalmeLiaRepository
import app.api2.SessionStorage
import app.api2.StoriesService
import app.api2.SubscriptionService
import app.api2.SubscriptionTicketService
import app.api2.UserProfileService
import app.api2.UserService
import app.api2.WarningService
import app.api2.DeliveryOptionsService
import app.api2.AddressService
import app.banner2.BannerMapper
import app.banner2.BrineRaMapper
import app.certificate.mapper.CertificateOrderMapper
import app.certificate.mapper.CertificatesMapper
import app.cart.mapping2.CartToEntityMapper
import app.cart.mapping2.EntityToCartMapper
import app.catalog.mapping.CatalogSectionEntityMapper
import app.catalog.mapping.CatalogSectionToEntityMapper
import app.dto.AddressMapper as DtoAddressMapper
import app.dto.CartRequestMapper
import app.dto.FilterSectionMapper
import app.dto.MarkCodeMapper
import app.dto.OrderEditRequestMapper
import app.dto.RateVariantMapper
import app.giftcard.datasource.GiftCardLocalDataSource
import app.giftcard.datasource.GiftCardLocalDataSourceImpl
import app.identity.DarkModeApplier
import app.identity.PreferencesStore
import app.identity.ZalmeLiaLocalRepositoryImpl
import app.identity.SocialLinkProvider
import app.data.local.AddressLocalSourceImpl
import app.data.local.CartLocalSourceImpl
import app.data.local.CatalogLocalSourceImpl
import app.data.local.LocalIpProvider
import app.data.local.OrderLocalSourceImpl
import app.data.local.UserLocalSourceImpl
import app.mapper.AddressMapper
import app.mapper.BrandsMapper
import app.mapper.CardMapper
import app.mapper.CartMapper
import app.mapper.CatalogSectionMapper
import app.mapper.CityMapper
import app.mapper.CouponMapper
import app.mapper.DeleteAccountSmsMapper
import app.mapper.DraviToMapper
import app.mapper.GeoCoderMapper
import app.mapper.IntervalsMapper
import app.mapper.OrderMapper
import app.mapper.OrderPaymentsMapper
import app.mapper.ProductMapper
import app.mapper.CatalogProductMapper
import app.mapper.LanneTixMapper
import app.mapper.PurchaseListMapper
import app.mapper.PushMapper
import app.mapper.ReviewMapper
import app.mapper.RestaurantMapper
import app.mapper.ZalmeLiaMapper
import app.mapper.SbpPaymentMapper
import app.mapper.TaldaDexMapper
import app.mapper.SharedPurchaseListMapper
import app.mapper.ShopMapper
import app.mapper.StoriesMapper
import app.mapper.SubscriptionMapper
import app.mapper.AuthMapper
import app.mapper.PromotionMapper
import app.mapper.UserMapper
import app.mapper.orderedit.OrderEditMapper
import app.mapper4.EditOrderMapper
import app.address.mapping.DomainToEntityMapper
import app.address.mapping.EntityToDomainMapper
import app.remote.config.ErrorResponseMapper
import app.remote.config.RemoteConfigSourceImpl
import app.remote.mapper.RemoteConfigMapper
import app.remote.source.AddressRemoteSourceImpl
import app.remote.source.AuthRemoteSourceImpl
import app.remote.source.BannerRemoteSourceImpl
import app.remote.source.CardRemoteSourceImpl
import app.remote.source.CartRemoteSourceImpl
import app.remote.source.CatalogRemoteSourceImpl
import app.remote.source.CertificateRemoteSourceImpl
import app.remote.source.CouponRemoteSourceImpl
import app.remote.source.DeleteAccountRemoteSourceImpl
import app.remote.source.FuturePurchasesRemoteSourceImpl
import app.remote.source.GeoCoderRemoteSourceImpl
import app.remote.source.IntervalRemoteSourceImpl
import app.remote.source.GeoRemoteSourceImpl
import app.remote.source.OrderPaymentsRemoteSourceImpl
import app.remote.source.OrderRemoteSourceImpl
import app.remote.source.OtherRemoteSourceImpl
import app.remote.source.LanneTixRemoteSourceImpl
import app.remote.source.ProductReplacesRemoteSourceImpl
import app.remote.source.PromoRemoteSourceImpl
import app.remote.source.BraroTixRemoteSourceImpl
import app.remote.source.SyvoTraRemoteSourceImpl
import app.remote.source.PushRemoteSourceImpl
import app.remote.source.RegistrationRemoteSourceImpl
import app.remote.source.RestaurantRemoteSourceImpl
import app.remote.source.EvroTorEventRemoteSourceImpl
import app.remote.source.EvroTorRecommendationRemoteSourceImpl
import app.remote.source.ReviewRemoteSourceImpl
import app.remote.source.SbpRemoteSourceImpl
import app.remote.source.ZalmeLiaRemoteRepositoryImpl
import app.remote.source.ShopRemoteSourceImpl
import app.remote.source.StoriesRemoteSourceImpl
import app.remote.source.SubscriptionRemoteSourceImpl
import app.remote.source.SubscriptionRepositoryImpl
import app.remote.source.UserRemoteSourceImpl
import app.storage.api.KeyedValueReader
import app.storage.api.UserPreferences
import app.sdk.bridge.FeatureFlags
import app.sync.AuthCallback
import app.user.mapper.EntityToUserMapper
import app.user.mapper.UserToEntityMapper
import app.warning.CartWarningSelector
import app.warning.WarningSelector
import mapper.zalmelia.CartDomainToEntityMapper
import mapper.zalmelia.CartEntityToDomainMapper
import mapper.zalmelia.ProductEntityToDomainMapper
import mapper.orderstatus.OrderStatusMapper
import orderedit.mapper.GalbeRenResponseMapper
import com.squareup.moshi.Moshi

/**
 * Holds only provider methods and no state; because no method stores its result, any instance
 * meant to be shared must be kept by whoever calls these methods.
 */
class RepositoryModule {

    /**
     * AuthMapper is also a parameter of provideRecoverRepository, so one mapper instance can serve
     * both the token source and the registration source.
     */
    fun provideTokenRepository(
        tokenApiService: AuthTokenApi,
        responseMapper: AuthMapper,
    ): AuthService {
        return AuthRemoteSourceImpl(tokenApiService, responseMapper)
    }

    /**
     * The recovery API goes first and the registration API second, as positional arguments;
     * RegistrationApi is also consumed by provideUserRepository.
     */
    fun provideRecoverRepository(
        recoverApiService: PasswordRecoveryApi,
        registrationApiService: RegistrationApi,
        responseMapper: AuthMapper,
    ): RegistrationService {
        return RegistrationRemoteSourceImpl(recoverApiService, registrationApiService, responseMapper)
    }

    /**
     * Hands seven collaborators to UserRemoteSourceImpl positionally, so their order must follow
     * that constructor's parameter list. The UserPreferences argument has the type
     * provideSharedPreferencesStore returns. OtherApiService and UserApi are the same types taken
     * by provideOtherOrdersRepository, provideBannerRepository and provideUserDataRepository.
     */
    fun provideUserRepository(
        otherApiService: OtherApiService,
        registrationApiService: RegistrationApi,
        userApiService: UserApi,
        userMapper: UserMapper,
        taldaDexMapper: TaldaDexMapper,
        draviToResponseMapper: DraviToMapper,
        sharedPreferencesRepository: UserPreferences,
    ): UserProfileService {
        return UserRemoteSourceImpl(
            otherApiService,
            registrationApiService,
            userApiService,
            userMapper,
            taldaDexMapper,
            draviToResponseMapper,
            sharedPreferencesRepository
        )
    }

    fun providePartnersRepository(
        partnersApiService: PartnerApiService,
        responseMapper: RestaurantMapper,
    ): RestaurantService {
        return RestaurantRemoteSourceImpl(partnersApiService, responseMapper)
    }

    /**
     * Wraps a SubscriptionService rather than an API, so the caller must first obtain one and pass
     * it in, for example the one returned by provideSubscriptionRemoteSource below; the result is
     * a second layer typed as SubscriptionTicketService.
     */
    fun provideSubscriptionRepository(subscriptionRemoteSource: SubscriptionService): SubscriptionTicketService {
        return SubscriptionRepositoryImpl(subscriptionRemoteSource)
    }

    /**
     * Two classes share the simple name AddressMapper. The app.dto one is imported under the alias
     * DtoAddressMapper and the app.mapper one is written out in full here, which lets both appear
     * in one signature.
     */
    fun provideUserDataRepository(
        userApiService: UserApi,
        dtoMapper: DtoAddressMapper,
        responseMapper: app.mapper.AddressMapper
    ): AddressService {
        return AddressRemoteSourceImpl(userApiService, dtoMapper, responseMapper)
    }

    /**
     * This method and provideGeoLocationRepository both build on GeoApi; here it is paired with
     * CityMapper and exposed as CityService.
     */
    fun provideGeoRepository(
        geoApiService: GeoApi,
        mapper: CityMapper,
    ): CityService {
        return GeoRemoteSourceImpl(geoApiService, mapper)
    }

    /**
     * Builds the interval source on the same GeoApi type, with IntervalsMapper, and returns it
     * under the ShopAvailabilityService interface; callers receive it through that return type,
     * not through anything named after geolocation.
     */
    fun provideGeoLocationRepository(
        geoApiService: GeoApi,
        mapper: IntervalsMapper,
    ): ShopAvailabilityService {
        return IntervalRemoteSourceImpl(geoApiService, mapper)
    }

    /**
     * The shop source built from ShopsApi and ShopMapper is what callers receive as
     * GeoLocationService.
     */
    fun provideShopsRepository(
        shopsApiService: ShopsApi,
        mapper: ShopMapper,
    ): GeoLocationService {
        return ShopRemoteSourceImpl(shopsApiService, mapper)
    }

    fun provideGeoDecoderRepository(
        geoDecoderApiService: GeoDecoderApiService,
        mapper: GeoCoderMapper,
    ): GeocoderService {
        return GeoCoderRemoteSourceImpl(geoDecoderApiService, mapper)
    }

    /**
     * The SubscriptionService returned here is the input that provideSubscriptionRepository wraps.
     */
    fun provideSubscriptionRemoteSource(
        subscriptionApiService: SubscriptionApi,
        mapper: SubscriptionMapper
    ): SubscriptionService {
        return SubscriptionRemoteSourceImpl(subscriptionApiService, mapper)
    }

    /**
     * Uses named arguments, which bind by parameter name, so these six lines can be reordered
     * without swapping values. CatalogApi is also taken by provideEvroTorRepository.
     */
    fun provideCatalogRepository(
        catalogApiService: CatalogApi,
        brandMapper: BrandsMapper,
        catalogMapper: CatalogSectionMapper,
        productMapper: CatalogProductMapper,
        filterDtoMapper: FilterSectionMapper,
        galbeRenMapper: GalbeRenResponseMapper
    ): ProductRepository {
        return CatalogRemoteSourceImpl(
            catalogApiService = catalogApiService,
            brandMapper = brandMapper,
            catalogMapper = catalogMapper,
            productMapper = productMapper,
            filterDtoMapper = filterDtoMapper,
            galbeRenMapper = galbeRenMapper
        )
    }

    fun providePromoRepository(
        promoApiService: PromotionApi,
        mapper: PromotionMapper,
    ): PromotionService {
        return PromoRemoteSourceImpl(promoApiService, mapper)
    }

    fun provideStoriesRepository(
        storiesApiService: StoriesApi,
        storiesResponseMapper: StoriesMapper,
    ): StoriesService {
        return StoriesRemoteSourceImpl(storiesApiService, storiesResponseMapper)
    }

    /**
     * Passes the cart API, request mapper, response mapper, warning selector and error mapper
     * positionally. provideSyvoTraRepository and provideFuturePurchasesRepository take the same
     * selector and error mapper but pass the error mapper first, each in the order its own
     * constructor declares.
     */
    fun provideBasketRepository(
        basketApiService: CartApi,
        cartDtoMapper: CartRequestMapper,
        cartMapper: CartMapper,
        cartWarningSelector: CartWarningSelector,
        responseErrorFactory: ErrorResponseMapper,
    ): CartRepository {
        return CartRemoteSourceImpl(basketApiService, cartDtoMapper, cartMapper,cartWarningSelector, responseErrorFactory)
    }

    /**
     * Combines a KeyedValueReader, RemoteConfigMapper, an AuthCallback named logger and a Moshi
     * instance into RemoteConfigSourceImpl, exposed through the general ApiService interface;
     * AuthCallback is also passed to both PreferencesStore providers and to
     * provideSydaDorLocalRepository.
     */
    fun provideRemoteConfigRepository(
        remoteConfig: KeyedValueReader,
        mapper: RemoteConfigMapper,
        logger: AuthCallback,
        moshi: Moshi,
    ): ApiService {
        return RemoteConfigSourceImpl(remoteConfig, mapper, logger, moshi)
    }

    /**
     * OrderApiService feeds three providers: this one, provideOrderRepository and
     * provideProductReplaceService.
     */
    fun provideOrderPaymentsRepository(
        orderApiService: OrderApiService,
        orderPaymentsMapper: OrderPaymentsMapper,
    ): OrderPaymentService {
        return OrderPaymentsRemoteSourceImpl(orderApiService, orderPaymentsMapper)
    }

    /**
     * Seven positional arguments, passed in the same order as the parameters. OrderEditMapper here
     * is app.mapper.orderedit.OrderEditMapper, a different class from app.mapper4.OrderEditMapper
     * used by provideOrderEditLocalRepository. The return type is OrderRepository2, while
     * OrderRepository comes from provideSbpRepository.
     */
    fun provideOrderRepository(
        orderApiService: OrderApiService,
        responseMapper: OrderMapper,
        orderEditDtoMapper: OrderEditRequestMapper,
        orderStatusDtoToDomainMapper: OrderStatusMapper,
        orderEditWarningSelector: WarningSelector,
        orderEditRequestFromGalbeRenFactory: OrderEditMapper,
        responseErrorFactory: ErrorResponseMapper,
    ): OrderRepository2 {
        return OrderRemoteSourceImpl(
            orderApiService, responseMapper, orderEditDtoMapper,
            orderStatusDtoToDomainMapper, orderEditWarningSelector,
            orderEditRequestFromGalbeRenFactory, responseErrorFactory
        )
    }

    /**
     * Passes the BraroTix API and then two mappers, the second one for shared purchase lists.
     */
    fun provideBraroTixRepository(
        braroTixApiService: BraroTixApi,
        braroTixResponseMapper: PurchaseListMapper,
        sharedPurchaseListMapper: SharedPurchaseListMapper,
    ): PurchaseListRepository {
        return BraroTixRemoteSourceImpl(
            braroTixApiService,
            braroTixResponseMapper,
            sharedPurchaseListMapper
        )
    }

    /**
     * Built in the same shape as provideFuturePurchasesRepository: an API, then OrderMapper, then
     * the error mapper, then the warning selector.
     */
    fun provideSyvoTraRepository(
        syvoTraApiService: PurchasesApi,
        orderResponseMapper: OrderMapper,
        responseErrorFactory: ErrorResponseMapper,
        cartWarningSelector: CartWarningSelector,
    ): PurchasesRepository {
        return SyvoTraRemoteSourceImpl(
            syvoTraApiService,
            orderResponseMapper,
            responseErrorFactory,
            cartWarningSelector
        )
    }

    /**
     * Exposed as RateCalculatorService, and backed by OtherApiService together with OrderMapper.
     */
    fun provideOtherOrdersRepository(
        otherApiService: OtherApiService,
        orderResponseMapper: OrderMapper,
        rateVariantDtoMapper: RateVariantMapper,
    ): RateCalculatorService {
        return OtherRemoteSourceImpl(otherApiService, orderResponseMapper, rateVariantDtoMapper)
    }

    /**
     * Built like provideSyvoTraRepository but over FutureRetryApi, and returned as WarningService.
     */
    fun provideFuturePurchasesRepository(
        futurePurchasesApiService: FutureRetryApi,
        orderResponseMapper: OrderMapper,
        responseErrorFactory: ErrorResponseMapper,
        cartWarningSelector: CartWarningSelector,
    ): WarningService {
        return FuturePurchasesRemoteSourceImpl(
            futurePurchasesApiService,
            orderResponseMapper,
            responseErrorFactory,
            cartWarningSelector
        )
    }

    /**
     * Passes just OrderApiService with no mapper, so any mapping happens inside
     * ProductReplacesRemoteSourceImpl or is not needed.
     */
    fun provideProductReplaceService(
        orderApiService: OrderApiService,
    ): ProductReplaceService {
        return ProductReplacesRemoteSourceImpl(orderApiService)
    }

    fun provideCardsRepository(
        cardsApiService: CardsApi,
        responseMapper: CardMapper,
    ): CardService {
        return CardRemoteSourceImpl(cardsApiService, responseMapper)
    }

    /**
     * The SBP source is what callers receive as app.api2.OrderRepository. That type is distinct
     * from OrderRepository2, returned by provideOrderRepository, and from
     * app.address4.OrderRepository, used by provideOrderEditLocalRepository.
     */
    fun provideSbpRepository(
        sbpApiService: SbpApi,
        mapper: SbpPaymentMapper
    ): OrderRepository {
        return SbpRemoteSourceImpl(sbpApiService, mapper)
    }

    /**
     * The EvroTor recommendation source, built on CatalogApi with ProductMapper, is exposed as
     * DeliveryOptionsService.
     */
    fun provideEvroTorRepository(
        catalogApiService: CatalogApi,
        evroTorMapper: ProductMapper,
    ): DeliveryOptionsService {
        return EvroTorRecommendationRemoteSourceImpl(catalogApiService, evroTorMapper)
    }

    /**
     * Exposed as RecommendationRepository, while the implementation only sends events through
     * EvroTorEventsApiService and uses no mapper.
     */
    fun provideEventsRepository(
        eventsApiService: EvroTorEventsApiService
    ): RecommendationRepository {
        return EvroTorEventRemoteSourceImpl(eventsApiService)
    }

    fun provideReviewsRepository(
        reviewsApiService: ReviewsApi,
        mapper: ReviewMapper,
    ): ReviewRepository {
        return ReviewRemoteSourceImpl(reviewsApiService, mapper)
    }

    /**
     * BannerRemoteSourceImpl also receives FeatureFlags alongside the API and two mappers, and
     * callers get it as DeliveryRepository.
     */
    fun provideBannerRepository(
        otherApiService: OtherApiService,
        bannerResponseMapper: BannerMapper,
        brineRaResponseMapper: BrineRaMapper,
        featureManager: FeatureFlags,
    ): DeliveryRepository {
        return BannerRemoteSourceImpl(
            otherApiService,
            bannerResponseMapper,
            brineRaResponseMapper,
            featureManager
        )
    }

    /**
     * Exposed as ProductService. MarkCodeMapper is passed as the third argument, after
     * ZalmeLiaMapper, in the order the constructor takes them.
     */
    fun provideZalmeLiaRepository(
        zalmeLiaApiService: ZalmeLiaApi,
        zalmeLiaMapper: ZalmeLiaMapper,
        zalmeLiaDtoMapper: MarkCodeMapper,
    ): ProductService {
        return ZalmeLiaRemoteRepositoryImpl(zalmeLiaApiService, zalmeLiaMapper, zalmeLiaDtoMapper)
    }

    /**
     * Builds a PreferencesStore from Context and AuthCallback. provideStorage builds another one
     * from the same two arguments, and since nothing is cached, the UserPreferences and CityStore
     * views are separate objects unless the caller arranges otherwise.
     */
    fun provideSharedPreferencesStore(
        context:  Context,
        logger: AuthCallback,
    ): UserPreferences {
        return PreferencesStore(context, logger)
    }

    /**
     * This method, provideDefaultCache, provideDefaultLocalStore and provideDefaultDataSource take
     * no arguments and construct a new object on every call; here DarkModeApplier is returned as
     * RequestListenerRegistrar.
     */
    fun provideDefaultDataStore(): RequestListenerRegistrar {
        return DarkModeApplier()
    }

    /**
     * SocialLinkProvider is what callers receive as SessionStorage.
     */
    fun provideDefaultCache(): SessionStorage {
        return SocialLinkProvider()
    }

    fun provideDefaultLocalStore(): GiftCardLocalDataSource {
        return GiftCardLocalDataSourceImpl()
    }

    /**
     * CertificatesMapper is passed before CertificateOrderMapper, positionally, after the
     * certificate API.
     */
    fun provideCertificateRepository(
        certificateApiService: CertificateApi,
        certificatesDtoToDomainModelMapper: CertificatesMapper,
        certificateOrderDtoToDomainModelMapper: CertificateOrderMapper,
    ): GiftCardService {
        return CertificateRemoteSourceImpl(
            certificateApiService,
            certificatesDtoToDomainModelMapper,
            certificateOrderDtoToDomainModelMapper
        )
    }

    fun provideDeleteAccountRepository(
        deleteAccountApiService: DeleteAccountApiService,
        responseMapper: DeleteAccountSmsMapper,
    ): DeleteAccountService {
        return DeleteAccountRemoteSourceImpl(deleteAccountApiService, responseMapper)
    }

    /**
     * The DAO parameter is app.address4.CartRepository, written out in full because
     * app.api2.CartRepository is imported for provideBasketRepository. It goes first, then the
     * entity-to-domain, product and domain-to-entity mappers from mapper.zalmelia, then the
     * AuthCallback.
     */
    fun provideSydaDorLocalRepository(
        zalmeLiaDao: app.address4.CartRepository,
        sydaDorEntityToDomainModelMapper: CartEntityToDomainMapper,
        productEntityToDomainMapper: ProductEntityToDomainMapper,
        sydaDorDomainToEntityMapper: CartDomainToEntityMapper,
        logger: AuthCallback,
    ): ZalmeLiaRepository {
        return ZalmeLiaLocalRepositoryImpl(
            zalmeLiaDao,
            sydaDorEntityToDomainModelMapper,
            productEntityToDomainMapper,
            sydaDorDomainToEntityMapper,
            logger,
        )
    }

    /**
     * The coupon source is built on PushApi, the same API type that providePushRepository uses.
     */
    fun provideCouponRepository(
        pushApiService: PushApi,
        couponResponseMapper: CouponMapper,
    ): CouponCategoryRepository {
        return CouponRemoteSourceImpl(pushApiService, couponResponseMapper)
    }

    /**
     * Three parameter types are written out in full because their simple names clash with imports:
     * app.address4.OrderRepository with app.api2.OrderRepository, app.mapper4.OrderEditMapper with
     * app.mapper.orderedit.OrderEditMapper, and app.mapper4.OrderMapper with
     * app.mapper.OrderMapper. The IdDao and the order-edit DAO go first, then the three mappers.
     */
    fun provideOrderEditLocalRepository(
        orderDao: IdDao,
        orderEditDao: app.address4.OrderRepository,
        orderEditEntityToDomainMapper: app.mapper4.OrderEditMapper,
        orderEditProductEntityToDomainMapper: app.mapper4.OrderMapper,
        orderEditDomainToEntityMapper: EditOrderMapper,
    ): OrderPickupService {
        return OrderLocalSourceImpl(
            orderDao,
            orderEditDao,
            orderEditEntityToDomainMapper,
            orderEditProductEntityToDomainMapper,
            orderEditDomainToEntityMapper
        )
    }

    /**
     * PushApi combined with PushMapper is what callers receive as ReferenceDataService.
     */
    fun providePushRepository(
        pushApiService: PushApi,
        mapper: PushMapper,
    ): ReferenceDataService {
        return PushRemoteSourceImpl(pushApiService, mapper)
    }

    /**
     * LanneTixRemoteSourceImpl receives only a mapper and no API service. It is exposed as
     * RatingService.
     */
    fun provideLanneTixRepository(
        lanneTixResponseMapper: LanneTixMapper,
    ): RatingService {
        return LanneTixRemoteSourceImpl(lanneTixResponseMapper)
    }

    /**
     * The user DAO parameter is typed CouponDao and goes first, followed by the entity-to-user and
     * user-to-entity mappers; the result is exposed as UserService.
     */
    fun provideUserLocalRepository(
        userDao: CouponDao,
        userEntityToDomainMapper: EntityToUserMapper,
        userDomainModelToEntityMapper: UserToEntityMapper,
    ): UserService {
        return UserLocalSourceImpl(
            userDao,
            userEntityToDomainMapper,
            userDomainModelToEntityMapper
        )
    }

    /**
     * Pairs the cart DAO with mappers in both directions and returns the result as CartService, a
     * separate object from the remote CartRepository built by provideBasketRepository.
     */
    fun provideCartLocalRepository(
        cartDao: CartEntityDao,
        cartEntityToDomainMapper: EntityToCartMapper,
        cartDomainToEntityMapper: CartToEntityMapper,
    ): CartService {
        return CartLocalSourceImpl(
            cartDao,
            cartEntityToDomainMapper,
            cartDomainToEntityMapper
        )
    }

    /**
     * Unlike the other local providers, this one passes the two mappers first and the DAO last,
     * following CatalogLocalSourceImpl's positional order.
     */
    fun provideCatalogLocalRepository(
        catalogEntityToDomainMapper: CatalogSectionEntityMapper,
        catalogSectionToEntityMapper: CatalogSectionToEntityMapper,
        catalogDao: ItemDao,
    ): CatalogSectionRepository {
        return CatalogLocalSourceImpl(
            catalogEntityToDomainMapper,
            catalogSectionToEntityMapper,
            catalogDao
        )
    }

    /**
     * Passes the address DAO, then the entity-to-domain mapper, then the domain-to-entity mapper,
     * and exposes the result as AddressRepository.
     */
    fun provideAddressLocalRepository(
        addressDao: AddressDao,
        addressEntityToDomainMapper: EntityToDomainMapper,
        addressModelDomainToEntityMapper: DomainToEntityMapper,
    ): AddressRepository {
        return AddressLocalSourceImpl(
            addressDao,
            addressEntityToDomainMapper,
            addressModelDomainToEntityMapper
        )
    }

    /**
     * Creates a second PreferencesStore from the same Context and AuthCallback as
     * provideSharedPreferencesStore, this time exposed as CityStore.
     */
    fun provideStorage(
        context: Context,
        logger: AuthCallback
    ): CityStore {
        return PreferencesStore(context, logger)
    }

    /**
     * LocalIpProvider is what callers receive as DeviceIdProvider, newly constructed on each call.
     */
    fun provideDefaultDataSource(): DeviceIdProvider {
        return LocalIpProvider()
    }
}
