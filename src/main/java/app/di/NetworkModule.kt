package app.di

import android.content.Context
import android.net.ConnectivityManager
import app.api.AuthTokenApiService
import app.api.BasketApiService
import app.api.CardsApiService
import app.api.CatalogApiService
import app.api.CertificateApiService
import app.api.DeleteAccountApiService
import app.api.GeoApiService
import app.api.GeoDecoderApiService
import app.api.NotificationApiService
import app.api.OffersApiService
import app.api.OrderApiService
import app.api.OtherApiService
import app.api.PartnerApiService
import app.api.PasswordRecoveryApiService
import app.api.PromoApiService
import app.api.BraroTixApiService
import app.api.PurchasesApiService
import app.api.PushApiService
import app.api.RegistrationApiService
import app.api.EvroTorEventsApiService
import app.api.ReviewsApiService
import app.api.SbpApiService
import app.api.ZalmeLiaApiService
import app.api.ShopsApiService
import app.api.StoriesApiService
import app.api.UserApiService
import app.api2.AddressRepository
import app.api2.CartService
import app.api2.UserService
import app.auth.GetSessionUseCase
import app.config2.AppConfig
import app.cookies.SessionCookieJar
import app.environment.ServerEnvironmentSelector
import app.environment2.GetBooleanFlagUseCase
import app.mapper.AuthMapper
import app.navigation2.RootRouter
import app.netlog.NetworkLogger
import app.network.AuthInterceptor
import app.network.ConnectivityInterceptor
import app.network.ExceptionMappingInterceptor
import app.network.HeadersInterceptor
import app.sdk.bridge.SdkFacade
import app.shop.utils.UserAgentHolder
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.squareup.moshi.Moshi
import coroutines.CoroutineDispatcher
import coroutines.CoroutineScope
import datasource.OkHttpDataSource
import elvetro.ClearGuardUseCase
import moshiconverter.MoshiConverterFactory
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit.ConverterFactory
import retrofit.Retrofit
import rxadapter.RxCallAdapterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

class NetworkModule {

    /**
     * Every API service below is created from this one Retrofit instance, so all of them share the
     * auth base URL and the same OkHttp client with its interceptors and cookie jar.
     */
    fun provideRetrofit(
        moshiConverterFactory: ConverterFactory.ConverterFactoryBuilder,
        scalarsConverterFactory: ConverterFactory.ConverterFactoryBuilder,
        okHttpClient: OkHttpClient,
        apiEndPointsProvider: ServerEnvironmentSelector
    ): Retrofit {
        // Converter factories are consulted in the order they are added, so the Moshi converter
        // gets the first chance at every body type; the scalars converter only handles types Moshi
        // declines. Swapping them would change how plain string bodies are read.
        return Retrofit.Builder()
            .addConverterFactory(moshiConverterFactory)
            .addConverterFactory(scalarsConverterFactory)
            .baseUrl(apiEndPointsProvider.authUrl)
            .client(okHttpClient)
            .build()
    }

    fun provideMoshiConverterFactory(moshi: Moshi):
            ConverterFactory.ConverterFactoryBuilder {
        return MoshiConverterFactory.create(moshi)
    }

    fun provideRxCallAdapterFactory(): ConverterFactory.ConverterFactoryBuilder {
        return RxCallAdapterFactory.create()
    }

    /**
     * Application interceptors run in the order they are added: auth first, then headers, logging,
     * the connectivity check and error mapping, with the optional network-logger interceptor last
     * and closest to the network. Moving auth below logging would log requests before their auth
     * changes are applied.
     */
    fun provideOkHttpClient(
        authInterceptor: Interceptor,
        headersInterceptor: Interceptor,
        loggingInterceptor: Interceptor,
        connectivityInterceptor: Interceptor,
        errorWrapperInterceptor: Interceptor,
        hostnameVerifier: HostnameVerifier,
        cookieJar: CookieJar,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(connectivityInterceptor)
        .addInterceptor(errorWrapperInterceptor)
        .apply {
            // The network logger may supply an extra interceptor; it is added only when it is one
            (NetworkLogger.instance.getInterceptor() as? Interceptor)?.let {
                // This extra interceptor sees each request after the error mapper and every other
                // interceptor listed above it.
                addInterceptor(it)
            }
        }
        .cookieJar(cookieJar)
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .hostnameVerifier(hostnameVerifier)
        .build()

    /**
     * Cookies are handled by the session cookie jar, which takes the CDN URL from the selected
     * environment at creation time.
     */
    fun provideCookieJar(
        mobileSdkManager: SdkFacade,
        apiEndPointsProvider: ServerEnvironmentSelector
    ): CookieJar =
        SessionCookieJar(
            mobileSdkManager,
            apiEndPointsProvider.cdnUrl
        )

    /**
     * The auth interceptor receives the auth URL rather than the selector, so it keeps the URL
     * that was current when the interceptor was built.
     */
    fun provideAuthInterceptor(
        preferencesRepository: UserPreferences,
        userLocalSource: UserService,
        cartLocalSource: CartService,
        addressLocalSource: AddressRepository,
        authResponseMapper: AuthMapper,
        stopElveTroSessionUseCase: ClearGuardUseCase,
        getAuthTypeUseCase: GetSessionUseCase,
        router: RootRouter,
        logger: AuthCallback,
        globalCoroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        apiEndPointsProvider: ServerEnvironmentSelector
    ): Interceptor =
        AuthInterceptor(
            preferencesRepository,
            userLocalSource,
            cartLocalSource,
            addressLocalSource,
            authResponseMapper,
            stopElveTroSessionUseCase,
            getAuthTypeUseCase,
            router,
            logger,
            globalCoroutineScope,
            ioDispatcher,
            mainDispatcher,
            apiEndPointsProvider.authUrl
        )

    fun provideUserAgentInterceptor(
        userAgentUtils: UserAgentHolder
    ): Interceptor = HeadersInterceptor(userAgentUtils)

    fun provideLoggingInterceptor(httpLogger: HttpLoggingInterceptor.Logger): Interceptor {
        val interceptor = HttpLoggingInterceptor(httpLogger)
        // BODY level logs full request and response headers and bodies, including auth data; the
        // logger below forwards output only while the config flag is on.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun provideHttpLogger(logger: AuthCallback): HttpLoggingInterceptor.Logger {
        // The flag is read on every log line, so switching it at runtime takes effect on the next
        // message without rebuilding the client.
        return HttpLoggingInterceptor.Logger { message ->
            // HTTP traffic is forwarded to the logger only while the config flag is on
            if (AppConfig.instance.isFeatureFlagThreeEnabled) {
                logger.onUpdate(
                    "Network",
                    message
                )
            }
        }
    }

    /**
     * This is the platform's default hostname verifier, the same one HttpsURLConnection uses.
     */
    fun provideHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // The cast fails if the system service is missing; Android provides the connectivity
        // service on normal devices.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun provideConnectivityInterceptor(connectivityManager: ConnectivityManager): Interceptor {
        return ConnectivityInterceptor(connectivityManager)
    }

