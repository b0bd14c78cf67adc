/*
 * Assembles the app's HTTP stack from plain factory methods that a dependency container calls.
 * ServerEnvironmentSelector reads user preferences and supplies the auth URL, which becomes the
 * Retrofit base and the AuthInterceptor target, and the CDN URL, which goes to the cookie jar. The
 * interceptors, cookie jar and hostname verifier feed one OkHttpClient. That client and the two
 * converter factories feed Retrofit, which then creates every API interface. The same client also
 * backs the ExoPlayer media source factory, so media requests carry the same interceptors, cookies
 * and timeouts.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import app.api.AuthTokenApi
import app.api.CartApi
import app.api.CardsApi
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
import app.api.FutureRetryApi
import app.api.ReviewsApi
import app.api.SbpApi
import app.api.ZalmeLiaApi
import app.api.ShopsApi
import app.api.StoriesApi
import app.api.SubscriptionApi
import app.api.UserApi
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
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import elvetro.ClearGuardUseCase
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

class NetworkModule {

    /**
     * Both converter parameters have the type Converter.Factory, so only their position tells them
     * apart. The caller must pass the provideMoshi result first and the
     * provideRxCallAdapterFactory result second. If they are swapped, Moshi is added ahead of the
     * scalars converter and takes plain-string bodies too.
     */
    fun provideRetrofit(
        moshiConverterFactory: Converter.Factory,
        scalarsConverterFactory: Converter.Factory,
        okHttpClient: OkHttpClient,
        apiEndPointsProvider: ServerEnvironmentSelector
    ): Retrofit {
        // Converter factories are consulted in the order they are added, and Moshi claims every
        // body type, so the scalars converter goes first to read plain string and primitive bodies;
        // every other type falls through to Moshi.
        return Retrofit.Builder()
            .addConverterFactory(scalarsConverterFactory)
            .addConverterFactory(moshiConverterFactory)
            .baseUrl(apiEndPointsProvider.getAuthUrl())
            .client(okHttpClient)
            .build()
    }

    /**
     * JSON mapping for every Retrofit interface below depends on the adapters registered on the
     * supplied Moshi instance.
     */
    fun provideMoshi(moshi: Moshi):
            Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }

    /**
     * Returns a converter factory, not a call adapter factory. It reads and writes String,
     * primitive and boxed primitive bodies, and it fills the scalarsConverterFactory slot of
     * provideRetrofit.
     */
    fun provideRxCallAdapterFactory(): Converter.Factory {
        return ScalarsConverterFactory.create()
    }

    /**
     * The five interceptor parameters share one type, so the argument order decides the chain.
     * Requests pass auth, then headers, then logging, then connectivity, then error wrapping, then
     * the optional NetworkLogger interceptor, then the network. Responses and exceptions come back
     * in reverse order. For example, the logger sees headers that the auth and header interceptors
     * have already added, and the error wrapper is the first to see a failed network call. Each
     * timeout is 30 seconds.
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
                // Because it is added last, this interceptor sits closest to the network among the
                // application interceptors. It is skipped when getInterceptor returns null or an
                // object that is not an Interceptor.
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
     * The CDN URL is read once, when this method runs. A later environment switch does not reach
     * an already-built cookie jar.
     */
    fun provideCookieJar(
        mobileSdkManager: SdkFacade,
        apiEndPointsProvider: ServerEnvironmentSelector
    ): CookieJar =
        SessionCookieJar(
            mobileSdkManager,
            apiEndPointsProvider.getCdnUrl()
        )

    /**
     * The auth URL is captured once at construction, like the CDN URL above. The two
     * CoroutineDispatcher arguments share a type, so the IO dispatcher must come before the main
     * dispatcher.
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
            apiEndPointsProvider.getAuthUrl()
        )

    /**
     * Wraps the user-agent holder in the interceptor that sits second in the client chain.
     */
    fun provideUserAgentInterceptor(
        userAgentUtils: UserAgentHolder
    ): Interceptor = HeadersInterceptor(userAgentUtils)

    /**
     * At BODY level the interceptor reads whole request and response bodies into memory and
     * formats them. It does this even when the logger below drops every message, so the cost
     * remains while the flag is off.
     */
    fun provideLoggingInterceptor(httpLogger: HttpLoggingInterceptor.Logger): Interceptor {
        val interceptor = HttpLoggingInterceptor(httpLogger)
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    /**
     * The flag is checked on every message rather than once, so switching it at runtime takes
     * effect on the next log line. Every forwarded line carries the tag "Network".
     */
    fun provideHttpLogger(logger: AuthCallback): HttpLoggingInterceptor.Logger {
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
     * The client uses the platform default verifier from HttpsURLConnection instead of the one
     * OkHttp would otherwise use.
     */
    fun provideHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    /**
     * The unchecked cast throws if the system service is missing, for example a null result fails
     * the non-null cast.
     */
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * The interceptor built here sits fourth in the client chain, after logging and before error
     * wrapping.
     */
    fun provideConnectivityInterceptor(connectivityManager: ConnectivityManager): Interceptor {
        return ConnectivityInterceptor(connectivityManager)
    }

    /**
     * The AuthCallback passed here is the same type that the HTTP logger and AuthInterceptor
     * receive.
     */
    fun provideErrorWrapperInterceptor(
        logger: AuthCallback
    ): Interceptor = ExceptionMappingInterceptor(logger)

    /**
     * Each call builds a new selector over the same preferences. The URLs that the other providers
     * read come from this selector.
     */
    fun provideApiEndPointsProvider(
        sharedPreferencesRepository: UserPreferences
    ): ServerEnvironmentSelector {
        return ServerEnvironmentSelector(sharedPreferencesRepository)
    }

    /**
     * Media loads run through the full interceptor chain, including auth, cookies and BODY-level
     * logging.
     */
    fun provideMediaSourceFactory(okHttpClient: OkHttpClient): MediaSource.Factory =
        DefaultMediaSourceFactory(OkHttpDataSource.Factory(okHttpClient))

    fun provideTokenStore(): GetBooleanFlagUseCase = GetBooleanFlagUseCase()

    /**
     * Retrofit.create builds a proxy whose methods resolve against the auth base URL and the
     * shared client and converters. Each call returns a new proxy.
     */
    fun provideUserApiService(retrofit: Retrofit): GeoDecoderApiService =
        retrofit.create(GeoDecoderApiService::class.java)

    fun provideSearchApiService(retrofit: Retrofit): OtherApiService =
        retrofit.create(OtherApiService::class.java)

    fun provideLoginApiService(retrofit: Retrofit): CatalogApi =
        retrofit.create(CatalogApi::class.java)

    fun provideNotificationApiService(retrofit: Retrofit): PushApi =
        retrofit.create(PushApi::class.java)

    /**
     * This is a second PushApi provider. Since every create call makes a separate proxy, it and
     * provideNotificationApiService return distinct instances with identical behaviour.
     */
    fun provideShopApiService(retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

    fun provideStoreLocatorApiService(retrofit: Retrofit): OrderApiService =
        retrofit.create(OrderApiService::class.java)

    fun provideStoreApiService(retrofit: Retrofit): RegistrationApi =
        retrofit.create(RegistrationApi::class.java)

    fun provideMediaApiService(retrofit: Retrofit): PromotionApi = retrofit.create(PromotionApi::class.java)

    fun provideCheckoutApiService(retrofit: Retrofit): DeleteAccountApiService =
        retrofit.create(DeleteAccountApiService::class.java)

    fun providePaymentApiService(retrofit: Retrofit): StoriesApi =
        retrofit.create(StoriesApi::class.java)

    fun providePromoApiService(retrofit: Retrofit): CertificateApi =
        retrofit.create(CertificateApi::class.java)

    fun provideEventApiService(retrofit: Retrofit): CartApi =
        retrofit.create(CartApi::class.java)

    fun provideSubscriptionApiService(retrofit: Retrofit): PasswordRecoveryApi =
        retrofit.create(PasswordRecoveryApi::class.java)

    fun provideProfileApiService(retrofit: Retrofit): CardsApi =
        retrofit.create(CardsApi::class.java)

    fun provideBillingApiService(retrofit: Retrofit): SbpApi =
        retrofit.create(SbpApi::class.java)

    fun provideLocationApiService(retrofit: Retrofit): PurchasesApi =
        retrofit.create(PurchasesApi::class.java)

    fun provideCartApiService(retrofit: Retrofit): PartnerApiService =
        retrofit.create(PartnerApiService::class.java)

    fun provideTrackingApiService(retrofit: Retrofit): ZalmeLiaApi =
        retrofit.create(ZalmeLiaApi::class.java)

    fun provideVoucherApiService(retrofit: Retrofit): GeoApi =
        retrofit.create(GeoApi::class.java)

    fun provideAuthTokenApiService(retrofit: Retrofit): AuthTokenApi =
        retrofit.create(AuthTokenApi::class.java)

    fun provideReviewsApiService(retrofit: Retrofit): ReviewsApi =
        retrofit.create(ReviewsApi::class.java)

    fun provideReviewApiService(retrofit: Retrofit): UserApi =
        retrofit.create(UserApi::class.java)

    fun provideContactsApiService(retrofit: Retrofit): EvroTorEventsApiService =
        retrofit.create(EvroTorEventsApiService::class.java)

    fun provideHelpApiService(retrofit: Retrofit): BraroTixApi =
        retrofit.create(BraroTixApi::class.java)

    fun provideSupportApiService(retrofit: Retrofit): ShopsApi =
        retrofit.create(ShopsApi::class.java)

    /**
     * Like provideMediaApiService, this creates a PromotionApi. Each provider yields its own proxy
     * instance on the same Retrofit.
     */
    fun provideOffersApiService(retrofit: Retrofit): PromotionApi =
        retrofit.create(PromotionApi::class.java)

    fun provideInventoryApiService(retrofit: Retrofit): FutureRetryApi =
        retrofit.create(FutureRetryApi::class.java)

    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi =
        retrofit.create(SubscriptionApi::class.java)

    companion object
}