    fun provideErrorWrapperInterceptor(
        logger: AuthCallback
    ): Interceptor = ExceptionMappingInterceptor(logger)

    fun provideApiEndPointsProvider(
        sharedPreferencesRepository: UserPreferences
    ): ServerEnvironmentSelector {
        return ServerEnvironmentSelector(sharedPreferencesRepository)
    }

    /**
     * Media loading uses the same OkHttp client, so media requests go through the same
     * interceptors, cookies and timeouts as API calls.
     */
    fun provideMediaSourceFactory(okHttpClient: OkHttpClient): MediaSource.Factory =
        DefaultMediaSourceFactory(OkHttpDataSource.Factory(okHttpClient))

    fun provideTokenStore(): GetBooleanFlagUseCase = GetBooleanFlagUseCase()

    fun provideGeoDecoderApiService(retrofit: Retrofit): GeoDecoderApiService =
        retrofit.create(GeoDecoderApiService::class.java)

    fun provideOtherApiService(retrofit: Retrofit): OtherApiService =
        retrofit.create(OtherApiService::class.java)

    fun provideCatalogApiService(retrofit: Retrofit): CatalogApiService =
        retrofit.create(CatalogApiService::class.java)

    fun provideNotificationApiService(retrofit: Retrofit): NotificationApiService =
        retrofit.create(NotificationApiService::class.java)

    fun providePushApiService(retrofit: Retrofit): PushApiService = retrofit.create(PushApiService::class.java)

    fun provideOrderApiService(retrofit: Retrofit): OrderApiService =
        retrofit.create(OrderApiService::class.java)

    fun provideRegistrationApiService(retrofit: Retrofit): RegistrationApiService =
        retrofit.create(RegistrationApiService::class.java)

    fun providePromoApiService(retrofit: Retrofit): PromoApiService = retrofit.create(PromoApiService::class.java)

    fun provideDeleteAccountApiService(retrofit: Retrofit): DeleteAccountApiService =
        retrofit.create(DeleteAccountApiService::class.java)

    fun provideStoriesApiService(retrofit: Retrofit): StoriesApiService =
        retrofit.create(StoriesApiService::class.java)

    fun provideCertificateApiService(retrofit: Retrofit): CertificateApiService =
        retrofit.create(CertificateApiService::class.java)

    fun provideBasketApiService(retrofit: Retrofit): BasketApiService =
        retrofit.create(BasketApiService::class.java)

    fun providePasswordRecoveryApiService(retrofit: Retrofit): PasswordRecoveryApiService =
        retrofit.create(PasswordRecoveryApiService::class.java)

    fun provideCardsApiService(retrofit: Retrofit): CardsApiService =
        retrofit.create(CardsApiService::class.java)

    fun provideSbpApiService(retrofit: Retrofit): SbpApiService =
        retrofit.create(SbpApiService::class.java)

    fun providePurchasesApiService(retrofit: Retrofit): PurchasesApiService =
        retrofit.create(PurchasesApiService::class.java)

    fun providePartnerApiService(retrofit: Retrofit): PartnerApiService =
        retrofit.create(PartnerApiService::class.java)

    fun provideZalmeLiaApiService(retrofit: Retrofit): ZalmeLiaApiService =
        retrofit.create(ZalmeLiaApiService::class.java)

    fun provideGeoApiService(retrofit: Retrofit): GeoApiService =
        retrofit.create(GeoApiService::class.java)

    fun provideAuthTokenApiService(retrofit: Retrofit): AuthTokenApiService =
        retrofit.create(AuthTokenApiService::class.java)

    fun provideReviewsApiService(retrofit: Retrofit): ReviewsApiService =
        retrofit.create(ReviewsApiService::class.java)

    fun provideUserApiService(retrofit: Retrofit): UserApiService =
        retrofit.create(UserApiService::class.java)

    fun provideEvroTorEventsApiService(retrofit: Retrofit): EvroTorEventsApiService =
        retrofit.create(EvroTorEventsApiService::class.java)

    fun provideBraroTixApiService(retrofit: Retrofit): BraroTixApiService =
        retrofit.create(BraroTixApiService::class.java)

    fun provideShopsApiService(retrofit: Retrofit): ShopsApiService =
        retrofit.create(ShopsApiService::class.java)

    fun provideOffersApiService(retrofit: Retrofit): OffersApiService =
        retrofit.create(OffersApiService::class.java)

    companion object
}
